package unnamed

import android.view.View

/** Bonus tab row that holds a horizontal list of its own (social bonuses, contests). */
abstract class BonusListHolder(itemView: View) : BonusHolder(itemView)
