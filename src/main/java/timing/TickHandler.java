/*
 * A repeating timer on the main thread: while running it adds the time since the last mark to
 * accumTime and calls onTick every interval ms (tick number and accumulated time). The game screen
 * uses it for the elapsed time in the toolbar. saveState/restoreState keep it across a restart.
 */
package timing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TickHandler extends Handler {
    /** Ms between ticks. */
    public long interval;
    public boolean running;
    /** Ticks delivered since the timer was made or restored. */
    public int tickCount;
    /** Ms the timer has run, up to startTime. */
    public long accumTime;
    /** Uptime from which the running time is not yet in accumTime. */
    public long startTime;
    /** Uptime of the next tick. */
    public long lastTick;

    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            accumTime += now - startTime;
            startTime = now;
            if (onTick(tickCount++, accumTime)) {
                stop();
                return;
            }
            // The next tick keeps the interval grid unless this one came later than the next slot.
            lastTick += interval;
            if (lastTick <= now) {
                lastTick = now + interval;
            }
            postAtTime(this, lastTick);
        }
    };

    public TickHandler(long interval) {
        super(Looper.getMainLooper());
        this.interval = interval;
    }

    /**
     * Called on each tick with the tick number and the time run so far; returning true stops the
     * timer.
     */
    protected boolean onTick(int call, long elapsedMillis) {
        return false;
    }

    /** Starts ticking at once; does nothing while running. */
    public void start() {
        if (!running) {
            running = true;
            long now = SystemClock.uptimeMillis();
            startTime = now;
            lastTick = now;
            postAtTime(tickRunnable, now);
        }
    }

    /** Stops ticking and adds the time since the last mark to accumTime. */
    public void stop() {
        if (running) {
            running = false;
            long now = SystemClock.uptimeMillis();
            accumTime += now - startTime;
            startTime = now;
            removeCallbacks(tickRunnable);
        }
    }

    public void saveState(Bundle outState) {
        if (running) {
            long now = SystemClock.uptimeMillis();
            accumTime += now - startTime;
            startTime = now;
        }
        outState.putLong("tickInterval", interval);
        outState.putBoolean("isRunning", running);
        outState.putInt("tickCount", tickCount);
        outState.putLong("accumTime", accumTime);
    }

    /** Takes the saved values and starts again if the timer was running when saved. */
    public void restoreState(Bundle inState) {
        interval = inState.getLong("tickInterval", interval);
        tickCount = inState.getInt("tickCount");
        accumTime = inState.getLong("accumTime");
        running = false;
        if (inState.getBoolean("isRunning")) {
            start();
        }
    }
}
