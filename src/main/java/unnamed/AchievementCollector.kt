/*
 * Collecting this source collects the upstream achievement lists, but hands upstream an
 * AchievementEmitter built from the caller's sink and the repository, so every emitted list goes
 * through that emitter first.
 */
package unnamed

import com.brinetia.brinetia.api.repository.achievement.AchievementEmitter
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.model.models.achievement.GameAchievement

class AchievementCollector(
    private val upstream: FlowSource<List<GameAchievement>>,
    private val repository: AchievementRepository,
) : FlowSource<List<GameAchievement>> {
    override suspend fun collect(collector: FlowSink) {
        upstream.collect(AchievementEmitter(collector, repository))
    }
}
