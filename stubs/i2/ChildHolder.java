/*
 * Stand-in for a name of the decompiled code: androidx.viewpager's ViewPager as its insets listener
 * sees it: the children to dispatch insets to.
 */
package i2;

import android.view.View;

public interface ChildHolder {
    int getChildCount();

    View getChildAt(int index);
}
