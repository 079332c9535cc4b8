/*
 * Binds the reaction row under a chat message bubble and keeps it in step with reaction changes
 * without a full rebind. onBind rebuilds the row as one chip per reaction, plus a trailing
 * add-reaction chip. incrementReaction and decrementReaction edit one chip's count, colour and tap
 * handler in place. Chip taps, chip long presses, the add chip and press-and-hold on the bubble
 * all report through the onEvent callback as an action name, message uid, unix time, emoji and
 * flag. mMessage must be set by onBind first, since every reaction method returns early while it
 * is null.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.Reaction
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.sheet.chat.ChatOptionsSheet
import com.brinetia.brinetia.view.sheet.chat.EmojiSelectorSheet
import com.brinetia.brinetia.view.sheet.chat.UsersReactedSheet

abstract class ReactionableMessageHolder(
    val view: View,
    private val onEvent : (String, String, Long, String, Boolean) -> Unit
): RecyclerView.ViewHolder(view), ChatHolder {
    /**
     * Chip listeners capture the value this held when they were created, while the bubble touch
     * listener reads it when it fires.
     */
    protected var mMessage: ChatMessage? = null

    protected val backgroundView: InterceptConstraintLayout = view.findViewById(R.id.background)
    /**
     * Holds the reaction chips in model order, optionally followed by one add-reaction chip, which
     * is recognised by its hidden emoji view.
     */
    private val reactionsFlex: FlexboxLayout = view.findViewById(R.id.reactions_flex)

    init {
        // Pressing the bubble highlights it and schedules the options sheet; cancel or release
        // stops the pending sheet and restores the dark background.
        backgroundView.dispatchTouchEventListener = { event ->
            when (event.action){
                MotionEvent.ACTION_DOWN -> {
                    backgroundView.context?.let {
                        backgroundView.setBackgroundColor(it.getAttrColor(R.attr.colorBackground))
                    }
                    ChatOptionsSheet.showAfterDelay(view, mMessage){ emoji ->
                        val mMessage = this.mMessage
                        if (mMessage != null) {
                            onEvent("on_add_reaction", mMessage.uid, mMessage.unix, emoji, false)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ChatOptionsSheet.cancelShow()
                    backgroundView.context?.let {
                        backgroundView.setBackgroundColor(it.getAttrColor(R.attr.colorBackgroundDark))
                    }
                }
            }
        }
    }

    /**
     * Messages are matched by uid plus unix time; returns false while nothing is bound.
     */
    fun containsMessage(puid: String, msgTime: Long) : Boolean{
        val mMessage = this.mMessage ?: return false
        return mMessage.uid == puid && mMessage.unix == msgTime
    }

    /**
     * Lowers the first chip whose emoji text equals reaction.emoji; with no matching chip nothing
     * changes. At exactly 99 the text becomes "99". Below 99 the shown number is parsed and
     * decremented, for example "3" becomes "2". Above 99 the text is left as it is.
     */
    @Synchronized fun decrementReaction(reaction: Reaction, fromUser: Boolean = false){
        val mMessage = this.mMessage ?: return

        val emoji = reaction.emoji
        var i = 0
        val childCount = reactionsFlex.childCount
        if (childCount > 0) {
            while (i < childCount) {
                val view = reactionsFlex.getChildAt(i)
                val emojiView = view.findViewById<TextView>(R.id.reaction_emoji)
                if(emojiView?.text == emoji){
                    val countView = view.findViewById<TextView>(R.id.reaction_count)
                    if(reaction.count == 99)
                        countView.text = "99"
                    else if(reaction.count < 99) {
                        val c: Int = countView.text.toString().toInt()
                        if(c > 1)
                            countView.text = (c - 1).toString()
                        else{
                            // A shown count of 1 removes the whole chip.
                            reactionsFlex.removeView(view)
                            // If only the add chip is left, it goes too, so a message without
                            // reactions shows an empty row.
                            if (reactionsFlex.childCount == 1)
                                reactionsFlex.removeViewAt(0)
                            else if(mMessage.reactions.size == 17){
                                val inflater = this.view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                addAddReactionButton(inflater)
                            }
                        }
                    }

                    // The user withdrew their reaction, so the count turns to the not-reacted
                    // colour and a tap now adds it back.
                    if (fromUser) {
                        countView.setTextColor(this.view.context.getAttrColor(R.attr.reactionNotReacted))
                        view.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button).setOnClickListener { view -> onEmojiAddClick(this, mMessage, emoji, view) }
                    }
                    // Stops at the first match; childCount was read before any removal and would
                    // be stale afterwards.
                    break
                }
                ++i
            }
        }
    }

    /**
     * Raises the matching chip by one, for example "98" to "99" and "99" to the past_max_reactions
     * text, which then stays fixed. With no matching chip, a new chip is built instead.
     */
    @Synchronized fun incrementReaction(reaction: Reaction, fromUser: Boolean = false){
        val mMessage = this.mMessage ?: return

        val emoji = reaction.emoji
        var i = 0
        val childCount = reactionsFlex.childCount
        if (childCount > 0) {
            while (i < childCount) {
                val view = reactionsFlex.getChildAt(i)
                val emojiView = view.findViewById<TextView>(R.id.reaction_emoji)
                if (emojiView?.text == emoji) {
                    val countView = view.findViewById<TextView>(R.id.reaction_count)
                    val pastMax: String = this.view.context.getString(R.string.past_max_reactions)
                    if (countView.text != pastMax) {
                        val c = countView.text.toString().toInt()
                        countView.text = if(c != MAX_REACTIONS) (c + 1).toString() else pastMax
                    }

                    // The user's own reaction is shown in the reacted colour and a tap on it now
                    // removes it.
                    if(fromUser) {
                        countView.setTextColor(this.view.context.getAttrColor(R.attr.reactionReacted))
                        view.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button).setOnClickListener { view -> onEmojiRemoveClick(this, mMessage, emoji, view) }
                    }
                    return
                }
                ++i
            }
        }

        //at the limit, drop the trailing child to make room for the new reaction
        if(childCount == 18 && hasTrailingShortcut())
            // Eighteen children here are 17 chips plus the add chip at index 17, so the new chip
            // becomes the 18th and the row ends without a shortcut, as onBind does for 18
            // reactions.
            reactionsFlex.removeViewAt(17)

        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (mMessage.reactions.size == 1) //s'il ne contient que la nouvelle reaction
            // Appending the add chip first lets addReactionView insert the new chip in front of
            // it.
            addAddReactionButton(inflater)

        addReactionView(inflater, reaction)
    }

    /**
     * Rebuilds the row from scratch. For example, 3 reactions give 3 chips plus the add chip, 0
     * give an empty row, and 18 give 18 chips with no add chip. When the message is null or the
     * "reactions" feature is off, mMessage is still replaced but the existing chips stay.
     */
    override fun onBind(message: ChatMessage?) {
        this.mMessage = message
        if(message != null && FeatureManager.checkEnabled("reactions")) {
            reactionsFlex.removeAllViews()

            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            for(reaction in message.reactions)
                addReactionView(inflater, reaction)

            val size = message.reactions.size
            if(size in 1 until 18) //only up to 17 reactions + add_reaction button
                addAddReactionButton(inflater)
        }
    }

    /**
     * The shortcut reuses the item_reaction layout with emoji and count hidden; the hidden emoji
     * view is what hasTrailingShortcut checks. It is always appended last.
     */
    private fun addAddReactionButton(inflater: LayoutInflater) {
        val mMessage = this.mMessage ?: return
        val reactionView = inflater.inflate(R.layout.item_reaction, null, false)
        val emojiView = reactionView.findViewById<TextView>(R.id.reaction_emoji)
        val countView = reactionView.findViewById<TextView>(R.id.reaction_count)
        val addReactionView = reactionView.findViewById<ImageView>(R.id.add_reaction)
        emojiView.visibility = View.GONE
        countView.visibility = View.GONE
        addReactionView.visibility = View.VISIBLE
        reactionView.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button).setOnClickListener { view -> onAddReactionClick(this, mMessage, view) }
        reactionsFlex.addView(reactionView)
    }

    /**
     * Counts of 100 and above show the past_max_reactions text. A tap toggles based on
     * reaction.userReacted and a long press lists who reacted.
     */
    private fun addReactionView(inflater: LayoutInflater, reaction: Reaction) {
        val mMessage = this.mMessage ?: return

        val reactionView = inflater.inflate(R.layout.item_reaction, null, false)
        val emojiView = reactionView.findViewById<TextView>(R.id.reaction_emoji)
        val countView = reactionView.findViewById<TextView>(R.id.reaction_count)

        emojiView.text = reaction.emoji
        countView.text =
            if (reaction.count < 100) reaction.count.toString()
            else view.context.getString(R.string.past_max_reactions)

        if(reaction.userReacted)
            countView.setTextColor(view.context.getAttrColor(R.attr.reactionReacted))

        reactionView.findViewById<ShrinkableConstraintLayout>(R.id.reaction_button).run {
            setOnClickListener { view -> onReactionClick(reaction, this@ReactionableMessageHolder, mMessage, view) }
            setOnLongClickListener{ view ->
                onReactionLongClick(this@ReactionableMessageHolder, mMessage, reaction, view)
            }
        }

        // New reactions go just before the trailing add-reaction button; without one, -1 appends
        // at the end.
        reactionsFlex.addView(
            reactionView,
            if (hasTrailingShortcut()) reactionsFlex.childCount - 1 else -1
        )
    }

    /**
     * A last child without an emoji view yields null rather than GONE, so it does not count as the
     * shortcut.
     */
    private fun hasTrailingShortcut(): Boolean =
        reactionsFlex.childCount > 0 &&
            reactionsFlex.getChildAt(reactionsFlex.childCount - 1)
                .findViewById<TextView>(R.id.reaction_emoji)?.visibility == View.GONE

    companion object{
        /**
         * Displayed count at which the next increment switches the chip to the past_max_reactions
         * text.
         */
        const val MAX_REACTIONS: Int = 99

        /**
         * Reads userReacted from the Reaction captured when the chip was built, so the chosen
         * action reflects that object's state at tap time.
         */
        private fun onReactionClick(reaction: Reaction, holder: ReactionableMessageHolder, message: ChatMessage, @Suppress("UNUSED_PARAMETER") view: View){
            if (reaction.userReacted)
                holder.onEvent("on_remove_reaction", message.uid, message.unix, reaction.emoji, true)
            else
                holder.onEvent("on_add_reaction", message.uid, message.unix, reaction.emoji, true)
        }

        private fun onReactionLongClick(holder: ReactionableMessageHolder, message: ChatMessage, reaction: Reaction, @Suppress("UNUSED_PARAMETER") view: View) : Boolean{
            // Cancels an options sheet that the bubble's press may have scheduled, so the long
            // press opens only the reacted-users sheet.
            ChatOptionsSheet.cancelShow()
            val activity = holder.view.context as? AppCompatActivity
            activity?.let{
                UsersReactedSheet.createInstance(
                    message.cid,
                    message.unix,
                    message.uid,
                    reaction,
                    message.conversationType)
                    .show(it)
            }

            // Returning true consumes the long press, so no tap fires after it.
            return true
        }

        private fun onEmojiAddClick(holder: ReactionableMessageHolder, message: ChatMessage, emoji: String, @Suppress("UNUSED_PARAMETER") view: View){
            holder.onEvent("on_add_reaction", message.uid, message.unix, emoji, true)
        }

        private fun onEmojiRemoveClick(holder: ReactionableMessageHolder, message: ChatMessage, emoji: String, @Suppress("UNUSED_PARAMETER") view: View){
            holder.onEvent("on_remove_reaction", message.uid, message.unix, emoji, true)
        }

        private fun onAddReactionClick(holder: ReactionableMessageHolder, message: ChatMessage, @Suppress("UNUSED_PARAMETER") view: View){
            val activity = holder.view.context as? AppCompatActivity
            // Nothing opens when the context is not an AppCompatActivity or the activity is
            // finishing.
            if(activity != null && !activity.isFinishing) {
                EmojiSelectorSheet.createInstance()
                    .withEmojiClick{ emoji ->
                        holder.onEvent("on_add_reaction", message.uid, message.unix, emoji, false)
                    }
                    .show(activity)
            }
        }
    }
}
