/*
 * Looks up an input panel's views once by id and holds them in final fields, so ScreenLayout can
 * wire the keys and set the hint count without repeated lookups; bind is the only way to build
 * one.
 */
package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selrabex.sudokuchamp.R;

/**
 * The views of an input panel's layout (panel_compact or panel_wide, which share their ids): the
 * number keys 1..9, clear, notes, undo, hint and the hint count beside the hint key.
 */
public final class GameViewBinding implements ViewBinding {
    /**
     * Ordered so index i holds the key for number i + 1, which ScreenLayout relies on when it
     * wires key presses and dims the keys.
     */
    private static final int[] NUMBER_IDS = {R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
            R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9};

    public final View rootView;
    public final Button[] numberButtons;
    public final Button clearButton;
    public final Button notesButton;
    public final Button undoButton;
    public final Button hintButton;
    public final TextView hintCountView;

    private GameViewBinding(View rootView, Button[] numberButtons, Button clearButton, Button notesButton,
                            Button undoButton, Button hintButton, TextView hintCountView) {
        this.rootView = rootView;
        this.numberButtons = numberButtons;
        this.clearButton = clearButton;
        this.notesButton = notesButton;
        this.undoButton = undoButton;
        this.hintButton = hintButton;
        this.hintCountView = hintCountView;
    }

    /**
     * findViewById gives null for an id the inflated layout lacks, so a missing view shows up as a
     * null field here, not as an error.
     */
    public static GameViewBinding bind(View rootView) {
        Button[] numbers = new Button[9];
        for (int i = 0; i < 9; i++) {
            numbers[i] = rootView.findViewById(NUMBER_IDS[i]);
        }
        return new GameViewBinding(rootView, numbers, rootView.findViewById(R.id.button_clear),
                rootView.findViewById(R.id.button_notes), rootView.findViewById(R.id.button_undo),
                rootView.findViewById(R.id.button_hint), rootView.findViewById(R.id.hint_count_view));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
