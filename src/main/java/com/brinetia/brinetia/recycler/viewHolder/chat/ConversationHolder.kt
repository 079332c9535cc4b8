/*
 * Binds a Conversation to a chat-feed row that shows the partner's name, online status, last game
 * or level, avatar and an optional loyalty ring and badge, and opens PrivateChatActivity when the
 * row is tapped. RecyclerView reuses holders, so onBind sets visibility and content again on each
 * call instead of relying on earlier state. The click listener captures the bound conversation and
 * its context and calls openPrivateChat. openPrivateChat does its work inside the callback it
 * passes to UserManager.promptSignupWall.
 */
package com.brinetia.brinetia.recycler.viewHolder.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.TimeStrings
import com.brinetia.brinetia.view.activity.chat.PrivateChatActivity
import java.util.Locale

class ConversationHolder (view: View) : RecyclerView.ViewHolder(view), ChatFeedHolder {

    private val rootView: View = view

    val view: View
        get() = rootView

    private val nameView: TextView = view.findViewById(R.id.name)
    private val statusCircle: ImageView = view.findViewById(R.id.status_circle)
    private val statusWord: TextView = view.findViewById(R.id.status_word)
    private val gameIcon: ImageView = view.findViewById(R.id.game_icon)
    private val gameName: TextView = view.findViewById(R.id.game_name)
    private val lastPlayed: TextView = view.findViewById(R.id.last_played)

    private val avatar: ImageView = view.findViewById(R.id.avatar)
    private val shrinkable: ShrinkableConstraintLayout = view.findViewById(R.id.shrinkable)


    /**
     * Everything in the lambda is the callback handed to UserManager.promptSignupWall, so the
     * unmute, the analytics event and the navigation happen only when that call invokes it. The
     * whole Conversation travels as the "conversation" extra, and the slide-from-bottom transition
     * is applied only when the context is an Activity.
     */
    private fun openPrivateChat(context: Context, conversation: Conversation, view: View) {
        // Guests must pass the signup wall before opening the chat
        UserManager.promptSignupWall(context, "GUEST_CONVERT_CHAT") {
            MuteManager.unmuteRoom(conversation.cid, 0)
            Analytics.logEvent("CONVERSATION_TO_PRIVATE_CHAT", context)

            val intent = Intent(context, PrivateChatActivity::class.java)
            intent.putExtra("conversation", conversation)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

    override fun onBind(conversation: Conversation) {

        // The name is set outside the context block; every other view is set only inside it.
        nameView.text = conversation.pName
        rootView.context?.let { context ->
            nameView.setTextColor(
                if (conversation.isDev) {
                    context.getAttrColor(R.attr.colorAccent)
                } else {
                    context.getAttrColor(R.attr.colorBodyText)
                }
            )

            if (conversation.pOnline) {
                statusCircle.setImageResource(context.getResourceId(R.attr.icon_online_dot))
                statusWord.text = context.getString(R.string.online)
            } else {
                statusCircle.setImageResource(context.getResourceId(R.attr.icon_offline_dot))
                statusWord.text = context.getString(R.string.offline)
            }

            // The last-game line needs both a non-empty game name and a non-zero timestamp.
            // Otherwise the level is shown if it is non-zero, and if not, the whole line is
            // hidden. For example, game "chess" with time 0 and level 5 falls to the level branch,
            // which hides the icon and the time.
            if (conversation.pLastGame != "" && conversation.pLastGameTime != 0L) {
                gameIcon.visibility = View.VISIBLE
                gameName.visibility = View.VISIBLE
                val gameText = conversation.pLastGame.uppercase(Locale.getDefault())
                gameName.text = gameText
                lastPlayed.visibility = View.VISIBLE
                // While the player is in the game right now, the time reads "now" instead of a
                // relative last-online string.
                lastPlayed.text = if (conversation.pOnlineGame)
                    context.getString(R.string.now)
                else
                    TimeStrings.lastOnline(context, conversation.pLastGameTime)
            } else if (conversation.pLevel != 0) {
                gameIcon.visibility = View.GONE
                lastPlayed.visibility = View.GONE
                gameName.visibility = View.VISIBLE
                gameName.text = StringHelper.insertString(context.getString(R.string.player_level), conversation.pLevel.toString())
            } else {
                gameIcon.visibility = View.GONE
                gameName.visibility = View.GONE
                lastPlayed.visibility = View.GONE
            }

            // Clearing first keeps a reused row from showing the previous conversation's avatar
            // while the new URL loads.
            avatar.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(conversation.pAvatar, avatar)

            // The listener is replaced on each bind, so a tap opens the conversation currently
            // bound to this row.
            shrinkable.setOnClickListener {
                openPrivateChat(context, conversation, it)
            }

            // Only execute the following code if the loyalty_status feature is enabled
            if (FeatureManager.checkEnabled("loyalty_status")) {
                // These views are looked up on each bind rather than held as fields. When the
                // feature is off, they are not touched here.
                val avatarFrame = rootView.findViewById<ImageView>(R.id.avatar_frame)
                val avatarBadge = rootView.findViewById<ImageView>(R.id.avatar_badge)

                // Set visibility to GONE if the player's loyaltyLevel is not one of the supported ones
                if (conversation.loyaltyLevel == "silver" || conversation.loyaltyLevel == "gold" || conversation.loyaltyLevel == "platinum") {
                    when (conversation.loyaltyLevel) {
                        "silver" -> {
                            avatarFrame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_silver_ring))
                            avatarBadge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_silver_badge))
                        }
                        "gold" -> {
                            avatarFrame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_gold_ring))
                            avatarBadge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_gold_badge))
                        }
                        "platinum" -> {
                            avatarFrame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_platinum_ring))
                            avatarBadge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_platinum_badge))
                        }
                    }
                    avatarFrame.visibility = View.VISIBLE
                    avatarBadge.visibility = View.VISIBLE
                } else {
                    avatarFrame.visibility = View.GONE
                    avatarBadge.visibility = View.GONE
                }
            }
        }
    }

}
