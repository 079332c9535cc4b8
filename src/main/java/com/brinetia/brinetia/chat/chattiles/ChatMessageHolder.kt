/*
 * Fills in one chat-message row of a list: the sender's name, time, text or GIF, avatar, online
 * dot and optional loyalty ring and badge. The bind call runs the three companion helpers in turn,
 * each of which writes straight into views that it is handed, so other holders can reuse them. A
 * single Handler per holder carries the delayed online-status refresh. That refresh keeps running
 * until onRecycle or the next bind clears it.
 */
package com.brinetia.brinetia.chat.chattiles

import android.os.Handler
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.chat.chatviews.BrinetiaGifView
import com.brinetia.brinetia.emoji.Emojis
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager

class ChatMessageHolder(
    view: View,
    onEvent: (eventType: String, messageId: String, messageTs: Long, msg: String, isAlert: Boolean) -> Unit
) : ReactionableMessageHolder(view, onEvent) {

    private val nameView = view.findViewById<TextView>(R.id.name)
    private val timeView = view.findViewById<TextView>(R.id.time)
    private val avatarView = view.findViewById<ImageView>(R.id.avatar)
    private val messageView = view.findViewById<TextView>(R.id.message)
    private val gifView = view.findViewById<BrinetiaGifView>(R.id.gif)
    /**
     * Taken once, when the holder is built, so the emoji scale-up below always starts from the
     * layout's own size and never compounds across rebinds; if the message view is missing this is
     * 0f.
     */
    private val textSize = messageView?.textSize ?: 0f
    /**
     * Shared with setOnlineStatus, so any pending refresh for an earlier message can be cancelled
     * on this one handler.
     */
    private val handler = Handler()
    private val onlineDot: ImageView by lazy { view.findViewById<ImageView>(R.id.online_dot) }
    private val avatarLoyaltyFrame: ImageView by lazy { view.findViewById<ImageView>(R.id.avatar_frame) }
    private val avatarLoyaltyBadge: ImageView by lazy { view.findViewById<ImageView>(R.id.avatar_badge) }

    /**
     * Calls super first, then paints the background; a null message leaves every other view as it
     * was before.
     */
    override fun onBind(message: ChatMessage?) {
        super.onBind(message)
        getBackgroundView().setBackgroundColor(getView().context.getAttrColor(R.attr.colorBackgroundDark))
        message?.also {
            typesetChatMessage(
                it,
                nameView,
                timeView,
                messageView,
                avatarView,
                gifView,
                textSize
            )
            setOnlineStatus(it, handler, onlineDot)

            // The loyalty frame and badge are only touched when this flag is on, so with it off
            // they keep whatever the layout or an earlier bind set.
            if (FeatureManager.checkEnabled("loyalty_status")) {
                setUpLoyaltyAvatarFrame(it, avatarLoyaltyFrame, avatarLoyaltyBadge)
            }
        }
    }

    /**
     * Drops any pending online-status refresh so that a recycled row is not redrawn later for the
     * message it used to show.
     */
    fun onRecycle() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val CHAT_EMOJI_SCALE = 3

        /**
         * Clears earlier callbacks first, so only one refresh per handler is ever waiting. The
         * local user always gets the online dot. Another user with time left gets the online dot
         * and a re-check after timeLeftOnline milliseconds, which then falls through to the
         * offline dot once the time has run out.
         */
        fun setOnlineStatus(message: ChatMessage, handler: Handler, view: ImageView) {
            handler.removeCallbacksAndMessages(null)
            val context = view.context
            val timeLeftOnline = message.timeLeftOnline()
            view.setImageDrawable(
                when {
                    (message.uid == UserManager.localUser()?.uid) ->
                        context.createDrawable(R.attr.icon_online_dot)
                    (timeLeftOnline > 0) -> {
                        view.setImageDrawable(context.createDrawable(R.attr.icon_online_dot))
                        handler.postDelayed(
                            { setOnlineStatus(message, handler, view) },
                            timeLeftOnline
                        )
                        // Leaves early because the online drawable is already set, so the outer
                        // setImageDrawable is skipped for this branch.
                        return
                    }
                    else ->
                        context.createDrawable(R.attr.icon_offline_dot)
                }
            )

        }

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

            // Type 0 is text and type 1 is a GIF; any other type leaves the message and GIF views
            // untouched.
            when (message.messageType) {
                0 -> {
                    messageView?.text = when {
                        // A deleted message shows the deleted-message string built with the
                        // message's deleted value in the semi-light text colour, in place of the
                        // linked text.
                        message.isDeleted -> StringHelper.insertColoredString(
                            context,
                            context.getString(R.string.chat_message_deleted),
                            message.deleted,
                            R.attr.colorSemiLightText,
                            false
                        )
                        else -> ChatMessage.getLinkedMessage(message, nameView.context)
                    }
                }
                // A loaded gif object wins over gifId; with neither, the GIF view keeps what it
                // last showed.
                1 -> when {
                    (message.gif != null) -> gifView?.showGif(message.gif!!)
                    (message.gifId.isNotEmpty()) -> gifView?.showGif(message.gifId)
                    else -> Unit
                }
            }

            // Needed so that the links built by getLinkedMessage respond to taps.
            messageView?.movementMethod = LinkMovementMethod.getInstance()

            nameView.setTextColor(
                when {
                    // Order of checks: a dev always gets the accent colour, even when a creator
                    // colour is set.
                    message.isDev -> context.getAttrColor(R.attr.colorAccent)
                    (message.creatorColor != null) -> message.creatorColor!!
                    else -> context.getAttrColor(R.attr.colorPrimaryText)
                }
            )
            // Emoji-only text is drawn at three times the base size when emojiScale is on: a 40px
            // base becomes 120px, and the next plain message goes back to 40px.
            messageView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                when {
                    (Emojis.isEmoji(message.message) && emojiScale) -> textSize * CHAT_EMOJI_SCALE
                    else -> textSize
                }
            )

            // Prevent the avatar from displaying the previous avatar image due to view recycling
            avatarView.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(message.avatar, avatarView)
        }

        fun setUpLoyaltyAvatarFrame(
            message: ChatMessage,
            frame: ImageView,
            badge: ImageView
        ) {
            val context = frame.context
            // Only "silver", "gold" and "platinum" show the ring and badge; any other value, null
            // included, hides both and leaves their old drawables in place.
            val visibility = when (message.loyaltyLevel) {
                "silver",
                "gold",
                "platinum" -> {

                    when (message.loyaltyLevel) {
                        "silver" -> {
                            frame.setImageDrawable(
                                context.createDrawable(R.drawable.avatar_loyalty_silver_ring)
                            )
                            badge.setImageDrawable(
                                context.createDrawable(R.drawable.avatar_loyalty_silver_badge)
                            )
                        }
                        "gold" -> {
                            frame.setImageDrawable(
                                context.createDrawable(R.drawable.avatar_loyalty_gold_ring)
                            )
                            badge.setImageDrawable(
                                context.createDrawable(R.drawable.avatar_loyalty_gold_badge)
                            )
                        }
                        "platinum" -> {
                            frame.setImageDrawable(
                                context.createDrawable(R.drawable.avatar_loyalty_platinum_ring)
                            )
                            badge.setImageDrawable(
                                context.createDrawable(R.drawable.avatar_loyalty_platinum_badge)
                            )
                        }
                    }

                    View.VISIBLE
                }
                else -> View.GONE
            }

            frame.visibility = visibility
            badge.visibility = visibility
        }
    }
}
