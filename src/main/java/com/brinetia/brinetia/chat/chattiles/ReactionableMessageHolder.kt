/*
 * Renders the reaction chips under a chat message in a RecyclerView row and turns touches on the
 * row into reaction events. onBind rebuilds the flex row from the bound message. incrementReaction
 * and decrementReaction then edit the existing chips in place, so they rely on onBind having run
 * for the same message. Reaction choices made by the user are reported through onEvent rather than
 * applied here. While there are 1 to 17 reactions the row ends with an add-reaction shortcut chip;
 * addReactionToView inserts new chips before it, and hasTrailingShortcut detects it.
 */
package com.brinetia.brinetia.chat.chattiles

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.chat.Reaction
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.sheets.ChatOptionsSheet
import com.brinetia.brinetia.sheets.EmojiSelectorSheet
import com.brinetia.brinetia.sheets.UsersReactedSheet
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.InterceptConstraintLayout
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

/**
 * Subclasses set the message and call super.onBind, as SimpleChatMessageHolder does, so the
 * reactions row is rebuilt on every bind.
 */
abstract class ReactionableMessageHolder(
    private val view: View,
    private val onEvent: (eventType: String, uid: String, time: Long, emoji: String, remove: Boolean) -> Unit
) : RecyclerView.ViewHolder(view), ChatHolder {
    private val backgroundView = view.findViewById<InterceptConstraintLayout>(R.id.background)
    private val reactionsView = view.findViewById<FlexboxLayout>(R.id.reactions_flex)

    /**
     * The message currently bound. It is null until onBind or setMessage runs, and every
     * chip-editing method does nothing while it is null.
     */
    private var mMessage: ChatMessage? = null

    companion object {
        /**
         * The largest count shown as a number; higher counts show the past_max_reactions string
         * instead.
         */
        const val MAX_REACTIONS = 99
    }

    init {
        // Pressing the row highlights it and schedules the options sheet. Releasing or cancelling
        // calls cancelShow and restores the dark background.
        backgroundView.setDispatchTouchEventListener { event ->
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ChatOptionsSheet.cancelShow()
                    backgroundView.context?.let {
                        backgroundView.setBackgroundColor(it.getAttrColor(R.attr.colorBackgroundDark))
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    backgroundView.context?.let {
                        backgroundView.setBackgroundColor(it.getAttrColor(R.attr.colorBackground))
                    }
                    // The callback reads mMessage when an emoji is picked, not when the press
                    // starts, so a rebind in between reports the newly bound message.
                    ChatOptionsSheet.showAfterDelay(view, mMessage) { emoji ->
                        mMessage?.run {
                            onEvent("on_add_reaction", uid, unix, emoji, false)
                        }
                    }
                }
            }
        }
    }

    override fun onBind(message: ChatMessage?) {
        mMessage = message
        // With the reactions feature off, the row is left as it is.
        if(message != null && FeatureManager.checkEnabled("reactions")) {
            // Recycled holders keep their views, so chips from a previous bind are cleared first.
            reactionsView.removeAllViews()
            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            for (reaction in message.reactions) {
                addReactionToView(inflater, reaction)
            }
            // The shortcut is appended only for 1 to 17 reactions: none for a message without
            // reactions, and none once there are 18 or more.
            if(message.reactions.size in 1..17) {
                addReactionShortcutToView(inflater)
            }
        }
    }

    @Synchronized
    fun incrementReaction(reaction : Reaction, fromUser: Boolean = false) {
        mMessage?.let { message ->
            val emoji = reaction.emoji
            for (i in 0 until reactionsView.childCount) {
                val childView = reactionsView.getChildAt(i)
                // Chips are matched by their displayed emoji text; the first match ends the
                // method.
                if (childView.findViewById<TextView>(R.id.reaction_emoji)?.text == emoji) {
                    val countView = childView.findViewById<TextView>(R.id.reaction_count)
                    val atMax = view.context.getString(R.string.past_max_reactions)
                    // Once a chip shows the past-max string it stays there; otherwise 98 becomes
                    // 99, and 99 becomes the past-max string.
                    if(countView.text != atMax) {
                        val count = countView.text.toString().toInt()
                        countView.text =
                            if (count != MAX_REACTIONS) (count + 1).toString()
                            else atMax
                    }
                    // When the current user reacted, the chip is recolored and its click is
                    // rebound to removal, replacing the listener set in addReactionToView.
                    if(fromUser) {
                        countView.setTextColor(view.context.getAttrColor(R.attr.reactionReacted))
                        childView.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button)
                            .setOnClickListener {
                                onEvent("on_remove_reaction", message.uid, message.unix, emoji, true)
                            }
                    }
                    return
                }
            }
            // An unseen emoji gets a new chip. With 17 chips plus the shortcut (18 children), the
            // shortcut at index 17 is dropped, so the new chip becomes the 18th and the row ends
            // without a shortcut, matching onBind's 1..17 rule.
            if(reactionsView.childCount == 18 && hasTrailingShortcut()) {
                reactionsView.removeViewAt(17)
            }

            val inflater =
                view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With exactly one entry in message.reactions, a shortcut is appended first, so
            // addReactionToView places the new chip before it.
            if (message.reactions.size == 1)
                addReactionShortcutToView(inflater)
            addReactionToView(inflater, reaction)
        }
    }

    @Synchronized
    fun decrementReaction(reaction : Reaction, fromUser: Boolean = false) {
        mMessage?.let { message ->
            val emoji = reaction.emoji
            for (i in 0 until reactionsView.childCount) {
                val childView = reactionsView.getChildAt(i)
                if (childView.findViewById<TextView>(R.id.reaction_emoji)?.text == emoji) {
                    val countView = childView.findViewById<TextView>(R.id.reaction_count)
                    // At exactly 99 the text is written as 99 rather than parsed, which also
                    // replaces a past-max string; above 99 the text is left as it is.
                    if(reaction.count == MAX_REACTIONS) {
                        countView.text = MAX_REACTIONS.toString()
                    }
                    else if(reaction.count < MAX_REACTIONS) {
                        val count = countView.text.toString().toInt()
                        // Dropping the last count removes the chip. If only one child is then left
                        // it is removed too, which is the shortcut when one trailed the chip. If
                        // the message is down to 17 reactions, the shortcut that incrementReaction
                        // removed at 18 is appended again.
                        if(count <= 1) {
                            reactionsView.removeView(childView)
                            if (reactionsView.childCount == 1) {
                                reactionsView.removeViewAt(0)
                            } else if (message.reactions.size == 17) {
                                val inflater =
                                    view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                addReactionShortcutToView(inflater)
                            }
                        }
                        else {
                            countView.text = (count - 1).toString()
                        }
                    }
                    // When the current user withdrew the reaction, the chip is recolored and its
                    // click is rebound to adding.
                    if(fromUser) {
                        countView.setTextColor(view.context.getAttrColor(R.attr.reactionNotReacted))
                        childView.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button).setOnClickListener {
                            onEvent("on_add_reaction", message.uid, message.unix, emoji, true)
                        }
                    }

                    return
                }
            }
        }
    }

    /**
     * Builds the add-reaction chip from the same item layout, hiding the emoji and count and
     * showing the add image. It is always appended at the end of the row.
     */
    private fun addReactionShortcutToView(inflater: LayoutInflater) {
        mMessage?.let { message ->
            val reactionView = inflater.inflate(R.layout.item_reaction, null, false)
            val emojiView = reactionView.findViewById<TextView>(R.id.reaction_emoji)
            val countView = reactionView.findViewById<TextView>(R.id.reaction_count)
            val imageView = reactionView.findViewById<ImageView>(R.id.add_reaction)
            emojiView.visibility = View.GONE
            countView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            val reactionButton =
                reactionView.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button)
            reactionButton.setOnClickListener {
                val context = getView().context
                // The emoji selector opens only from a BrinetiaActivity that is not finishing; a
                // pick reports on_add_reaction and dismisses the sheet.
                if (context is BrinetiaActivity && !context.isFinishing) {
                    val sheet = EmojiSelectorSheet()
                    sheet.withEmojiClick { emoji ->
                        onEvent("on_add_reaction", message.uid, message.unix, emoji, false)
                        sheet.dismiss()
                    }
                    sheet.show(context)
                }
            }
            reactionsView.addView(reactionView)
        }
    }

    /**
     * Treats a last child whose emoji view is GONE as the shortcut; returns false on an empty row.
     */
    private fun hasTrailingShortcut(): Boolean =
        reactionsView.childCount > 0 &&
            reactionsView.getChildAt(reactionsView.childCount - 1)
                .findViewById<TextView>(R.id.reaction_emoji)?.visibility == View.GONE

    /**
     * Matches the bound message by uid and unix time; returns false when nothing is bound.
     */
    fun containsMessage(puid: String, msgTime: Long): Boolean {
        return (mMessage?.uid == puid && mMessage?.unix == msgTime)
    }

    private fun addReactionToView(inflater: LayoutInflater, reaction: Reaction) {
        mMessage?.let { message ->
            val reactionView = inflater.inflate(R.layout.item_reaction, null, false)
            val emojiView = reactionView.findViewById<TextView>(R.id.reaction_emoji)
            val countView = reactionView.findViewById<TextView>(R.id.reaction_count)

            emojiView.text = reaction.emoji
            // Counts up to 99 show as numbers; for example, 100 shows the past_max_reactions
            // string.
            countView.text =
                if (reaction.count <= MAX_REACTIONS) reaction.count.toString() else view.context.getString(
                    R.string.past_max_reactions
                )
            if (reaction.userReacted) {
                countView.setTextColor(view.context.getAttrColor(R.attr.reactionReacted))
            }
            val reactionButton =
                reactionView.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button)
            // The add-or-remove choice uses reaction.userReacted as captured here.
            // incrementReaction and decrementReaction replace this listener when fromUser is set.
            reactionButton.setOnClickListener {
                if (reaction.userReacted) {
                    onEvent("on_remove_reaction", message.uid, message.unix, reaction.emoji, true)
                } else {
                    onEvent("on_add_reaction", message.uid, message.unix, reaction.emoji, true)
                }
            }
            // Any pending options sheet is cancelled first so the long press does not also open
            // it.
            reactionButton.setOnLongClickListener {
                ChatOptionsSheet.cancelShow()
                // The sheet is shown only when the view's context is a BrinetiaActivity. Any other
                // context makes this a no-op that still consumes the long click.
                val context = getView().context as? BrinetiaActivity?
                context?.let { activity ->
                    val react = reaction
                    val usersReactedSheet = UsersReactedSheet(
                        message.cid,
                        message.unix,
                        message.uid,
                        react,
                        message.conversationType
                    )
                    usersReactedSheet.show(activity)
                }
                true
            }
            // Insert before the trailing add-reaction shortcut; -1 appends when there is no shortcut
            reactionsView.addView(
                reactionView, if (!hasTrailingShortcut()) -1
                else reactionsView.childCount - 1
            )
        }
    }

    /**
     * Lets subclasses set the message before calling super.onBind, which sets it again.
     */
    protected fun setMessage(message: ChatMessage?) {
        mMessage = message
    }

    protected fun getMessage() = mMessage

    protected fun getBackgroundView() = backgroundView

    fun getView() = view
}
