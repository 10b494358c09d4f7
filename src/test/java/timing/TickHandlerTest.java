/*
 * Runs a TickHandler on Robolectric's paused main looper and checks that it ticks once per
 * interval from its start, counts only the time between start and stop, and carries its interval
 * and accumulated time through a Bundle. TitleFormatter is checked on the resulting times.
 */
package timing;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;

import com.selrabex.sudokuchamp.gui.TitleFormatter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TickHandlerTest {
    @Test
    public void theTimerTicksEachIntervalAndCountsOnlyTheTimeItRuns() {
        List<Long> ticks = new ArrayList<>();
        TickHandler timer = new TickHandler(1000) {
            @Override
            protected boolean onTick(int call, long elapsedMillis) {
                ticks.add(elapsedMillis);
                return false;
            }
        };

        timer.start();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        timer.stop();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        // The first tick comes at start, then one per 1000 ms; the 2500 ms window holds ticks at
        // 0, 1000 and 2000, and none after stop.
        assertEquals(List.of(0L, 1000L, 2000L), ticks);
        // The 5000 ms idled after stop do not count.
        assertEquals(2500L, timer.accumTime);
        assertEquals("00:02", TitleFormatter.format(timer.accumTime));

        // Saved while stopped and restored: the time goes on from where it was.
        Bundle state = new Bundle();
        timer.saveState(state);
        TickHandler restored = new TickHandler(1);
        restored.restoreState(state);
        // The Bundle also carries the interval, which replaces the 1 given to the constructor.
        assertEquals(1000L, restored.interval);
        assertEquals(2500L, restored.accumTime);
        // 3723000 ms is 1 h 2 min 3 s; past an hour, the hours come first, unpadded.
        assertEquals("1:02:03", TitleFormatter.format(3723000L));
    }
}
