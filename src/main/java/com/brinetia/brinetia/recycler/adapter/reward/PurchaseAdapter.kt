/*
 * Shows a purchase history in a RecyclerView, grouped under date headers. setItems sorts the
 * incoming purchases newest first, inserts PurchaseDate header entries, and redraws the whole
 * list. The adapter then turns headers into DateHolder rows and every other entry into
 * PurchaseViewHolder rows. Each purchase row fills its title, images, time and status text from
 * the bound item. When tapped, it opens reward details, the avatar screen, purchase details or a
 * pending-approval dialog, depending on the item's type and approval state.
 */
package com.brinetia.brinetia.recycler.adapter.reward

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.model.models.purchase.CustomPurchase
import com.brinetia.brinetia.model.models.purchase.Purchase
import com.brinetia.brinetia.model.models.purchase.PurchaseDate
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.recycler.viewHolder.chat.DateHolder
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.view.activity.purchase.PurchaseDetails
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class PurchaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the sorted list with headers already inserted, so indexes here are adapter positions;
     * only setItems replaces it, and always as a whole.
     */
    private var purchases: List<Purchase> = ArrayList()

    override fun getItemCount() = purchases.size

    /**
     * Header entries get type 1, which onCreateViewHolder turns into a DateHolder; every other
     * value falls through to a PurchaseViewHolder there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (purchases[position]) {
            is PurchaseDate -> 1
            is PurchaseViewHolder -> 2
            else -> 0
        }
    }

    /**
     * Returns the list with the inserted PurchaseDate headers, not the list that was passed to
     * setItems.
     */
    fun getItems(): List<Purchase> = purchases

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder that was actually created, so a holder of any other class would
        // be left unbound.
        when (holder) {
            is DateHolder -> holder.onBind(purchases[position])
            is PurchaseViewHolder -> holder.onBind(purchases[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_with_underline, parent, false)
            DateHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_purchase, parent, false)
            PurchaseViewHolder(view)
        }
    }

    fun setItems(items: List<Purchase>) {
        // notifyDataSetChanged makes RecyclerView rebind every visible row, since no per-item
        // change is reported.
        purchases = sortAndAddDates(items)
        notifyDataSetChanged()
    }

    // Sorts newest first and inserts a date header before each new date
    fun sortAndAddDates(items: List<Purchase>): List<Purchase> {
        // The sort is stable, so purchases with equal ts keep their incoming order.
        return items.sortedByDescending {
            it.ts
        }.let { sorted ->
            mutableListOf<Purchase>().apply {
                var prevItem: Purchase? = null
                sorted.forEach {
                    // && binds before ||, so a header is added for the first item and wherever the
                    // date differs from the previous item's. Example: ts 300 and 200 on one date
                    // and 100 on an earlier date give [header(300), 300, 200, header(100), 100].
                    // Each header takes the ts of the newest purchase in its group.
                    if (prevItem == null || prevItem !is PurchaseDate && prevItem?.date != it.date) {
                        this.add(PurchaseDate(it.ts))
                    }

                    prevItem = it
                    this.add(it)
                }
            }
        }
    }

    companion object {}

    /**
     * Row for one purchase. Views are looked up once per holder and may be null when the layout
     * lacks an id, which is why the code below uses safe calls.
     */
    open class PurchaseViewHolder(val view: View) : SimpleViewHolder<Purchase>(view) {
        val contents = view.findViewById<ShrinkableConstraintLayout>(R.id.contents)
        val title = view.findViewById<TextView>(R.id.reward_title)
        val smallImage = view.findViewById<ImageView>(R.id.reward_image)
        val mainImage = view.findViewById<ImageView>(R.id.reward_background)
        val time = view.findViewById<TextView>(R.id.purchase_time)
        val info = view.findViewById<TextView>(R.id.purchase_info)
        val detailsButton = view.findViewById<View>(R.id.details_button)

        init {
            // The listener is set once per holder and reads mItem at click time, so a recycled
            // holder acts on the item it was last bound to.
            contents?.setOnClickListener {
                onContentsClick(this, it)
            }

            contents?.dimOff = true
        }

        /**
         * Picks one action by priority: profit type first, then avatar, then pending approval, and
         * otherwise the details screen. The view parameter is not read.
         */
        private fun onContentsClick(holder: PurchaseViewHolder, view: View) {
            holder.mItem?.let {
                if (it.type == "profit") {
                    // When no reward maps to this purchase, the tap does nothing.
                    val mappedReward = RewardManager.getProfitReward(it)
                    mappedReward?.let { reward ->
                        holder.view.context.startActivity(Intent(holder.view.context, RewardDetails::class.java)
                            .putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward))
                        (holder.view.context as? Activity)?.overridePendingTransition(
                            R.anim.slide_from_bottom, R.anim.nothing)
                    }
                } else if (it.isAvatar) {
                    // The slide-in animation is applied only when the context is an Activity;
                    // otherwise the screen opens with the default transition.
                    holder.view.context.startActivity(Intent(holder.view.context, AvatarActivity::class.java).putExtra("to_avatar", it.cellImgUrl))
                    (holder.view.context as? Activity)?.overridePendingTransition(
                        R.anim.slide_from_bottom, R.anim.nothing)
                } else {
                    // A pending purchase only shows a dialog and never opens details.
                    if (it.approvalPending()) {
                        val dialog: GenericDialog
                        // Custom purchases supply their own dialog title and body text, while
                        // others use fixed string resources; both use the same positive button
                        // text.
                        if (it is CustomPurchase) {
                            dialog = SimpleDialog(holder.view.context, "PURCHASE_PENDING",
                                it.dialogTitle,
                                it.dialogBody,
                                holder.view.context.getString(R.string.purchase_pending_dialog_positive)
                            )
                        } else {
                            dialog = SimpleDialog(holder.view.context, "PURCHASE_PENDING",
                                R.string.purchase_pending_dialog_title,
                                R.string.purchase_pending_dialog_body,
                                R.string.purchase_pending_dialog_positive
                            )
                        }

                        dialog.show()
                    } else {
                        // The whole purchase is put in the extra, so PurchaseDetails receives the
                        // item itself rather than an identifier.
                        holder.view.context.startActivity(Intent(holder.view.context, PurchaseDetails::class.java).putExtra("com.brinetia.brinetia.PURCHASE_DETAILS", it))
                        (holder.view.context as? Activity)?.overridePendingTransition(
                            R.anim.slide_from_bottom, R.anim.nothing)
                    }
                }
            }
        }

        override fun onBind(item: Purchase) {
            super.onBind(item)

            // Profit titles are built as brand, spacer string, then title. Custom purchases use
            // listTitle even when their type is profit.
            title?.text = when (item) {
                is CustomPurchase -> item.listTitle
                else -> {
                    if (item.type == "profit") {
                        item.brand + view.context.getString(R.string.profit_reward_spacer) + item.title
                    } else {
                        item.title
                    }
                }
            }

            // Avatar and custom purchases show the remote image small, over a blank background
            // tinted with the item's color. Other purchases show the remote image as the full
            // background and leave the small image empty.
            if (item.isAvatar || item is CustomPurchase) {
                smallImage?.let {
                    // Clearing first drops the picture left over from the item this recycled row
                    // showed before.
                    it.setImageDrawable(null)
                    ImageHelper.displayImageFromUrl(item.cellImgUrl, it)
                }

                mainImage?.let {
                    it.setImageDrawable(it.context.createTintedDrawable(
                        R.drawable.reward_background_blank,
                        item.getColor(it.context)
                    ))
                }
            } else {
                smallImage?.let {
                    it.setImageDrawable(null)
                }
                mainImage?.let {
                    it.setImageDrawable(null)
                    ImageHelper.displayImageFromUrl(item.cellImgUrl, it)
                }
            }

            time?.text = item.getTime(view.context)

            when (item) {
                is CustomPurchase -> {
                    // A rejected custom purchase falls back to the status text chain; any other
                    // custom purchase shows its listDescription.
                    if (item.rejected()) {
                        // The first matching branch wins, so a rejected profit purchase shows the
                        // sign-up text and a rejected avatar shows the avatar text.
                        info?.text = when {
                            item.type == "profit" -> {
                                view.context.getString(R.string.profit_reward_sign_up_now)
                            }
                            item.isAvatar -> {
                                view.context.getString(R.string.purchase_avatar)
                            }
                            item.approved() -> {
                                view.context.getString(R.string.purchase_approved)
                            }
                            item.rejected() -> {
                                view.context.getString(R.string.purchase_rejected)
                            }
                            else -> {
                                view.context.getString(R.string.purchase_pending)
                            }
                        }
                    } else {
                        info?.text = item.listDescription
                    }
                }
                else -> info?.text = when {
                    item.type == "profit" -> {
                        view.context.getString(R.string.profit_reward_sign_up_now)
                    }
                    item.isAvatar -> {
                        view.context.getString(R.string.purchase_avatar)
                    }
                    item.approved() -> {
                        view.context.getString(R.string.purchase_approved)
                    }
                    item.rejected() -> {
                        view.context.getString(R.string.purchase_rejected)
                    }
                    else -> {
                        view.context.getString(R.string.purchase_pending)
                    }
                }
            }

            // Profit purchases are never dimmed, even while pending. Both branches set alpha and
            // visibility, because a reused holder keeps the values from its last bind.
            if (item.approvalPending() && item.type != "profit") {
                contents?.alpha = 0.5f
                detailsButton?.visibility = View.GONE
            } else {
                contents?.alpha = 1f
                detailsButton?.visibility = View.VISIBLE
            }

        }
    }
}
