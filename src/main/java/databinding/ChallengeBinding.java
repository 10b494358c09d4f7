/*
 * Wraps the inflated challenge layout: the private constructor looks up each view by id once, so
 * callers reach the views as fields instead of searching again. Callers get instances only through
 * inflate, which inflates the layout and optionally adds it to a container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.selrabex.sudokuchamp.R;

/**
 * View binding of the challenge layout. progressBar and loadingIndicator are the one progress bar,
 * textSolved and completedCountText the one count text.
 */
public final class ChallengeBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final LinearLayout contentLayout;
    public final TextView textSolved;
    public final TextView completedCountText;
    public final MaterialCalendarView calendarView;
    public final Button button;
    public final ProgressBar progressBar;
    public final ProgressBar loadingIndicator;

    private ChallengeBinding(View root) {
        // The cast requires the challenge layout's root element to be a LinearLayout; any other
        // root type throws ClassCastException here.
        this.root = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        contentLayout = root.findViewById(R.id.contentLayout);
        textSolved = root.findViewById(R.id.textSolved);
        completedCountText = textSolved;
        calendarView = root.findViewById(R.id.calendarView);
        button = root.findViewById(R.id.button);
        progressBar = root.findViewById(R.id.progressBar);
        loadingIndicator = progressBar;
    }

    public static ChallengeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Passing false returns the layout's own root view rather than the container, which the
        // constructor needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.challenge, container, false);
        if (attachToParent) {
            // When attachToParent is true, container must not be null.
            container.addView(root);
        }
        return new ChallengeBinding(root);
    }
}
