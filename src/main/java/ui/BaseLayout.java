/*
 * Abstract ConstraintLayout base for scrolling parents, built with a null context and null
 * attributes.
 */
package ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewsupport.ScrollingParent;

public abstract class BaseLayout extends ConstraintLayout implements ScrollingParent {
    public static final int NO_FLAG;

    static {
        NO_FLAG = 0;
    }

    protected BaseLayout() {
        super(null, null);
    }
}
