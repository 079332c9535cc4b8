/*
 * Binds a LoyaltyStatusItem by pushing a LoyaltyHeaderState, built from the item's bundle provider
 * and context, into a LoyaltyStatusHeader. The header controller is built on the first bind from
 * the loyalty_status_header view. Later binds of the same holder reuse it and only push new state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.brinetia.brinetia.R
import java.util.Locale
import androidx.annotation.Keep

@Keep
class LoyaltyStatusViewHolder(val view: View) : BaseViewHolder<LoyaltyStatusItem>(view) {

    var headerController: LoyaltyStatusHeader? = null

    override fun bind(item: LoyaltyStatusItem) {
        currentItem = item
        val context = item.context
        val data = item.bundleProvider

        headerController ?: run {
            headerController =
                LoyaltyStatusHeader(
                    view.findViewById<View>(R.id.loyalty_status_header) as ViewGroup,
                    false,
                )
        }

        headerController?.bind(
            LoyaltyHeaderState(
                groupName = data.getGroupName(context),
                description = data.getDescription(context),
                coinName = data.getCoinName().uppercase(Locale.getDefault()),
                shouldDisplay = true,
            )
        )
    }
}
