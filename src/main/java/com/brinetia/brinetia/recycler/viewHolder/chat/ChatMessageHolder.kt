/*
 * Binds a chat message to a recycled row. The holder's onBind sets the background, then hands the
 * message and its views to the companion helpers, which other callers can also use with their own
 * views. typesetChatMessage fills in the name, time, text or gif, name colour, text size and
 * avatar. setOnlineStatus picks the presence dot and, while the sender is still online for a
 * limited time, posts a re-check on the holder's main-thread Handler. setUpLoyaltyAvatarFrame
 * shows a ring and badge for three loyalty levels. The Handler persists across binds, so each
 * status update and onRecycle clear its pending callbacks first.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.emoji.Emojis
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.views.chat.BrinetiaGifView

class ChatMessageHolder(
        view: View,
        onEvent: (type: String, pid: String, cid: Long, message: String, isFriendRequest: Boolean) -> Unit
) : ReactionableMessageHolder(view, onEvent) {

    private val nameView: TextView = view.findViewById(R.id.name)
    private val timeView: TextView = view.findViewById(R.id.time)
    private val avatarView: ImageView = view.findViewById(R.id.avatar)

    private val messageView: TextView? = view.findViewById(R.id.message)
    private val gifView: BrinetiaGifView? = view.findViewById(R.id.gif)

    /**
     * Captured once from the layout's original size, so every bind resets to this base instead of
     * compounding an emoji scale left by an earlier message on the same recycled view.
     */
    private val textSize: Float = messageView?.textSize ?: 0F

    /**
     * Bound to the main looper, so delayed online-status re-checks run on the UI thread, where
     * views may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Looked up on first use; the frame and badge are only looked up when the loyalty feature is
     * enabled.
     */
    private val onlineDot by lazy { view.findViewById<ImageView>(R.id.online_dot) }
    private val avatarFrame by lazy { view.findViewById<ImageView>(R.id.avatar_frame) }
    private val avatarBadge by lazy { view.findViewById<ImageView>(R.id.avatar_badge) }

    override fun onBind(message: ChatMessage?) {
        super.onBind(message)
        backgroundView.setBackgroundColor(getAttrColor(view.context, R.attr.colorBackgroundDark))

        // A null message leaves only super.onBind and the background applied.
        message?.let {
            typesetChatMessage(it, nameView, timeView, messageView, avatarView, gifView, textSize)
            setOnlineStatus(it, handler, onlineDot)
            if (FeatureManager.checkEnabled("loyalty_status")) {
                setUpLoyaltyAvatarFrame(it, avatarFrame, avatarBadge)
            }
        }
    }

    /**
     * Drops any pending online-status re-check so it cannot redraw the dot after the row is
     * reused; callers must invoke this when the row is recycled.
     */
    fun onRecycle() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        fun typesetChatMessage(
                message: ChatMessage,
                nameView: TextView,
                timeView: TextView,
                messageView: TextView?,
                avatarView: ImageView,
                gifView: BrinetiaGifView?,
                textSize: Float,
                emojiScale: Boolean = true
        ) {
            val context = nameView.context
            nameView.text = message.name
            timeView.text = message.time

            // 0 is a text message, 1 is a gif message
            when (message.messageType) {
                0 -> messageView?.text = if (message.isDeleted()) {
                    StringHelper.insertColoredString(
                            context,
                            context.getString(R.string.chat_message_deleted),
                            message.deleted,
                            R.attr.colorSemiLightText,
                            false
                    )
                } else {
                    ChatMessage.getLinkedMessage(message, nameView.context)
                }
                // Prefers an already loaded gif object; otherwise falls back to loading by gifId,
                // and does nothing when that id is empty.
                1 -> message.gif?.let { gifView?.updateMedia(it) } ?: if (message.gifId.isNotEmpty()) gifView?.setGifId(message.gifId) else {}
            }
            // Link movement lets taps on the link spans in the text reach their click handlers.
            messageView?.movementMethod = LinkMovementMethod.getInstance()

            val creatorColor = message.creatorColor
            // Developer status wins over a creator colour, so a developer who also has a creator
            // colour still gets colorAccent.
            val textColor = when {
                message.isDev -> getAttrColor(context, R.attr.colorAccent)
                creatorColor != null -> creatorColor
                else -> getAttrColor(context, R.attr.colorPrimaryText)
            }

            nameView.setTextColor(textColor)
            // Emoji messages get CHAT_EMOJI_SCALE times the base size when emojiScale is on; a
            // 40px base becomes 120px.
            messageView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (Emojis.isEmoji(message.message) && emojiScale) textSize * CHAT_EMOJI_SCALE else textSize)

            //reset the profile image
            avatarView.setImageDrawable(null)
            // The clear above keeps a recycled row from showing the previous sender's avatar until
            // this load finishes.
            ImageHelper.displayImageFromUrl(message.avatar, avatarView)
        }

        fun setOnlineStatus(message: ChatMessage, handler: Handler, onlineDot: ImageView) {
            // Cleared first so repeated binds and the self-rescheduling below leave at most one
            // pending re-check.
            handler.removeCallbacksAndMessages(null)
            val context = onlineDot.context
            val timeLeft = message.timeLeftOnline()
            // The local user is always shown online, with no re-check scheduled.
            if (message.uid == UserManager.localUser()?.uid) {
                onlineDot.setImageDrawable(createDrawable(context, R.attr.icon_online_dot))
            } else if (timeLeft > 0) {
                onlineDot.setImageDrawable(createDrawable(context, R.attr.icon_online_dot))
                // timeLeft is used as a delay in milliseconds; 30000 re-runs this check in 30
                // seconds, which shows the offline dot once timeLeftOnline is no longer positive.
                handler.postDelayed({ setOnlineStatus(message, handler, onlineDot) }, timeLeft)
            } else {
                onlineDot.setImageDrawable(createDrawable(context, R.attr.icon_offline_dot))
            }
        }

        fun setUpLoyaltyAvatarFrame(message: ChatMessage, frame: ImageView, badge: ImageView) {
            val context = frame.context
            // Hide the loyalty frame unless the level is silver, gold or platinum
            if (message.loyaltyLevel != "silver"
                    && message.loyaltyLevel != "gold"
                    && message.loyaltyLevel != "platinum") {

                frame.visibility = View.GONE
                badge.visibility = View.GONE
            } else {
                // Only the three listed levels reach here, so the when needs no else branch.
                when (message.loyaltyLevel) {
                    "platinum" -> {
                        frame.setImageDrawable(createDrawable(context, R.drawable.avatar_loyalty_platinum_ring))
                        badge.setImageDrawable(createDrawable(context, R.drawable.avatar_loyalty_platinum_badge))
                    }
                    "gold" -> {
                        frame.setImageDrawable(createDrawable(context, R.drawable.avatar_loyalty_gold_ring))
                        badge.setImageDrawable(createDrawable(context, R.drawable.avatar_loyalty_gold_badge))
                    }
                    "silver" -> {
                        frame.setImageDrawable(createDrawable(context, R.drawable.avatar_loyalty_silver_ring))
                        badge.setImageDrawable(createDrawable(context, R.drawable.avatar_loyalty_silver_badge))
                    }
                }
                frame.visibility = View.VISIBLE
                badge.visibility = View.VISIBLE
            }
        }

        /**
         * An Int factor, promoted to Float when multiplied with textSize.
         */
        const val CHAT_EMOJI_SCALE: Int = 3
    }
}

/**
 * These private wrappers let the companion helpers call the Context extensions with the context
 * passed as an argument.
 */
private fun getAttrColor(context: android.content.Context, id: Int) = context.getAttrColor(id)
private fun createDrawable(context: android.content.Context, id: Int) = context.createDrawable(id)
