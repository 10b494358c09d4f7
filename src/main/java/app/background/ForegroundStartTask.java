/*
 * Captures a service, an id, a notification and a foreground service type when built, and replays
 * them to startForeground when run.
 */
package app.background;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartTask implements Runnable {
  public final SystemForegroundService service;
  public final int startId;
  public final Notification notification;
  public final int foregroundServiceType;

  public ForegroundStartTask(SystemForegroundService service, int startId,
      Notification notification,
      int foregroundServiceType) {
    this.service = service;
    this.startId = startId;
    this.notification = notification;
    this.foregroundServiceType = foregroundServiceType;
  }

  @Override
  public final void run() {
    // The startForeground overload that takes a service type exists only from API 29 (Android 10).
    // Older releases use the two-argument form, and the stored type is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      service.startForeground(startId, notification, foregroundServiceType);
    } else {
      service.startForeground(startId, notification);
    }
  }
}
