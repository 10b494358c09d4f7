/*
 * Builds a decorator that marks the one calendar day equal to the date read at construction; the
 * calendar calls shouldDecorate for each day and decorate on the matches.
 */
package decorators;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Shows today's date in bold, and in the given text colour unless it is 0 (the theme's colour).
 */
public final class TodayDecorator implements DayViewDecorator {
    /**
     * Read once when the decorator is built, so a decorator kept past midnight keeps marking the
     * earlier day.
     */
    private final CalendarDay today = CalendarDay.today();
    private final int color;

    public TodayDecorator() {
        this(0);
    }

    public TodayDecorator(int color) {
        this.color = color;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return today.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // A colour value of 0 means no colour span, so the theme's text colour stays.
        if (color != 0) {
            view.addSpan(new ForegroundColorSpan(color));
        }
    }
}
