package views;

import android.view.View;

/**
 * Readies a view that waits hidden until its content is loaded: the game board, shown once the
 * game is set on it.
 */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static void prepare(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
