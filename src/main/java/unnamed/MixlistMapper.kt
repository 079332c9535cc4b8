package unnamed

// The mappers the mixlist module's remote data module registers (data/remote/di) and hands to
// InstalledAppsRepository as its MixlistMapper. InstalledAppsRepository copies the answer itself,
// field by field, so nothing calls a mapper yet and each holds only what its registration hands it.

class MixlistMapper(
    private val gameMapper: GameMapper,
    private val categoryMapper: CategoryMapper,
    private val filterMapper: FilterMapper,
    private val pinnedGameMapper: PinnedGameMapper,
    private val sectionMapper: SectionMapper,
    private val dateMapper: DateMapper,
    private val labelMapper: LabelMapper
)

class GameMapper(
    private val detailsMapper: GameDetailsMapper,
    private val imageMapper: GameImageMapper,
    private val rewardMapper: GameRewardMapper
)

class GameDetailsMapper
class GameImageMapper
class GameRewardMapper
class CategoryMapper
class FilterMapper
class PinnedGameMapper
class SectionMapper
class DateMapper
class LabelMapper
