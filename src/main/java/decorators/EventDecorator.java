package decorators;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;

/**
 * Marks the solved days of the shown month with the drawable behind the day. completedDays holds
 * one flag per day of the month at the day's index (index 0 is unused); a day past its end is not
 * marked.
 */
public final class EventDecorator implements DayViewDecorator {
    private final Drawable drawable;
    public ArrayList<Boolean> completedDays;

    public EventDecorator(Drawable drawable, ArrayList<Boolean> completedDays) {
        this.drawable = drawable;
        this.completedDays = completedDays;
    }

    public void setSolvedStates(ArrayList<Boolean> solvedStates) {
        completedDays = solvedStates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        int index = day.getDay();
        return index < completedDays.size() && Boolean.TRUE.equals(completedDays.get(index));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }
}
