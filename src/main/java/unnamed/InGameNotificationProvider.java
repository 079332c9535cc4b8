/*
 * Final class with two annotations that implements ModelMarker for InGameAchievementNotification
 * and declares no members.
 */
package unnamed;

import com.brinetia.brinetia.notification.model.inGame.InGameAchievementNotification;

@TypeAnnotation
@ClassTypeAnnotation
public final class InGameNotificationProvider implements ModelMarker<InGameAchievementNotification> {
}
