/*
 * Static one-line forwarders to framework setters and getters on notification builders,
 * RemoteAction and View. Each wraps a call added in API level 28, so callers must only reach them
 * on that level or later.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.app.RemoteAction;
import android.view.View;

public abstract class NotificationApiHelper {
   public static void applySemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

   public static void addPersonToNotification(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

   public static void setActionShowIcon(RemoteAction action, boolean shouldShowIcon) {
        action.setShouldShowIcon(shouldShowIcon);
    }

   /**
    * Always passes true; nothing here clears the heading flag.
    */
   public static void setHeading(View view) {
        view.setAccessibilityHeading(true);
    }

   public static boolean actionShowsIcon(RemoteAction action) {
        return action.shouldShowIcon();
    }
}
