package unnamed

import android.content.Context

/**
 * The balances the unit/gem ledger header shows: the units balance on the units page, the gems
 * balance on the gems page ([isGemsPage]).
 */
class UnitGemHeader(
    val context: Context,
    credits: Int,
    gems: Int,
    val totalUnits: Int,
    val totalGems: Int,
    val isGemsPage: Boolean
) {
    val unitsValue: Int = credits
    val gemsValue: Int = gems
}
