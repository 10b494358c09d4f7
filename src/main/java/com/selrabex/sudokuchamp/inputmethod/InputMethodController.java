package com.selrabex.sudokuchamp.inputmethod;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Gives the game's input panels the input of an activity: while a panel is attached the system's
 * soft keyboard stays hidden, so numbers come from the panel alone.
 */
public class InputMethodController {
    private final Activity activity;
    private IMControlPanel panel;

    public InputMethodController(Activity activity) {
        this.activity = activity;
    }

    public void attach(IMControlPanel panel) {
        this.panel = panel;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /** Gives the input back to the system, unless another panel was attached since. */
    public void detach(IMControlPanel panel) {
        if (this.panel == panel) {
            this.panel = null;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        }
    }
}
