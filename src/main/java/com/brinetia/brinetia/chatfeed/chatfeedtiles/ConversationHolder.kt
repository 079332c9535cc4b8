/*
 * Binds a regular conversation tile in the chat feed. It fills in the partner's name, coloured by
 * developer status, an online/offline dot and word, and a single line showing either the last game
 * played and when, or a level. It then loads the avatar from a URL and, when the loyalty_status
 * feature is on, a loyalty ring and badge. Tapping the tile unmutes the conversation's room, logs
 * an analytics event and opens PrivateChatActivity with the Conversation as an extra. Each bind
 * overwrites the views' visibility, because holders are reused for different conversations.
 */
package com.brinetia.brinetia.chatfeed.chatfeedtiles

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.privatechat.PrivateChatActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class ConversationHolder(val view: View): RecyclerView.ViewHolder(view), ChatFeedHolder {
    private val nameView: TextView = view.findViewById(R.id.name)
    private val statusCircleView: ImageView = view.findViewById(R.id.status_circle)
    private val statusWordView: TextView = view.findViewById(R.id.status_word)
    private val gameIconView: ImageView = view.findViewById(R.id.game_icon)
    private val gameNameView: TextView = view.findViewById(R.id.game_name)
    private val timeView: TextView = view.findViewById(R.id.last_played)
    private val avatarView: ImageView = view.findViewById(R.id.avatar)
    private val shrinkableView: ShrinkableConstraintLayout = view.findViewById(R.id.shrinkable)

    override fun onBind(conversation: Conversation) {
        nameView.text = conversation.pName
        view.context?.let { context ->
            nameView.setTextColor(context.getAttrColor(if(conversation.isDev) R.attr.colorAccent else R.attr.colorBodyText))
            // One branch picks both the dot icon and the status word, so the two always agree.
            val status = if(conversation.pOnline) {
                statusCircleView.setImageResource(context.getResourceId(R.attr.icon_online_dot))
                R.string.online
            } else {
                statusCircleView.setImageResource(context.getResourceId(R.attr.icon_offline_dot))
                R.string.offline
            }
            context.getString(status).let {
                statusWordView.text = it
            }
            val lastGame = conversation.pLastGame
            // The game row needs both a non-empty game name and a non-zero timestamp. While the
            // partner is in a game now, the word "now" replaces the relative last-online time.
            if (lastGame != "" && conversation.pLastGameTime != 0L) {
                gameIconView.visibility = View.VISIBLE
                gameNameView.visibility = View.VISIBLE
                gameNameView.text = lastGame.uppercase()
                timeView.visibility = View.VISIBLE
                val lastTimeStr = if (conversation.pOnlineGame) context.getString(R.string.now) else
                        TimeStrings.lastOnline(context, conversation.pLastGameTime)
                timeView.text = lastTimeStr
            } else if (conversation.pLevel == 0) {
                gameIconView.visibility = View.GONE
                gameNameView.visibility = View.GONE
                timeView.visibility = View.GONE
            } else {
                gameIconView.visibility = View.GONE
                timeView.visibility = View.GONE
                gameNameView.visibility = View.VISIBLE

                val levelStr = StringHelper.insertString(context.getString(R.string.game_level), conversation.pLevel.toString())
                gameNameView.text = levelStr
            }

            // The old drawable is cleared first so that a reused holder does not keep the previous
            // conversation's avatar while the new one is loaded.
            avatarView.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(conversation.pAvatar, avatarView)

            shrinkableView.setOnClickListener {
                MuteManager.unmuteRoom(conversation.cid, 0)
                Analytics.logEvent("CONVERSATION_TO_PRIVATE_CHAT", context)
                val i = Intent(context, PrivateChatActivity::class.java)
                            .putExtra("conversation", conversation)
                context.startActivity(i)

                (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }

            // When the feature is off, frame and badge are not touched and keep the visibility
            // they already had.
            if(FeatureManager.checkEnabled("loyalty_status")) {
                val frame = view.findViewById<ImageView>(R.id.avatar_frame)
                val badge = view.findViewById<ImageView>(R.id.avatar_badge)
                // Only these three levels show the ring and badge; any other value hides both.
                if (conversation.loyaltyLevel == "silver"
                    || conversation.loyaltyLevel == "gold"
                    || conversation.loyaltyLevel == "platinum") {
                    // The outer check limits this when to the three handled values, so every
                    // branch sets both drawables.
                    when (conversation.loyaltyLevel) {
                        "silver" -> {
                            frame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_silver_ring))
                            badge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_silver_badge))
                        }
                        "gold" -> {
                            frame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_gold_ring))
                            badge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_gold_badge))
                        }
                        "platinum" -> {
                            frame.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_platinum_ring))
                            badge.setImageDrawable(context.createDrawable(R.drawable.avatar_loyalty_platinum_badge))
                        }
                    }
                    frame.visibility = View.VISIBLE
                    badge.visibility = View.VISIBLE
                } else {
                    frame.visibility = View.GONE
                    badge.visibility = View.GONE
                }
            }
        }
    }
}
