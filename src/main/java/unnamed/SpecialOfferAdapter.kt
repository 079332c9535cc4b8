/*
 * Adapter for special-offer items that chooses a layout and a view-holder factory based on the
 * item type. It stamps each bound holder with the current rank and tag, and it keeps bound holders
 * in PendingImpressions from bind until recycle. Subclasses supply the holder factories.
 * postAndInvoke runs its action right away. Separately, it looks up the holders of a provided item
 * on the main thread and passes the first one to that item's sponsored call.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.impression.PendingImpressions

abstract class SpecialOfferAdapter : BaseListAdapter<SpecialOfferItem, GameViewHolder2>(), RankTagSetter {

    private var tag: String? = null
    private var rank: Int? = null

    /**
     * Referral items get type 0. Every other item gets type 1, and so does a position outside the
     * list, because getOrNull returns null there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.getOrNull(position) is ReferralOfferItem) {
            0
        } else {
            1
        }
    }

    abstract fun createReferralFactory(): (View) -> GameViewHolder2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder2 {
        // Type 1 inflates the game layout and any other type inflates the referral layout. Both
        // inflate without attaching to the parent, because RecyclerView adds the view itself.
        val layout = if (viewType == 1) {
            R.layout.item_special_offer_game_netflix
        } else {
            R.layout.item_special_offer_referral
        }
        return if (viewType == 1) {
            createGameFactory()(
                LayoutInflater.from(parent.context)
                    .inflate(layout, parent, false)
            )
        } else {
            createReferralFactory()(
                LayoutInflater.from(parent.context)
                    .inflate(layout, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: GameViewHolder2, position: Int) {
        super.onBindViewHolder(holder, position)
        // Rank and tag are read at bind time, so a later setRank or setTag reaches only holders
        // that are bound after the change.
        holder.position = rank
        holder.placement = tag
        // Adds the holder to PendingImpressions on every bind; onViewRecycled removes it again.
        PendingImpressions += holder
    }

    override fun onViewRecycled(holder: GameViewHolder2) {
        // Clears the impression before the holder leaves PendingImpressions, so a reused holder
        // does not carry the previous item's impression.
        holder.impression = null
        PendingImpressions.minusAssign(holder)
    }

    override fun setRank(rank: Int?) {
        this.rank = rank
    }

    override fun setTag(tag: String?) {
        this.tag = tag
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        PendingImpressions.attachTo(recyclerView)
    }

    fun postAndInvoke(provider: () -> SpecialOfferItem?, action: () -> Unit) {
        // If the provider returns null, the method returns here and action does not run either.
        val sponsoredOfferItem = provider() ?: return

        // The lookup is posted to the main looper, so it runs after the current main-thread work,
        // while action below runs immediately and before it.
        Handler(Looper.getMainLooper()).post {

            val holders = PendingImpressions.holdersFor(sponsoredOfferItem)
            // If no bound holder exists for the item, nothing is reported.
            if (holders.isEmpty()) return@post

            // More than one holder is reported as an error, but the first holder is still used
            // below.
            if (holders.size > 1) {
                mistlytics {
                    it.error(sponsoredOfferItem) {
                        "More than one holder was attached to the sponsored offer item of id ${sponsoredOfferItem.itemId}. There should only be one."
                    }
                }
            }

            val holder = holders.first()!!
            sponsoredOfferItem.sponsored(mistlytics, holder)
        }

        action()
    }
}
