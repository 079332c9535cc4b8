/*
 * Binds one conversation row. It shows the partner's name, highlighting dev accounts, and the
 * online state. A three-way branch chooses between the last game played, the player's level, or
 * neither. The avatar loads through ImageLoader, and a tap unmutes the room and opens
 * PrivateChatActivity with the Conversation passed as a Serializable extra. All values come from
 * fields computed when the Conversation was parsed, so the online and "now" labels reflect parse
 * time, not bind time.
 */
package com.brinetia.shared.chatfeed.chatfeedtiles

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.game.MuteManager
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.privatechat.PrivateChatActivity
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.stringutils.TimeStrings
import com.brinetia.shared.views.ShrinkableConstraintLayout
import com.nostra13.universalimageloader.core.ImageLoader

class ConversationHolder(val view : View) : RecyclerView.ViewHolder(view), ChatFeedHolder {

    private val nameView : TextView = view.findViewById(R.id.name)
    private val statusCircleView : ImageView = view.findViewById(R.id.status_circle)
    private val statusWordView : TextView = view.findViewById(R.id.status_word)
    private val gameIconView : ImageView = view.findViewById(R.id.game_icon)
    private val gameNameView : TextView = view.findViewById(R.id.game_name)
    private val timeView : TextView = view.findViewById(R.id.last_played)
    private val avatarView : ImageView = view.findViewById(R.id.avatar)
    private val shrinkableView : ShrinkableConstraintLayout = view.findViewById(R.id.shrinkable)

    override fun onBind(conversation: Conversation) {

        nameView.text = conversation.pName

        // The name is already set at this point; if the context is null, every other view keeps
        // its previous binding.
        val context = view.context ?: return
        nameView.setTextColor(ContextCompat.getColor(context,
                if (conversation.isDev) R.color.colorAccent
                else R.color.colorBodyText))

        if (conversation.pOnline) {
            statusCircleView.setImageResource(R.drawable.circle_green)
            statusWordView.text = context.getString(R.string.online)
        } else {
            statusCircleView.setImageResource(R.drawable.circle_gray)
            statusWordView.text = context.getString(R.string.offline)
        }

        // Missing game data means an empty name or a zero time. Then, at level 0, all three game
        // views are hidden; at any other level only the "game_level" text shows, e.g. level 7
        // fills the string with "7". With a game, the icon, the name and the time are all shown.
        if (conversation.pLastGame == "" || conversation.pLastGameTime == 0L) {
            if (conversation.pLevel == 0) {
                gameIconView.visibility = View.GONE
                gameNameView.visibility = View.GONE
                timeView.visibility = View.GONE
            } else {
                gameIconView.visibility = View.GONE
                timeView.visibility = View.GONE

                gameNameView.visibility = View.VISIBLE
                gameNameView.text = StringHelper.insertString(
                        context.getString(R.string.game_level),
                        conversation.pLevel.toString()
                )
            }
        } else {
            gameIconView.visibility = View.VISIBLE
            gameNameView.visibility = View.VISIBLE
            // toUpperCase uses the default locale.
            gameNameView.text = conversation.pLastGame.toUpperCase()
            timeView.visibility = View.VISIBLE
            // "now" appears when the last game was within 90 seconds of parse time; otherwise
            // TimeStrings formats pLastGameTime.
            timeView.text = if (conversation.pOnlineGame) context.getString(R.string.now)
                            else TimeStrings.lastOnline(context,
                            conversation.pLastGameTime)
        }

        val options = ImageHelper.getImageOptionsForAvatar()
        // Clearing the image and cancelling the pending task stop a recycled row from briefly
        // showing, or later receiving, the previous conversation's avatar.
        avatarView.setImageDrawable(null)
        ImageLoader.getInstance().cancelDisplayTask(avatarView)
        ImageLoader.getInstance().displayImage(conversation.pAvatar, avatarView, options)

        shrinkableView.setOnClickListener {
            // The room for this cid is unmuted before the chat opens.
            MuteManager.unmuteRoom(conversation.cid, 0)
            Analytics.logEvent("CONVERSATION_TO_PRIVATE_CHAT", context)
            val i = Intent(context, PrivateChatActivity::class.java)
            // The whole Conversation travels as a Serializable extra, so the chat screen receives
            // a copy of the row as it was at parse time.
            i.putExtra("conversation", conversation)
            context.startActivity(i)
            (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }
}
