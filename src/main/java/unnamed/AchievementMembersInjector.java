/*
 * Dagger-generated marker type that ties AchievementRepository to ModelMarker and declares no
 * members of its own.
 */
package unnamed;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata
public final class AchievementMembersInjector implements ModelMarker<com.brinetia.brinetia.api.repository.achievement.AchievementRepository> {}
