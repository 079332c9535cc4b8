/*
 * Shows a purchase history in a RecyclerView, newest first, with a date header row before each run
 * of purchases that share a date. setItems sorts the incoming list, inserts PurchaseDate entries
 * and triggers a full refresh. getItemViewType and onCreateViewHolder then pick a date header
 * layout or a purchase row, and onBindViewHolder hands each entry to the matching holder. Purchase
 * rows show an image, title, time and status line, and dim while approval is pending. Tapping a
 * row opens the avatar screen, a pending dialog or the purchase details screen.
 */
package com.brinetia.brinetia.purchase

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.avatars.AvatarActivity
import com.brinetia.brinetia.chat.chattiles.DateHolder
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class PurchaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val NONE_TYPE = 0
        private const val DATE_TYPE = 1
        private const val PURCHASE_TYPE = 2
        private const val FULL_ALPHA = 1.0f
        private const val PENDING_ALPHA = 0.5f
    }

    /**
     * Holds the sorted list with the date entries already inserted, so adapter positions index
     * straight into it; setItems replaces it as a whole.
     */
    private var items = listOf<Purchase>()

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Only PurchaseDate entries map to DATE_TYPE; onCreateViewHolder turns any other type into a
     * purchase row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PurchaseDate -> DATE_TYPE
            is PurchaseViewHolder -> PURCHASE_TYPE
            else -> NONE_TYPE
        }
    }

    fun getItems(): List<Purchase> {
        return items
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class rather than view type, so each entry reaches whichever
        // holder onCreateViewHolder built for its type.
        when (holder) {
            is DateHolder -> holder.onBind(items[position])
            is PurchaseViewHolder -> holder.onBind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // DATE_TYPE gets the underlined date header; every other type, NONE_TYPE included,
            // gets a purchase row.
            DATE_TYPE -> DateHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_date_with_underline, parent, false))
            else -> PurchaseViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_purchase, parent, false))
        }
    }

    fun setItems(items: List<Purchase>) {
        // The caller's list is not kept as given: it is sorted and padded with date entries, so
        // getItemCount can exceed the caller's list size.
        this.items = sortAndAddDates(items)
        // A full refresh is used because dates may be inserted anywhere and no item-level diff is
        // computed.
        notifyDataSetChanged()
    }

    // Sorts purchases newest first and inserts a date entry wherever the date changes
    fun sortAndAddDates(items: List<Purchase>): List<Purchase> {
        val sortedList = items.sortedByDescending { it.ts }
        val retList = mutableListOf<Purchase>()
        // The fold carries the previous purchase (it returns next, never the inserted date),
        // adding a PurchaseDate built from the current ts before the first entry and whenever date
        // changes; e.g. ts 300 and 200 on one date and 100 on another give [date(300), 300, 200,
        // date(100), 100]. An empty input yields an empty list.
        sortedList.fold(null as Purchase?) { prev: Purchase?, next ->
            if (prev == null || (prev !is PurchaseDate && prev.date != next.date)) {
                retList.add(PurchaseDate(next.ts))
            }
            retList.add(next)
            next
        }

        return retList
    }

    /**
     * Row for one purchase: onBind fills text, images and the pending look, and a tap is routed by
     * the item's kind and status.
     */
    open class PurchaseViewHolder(val view: View) : SimpleViewHolder<Purchase>(view) {
        val contents: ShrinkableConstraintLayout? = view.findViewById(R.id.contents)
        val title: TextView? = view.findViewById(R.id.reward_title)
        val smallImage: ImageView? = view.findViewById(R.id.reward_image)
        val mainImage: ImageView? = view.findViewById(R.id.reward_background)
        val time: TextView? = view.findViewById(R.id.purchase_time)
        val info: TextView? = view.findViewById(R.id.purchase_info)
        val detailsButton: View? = view.findViewById(R.id.details_button)

        init {
            // The listener is set once but reads the holder's current mItem at tap time, so it
            // follows whatever item the row is later bound to; with no item a tap does nothing.
            contents?.setOnClickListener {
                if (mItem != null) {
                    if (mItem!!.isAvatar) {
                        // Avatar purchases open the avatar screen with the cell image URL under
                        // "to_avatar", sliding in from the bottom when the context is an Activity.
                        view.context.startActivity(Intent(view.context, AvatarActivity::class.java)
                                .putExtra("to_avatar", mItem?.cellImgUrl))
                        (view.context as? Activity)?.overridePendingTransition(
                                R.anim.slide_from_bottom, R.anim.nothing)
                    } else {
                        // A purchase awaiting approval shows an explanatory dialog instead of
                        // details; custom purchases supply their own title and body, and others
                        // use fixed strings.
                        if (mItem?.approvalPending() == true) {
                            if (mItem is CustomPurchase) {
                                SimpleDialog(view.context,
                                        "PURCHASE_PENDING",
                                        (mItem as CustomPurchase).dialogTitle,
                                        (mItem as CustomPurchase).dialogBody,
                                        view.context.getString(R.string.purchase_pending_dialog_positive)).show()
                            } else {
                                SimpleDialog(view.context,
                                        "PURCHASE_PENDING",
                                        R.string.purchase_pending_dialog_title,
                                        R.string.purchase_pending_dialog_body,
                                        R.string.purchase_pending_dialog_positive).show()
                            }
                            // Returning here means a pending purchase never opens the details
                            // screen.
                            return@setOnClickListener
                        }
                        // Any other purchase is passed whole as an extra to the details screen.
                        view.context.startActivity(Intent(view.context, PurchaseDetails::class.java)
                                .putExtra("com.brinetia.brinetia.PURCHASE_DETAILS", mItem))
                        (view.context as? Activity)?.overridePendingTransition(
                                R.anim.slide_from_bottom, R.anim.nothing)
                    }
                }
            }
            contents?.dimOff = true
        }

        override fun onBind(item: Purchase) {
            super.onBind(item)
            // Custom purchases show their list title and fall back to the plain title when it is
            // null.
            title?.text = (item as? CustomPurchase)?.listTitle ?: item.title
            // Avatar and custom purchases load their image into the small view over a blank
            // background tinted with the item's colour; others load it as the full background and
            // leave the small view empty.
            if (item.isAvatar || item is CustomPurchase) {
                // Clearing first keeps a recycled row from showing the previous item's picture
                // while the URL loads.
                smallImage?.setImageDrawable(null)
                smallImage?.let { img ->
                    ImageHelper.displayImageFromUrl(item.cellImgUrl, img)
                }
                mainImage?.let { img ->
                    img.setImageDrawable(img.context.createTintedDrawable(
                            R.drawable.reward_background_blank,
                            item.getColor(img.context)))
                }
            } else {
                smallImage?.setImageDrawable(null)
                mainImage?.setImageDrawable(null)
                mainImage?.let { img ->
                    ImageHelper.displayImageFromUrl(item.cellImgUrl, img)
                }
            }
            time?.text = item.getTime(view.context)
            // Non-rejected custom purchases show their own description; otherwise the first
            // matching status wins, in the order avatar, approved, rejected, pending.
            if (item is CustomPurchase && !item.rejected()) {
                info?.text = item.listDescription
            } else {
                info?.setText(when {
                    item.isAvatar -> R.string.purchase_avatar
                    item.approved() -> R.string.purchase_approved
                    item.rejected() -> R.string.purchase_rejected
                    else -> R.string.purchase_pending
                })
            }
            // Pending items are drawn at half opacity with the details button gone, matching the
            // tap that shows a dialog instead; other items reset to full opacity and a visible
            // button because rows are reused.
            if (item.approvalPending()) {
                contents?.alpha = PENDING_ALPHA
                detailsButton?.visibility = View.GONE
            } else {
                contents?.alpha = FULL_ALPHA
                detailsButton?.visibility = View.VISIBLE
            }
        }
    }
}
