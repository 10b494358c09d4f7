/*
 * Runs one of two deferred actions, picked by the action code, against a target whose type depends
 * on that code. Code 0 casts the target to SystemForegroundService and passes the argument to
 * cancel on its m field. Any other code casts the target to n_2 and, unless the RecyclerView in
 * its p field has F set, passes that RecyclerView and the argument to w0 on its layout manager.
 */
package app.background;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.n_2;

public final class DeferredActionTask implements Runnable {
  public final int action;
  public final Object target;
  public final int argument;

  /**
   * The argument comes first in the parameter list, ahead of action and target. A target that does
   * not match the action's type fails with ClassCastException only when run is called.
   */
  public DeferredActionTask(int argument, int action, Object target) {
    this.action = action;
    this.target = target;
    this.argument = argument;
  }

  // Action 0 cancels a notification, any other action smooth-scrolls the calendar's list
  @Override
  public final void run() {
    int action = this.action;
    int argument = this.argument;
    Object target = this.target;
    switch (action) {
      case 0:
        ((SystemForegroundService) target).m.cancel(argument);
        return;
      default:
        n_2 calendar = (n_2) target;
        RecyclerView recyclerView = calendar.p;
        if (!recyclerView.F) {
          e1_2 layoutManager = recyclerView.v;
          // With no layout manager, the request is logged and dropped.
          if (layoutManager == null) {
            Log.e("RecyclerView",
                "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
          } else {
            layoutManager.w0(recyclerView, argument);
          }
        }
        return;
    }
  }
}
