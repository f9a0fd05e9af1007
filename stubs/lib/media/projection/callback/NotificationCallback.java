// Stand-in callback of the screen recorder: builds its foreground-service notification.
package lib.media.projection.callback;

import android.app.Notification;

public interface NotificationCallback {
    Notification createNotification();
}
