/*
 * Stand-in for an R8 name of the decompiled code: UMP's ConsentForm.OnConsentFormDismissedListener
 * with its method named a. Not the real service; a b_2 is such a listener, and the dismissal hands
 * the error (null when none) on to a.
 */
package j4;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public interface b_2 extends ConsentForm.OnConsentFormDismissedListener {
    void a(h_2 formError);

    @Override
    default void onConsentFormDismissed(FormError formError) {
        a(formError);
    }
}
