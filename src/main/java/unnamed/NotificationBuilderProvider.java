/*
 * Factory contract that supplies a Notification.Builder when asked.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {

    Notification.Builder createBuilder();
}
