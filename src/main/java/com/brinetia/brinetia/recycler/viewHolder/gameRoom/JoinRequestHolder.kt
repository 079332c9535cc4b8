/*
 * Binds one pending join request to a row showing the requester's name, level, message and avatar,
 * with confirm and decline buttons. A click logs an analytics event with the room's bundle, puts
 * the pressed button into its loading state, and hands the request to the adapter's request
 * manager. On success, the adapter is told that the request with that uid was processed, and a
 * toast names the requester. On failure, an error dialog shows the domain, message and code. Both
 * paths end with removeLoad on the same button.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameRoom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.user.RequesterRoomUser
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.recycler.adapter.gameRoom.JoinRequestAdapter
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * Keeps the adapter so the click handlers can reach its request manager and report processed
 * requests back to it.
 */
class JoinRequestHolder(view: View, private val adapter: JoinRequestAdapter): SimpleViewHolder<RequesterRoomUser>(view) {
    val view: View
    private val avatarImage: ImageView = view.findViewById(R.id.request_avatar)
    private val usernameText: TextView = view.findViewById(R.id.request_username)
    private val levelText: TextView = view.findViewById(R.id.request_level)
    private val messageText: TextView = view.findViewById(R.id.request_message)
    private val confirmButton: PressableButton = view.findViewById(R.id.confirm_button)
    private val declineButton: PressableButton = view.findViewById(R.id.decline_button)

    init {
        this.view = view
    }

    /**
     * The view argument is the clicked button, and its context builds the toast text, the toast
     * and the error dialog. When the manager has no room for the cid, gameRoom is null and the
     * event is logged with a null bundle.
     */
    private fun confirmJoinRequest(item: RequesterRoomUser, holder: JoinRequestHolder, view: View) {
        val gameRoom = UltraRoomManager.getGameRoom(item.cid)
        Analytics.logEvent("GAME_ROOM_CONFIRM", gameRoom?.bundle, holder.itemView.context)
        holder.confirmButton.addLoad()
        holder.adapter.requestManager.confirmRequest(view.context, item, {
            holder.adapter.notifyRequestProcessed(item.uid)
            holder.confirmButton.removeLoad(false)

            val toastText =
                StringHelper.insertString(view.context.getString(R.string.game_room_pending_confirmed), item.displayName)
            Toast.makeText(view.context, toastText, Toast.LENGTH_SHORT).show()
        }, { errDomain, errMessage, errCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(view.context, errDomain, errMessage, errCode)
            holder.confirmButton.removeLoad(true)})
    }

    /**
     * Follows confirmJoinRequest step for step and differs only in the event name, the manager
     * call and the toast string.
     */
    private fun declineJoinRequest(item: RequesterRoomUser, holder: JoinRequestHolder, view: View) {
        val gameRoom = UltraRoomManager.getGameRoom(item.cid)
        Analytics.logEvent("GAME_ROOM_DECLINE", gameRoom?.bundle, holder.itemView.context)
        holder.declineButton.addLoad()
        holder.adapter.requestManager.declineRequest(view.context, item, {
            holder.adapter.notifyRequestProcessed(item.uid)
            holder.declineButton.removeLoad(false)

            val toastText =
                StringHelper.insertString(view.context.getString(R.string.game_room_pending_declined), item.displayName)
            Toast.makeText(view.context, toastText, Toast.LENGTH_SHORT).show()
        }, { errDomain, errMessage, errCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(view.context, errDomain, errMessage, errCode)
            holder.declineButton.removeLoad(true)
        })
    }

    override fun onBind(item: RequesterRoomUser) {
        usernameText.text = item.displayName
        // The room game level is turned into text and inserted into the level string resource.
        levelText.text = StringHelper.insertString(StringInterpolator.getString(itemView.context,
            R.string.game_room_level),
            item.roomGameLevel.toString())
        messageText.text = item.requestMessage

        // Clearing the drawable first means a recycled row does not keep the previous requester's
        // avatar if the URL load sets no image.
        avatarImage.setImageDrawable(null)
        ImageHelper.displayImageFromUrl(item.avatarUrl, avatarImage)

        // Both listeners are set again on every bind, so they capture this bind's item and replace
        // listeners from an item the holder showed earlier.
        confirmButton.setOnClickListener {
            confirmJoinRequest(item, this, it)
        }

        declineButton.setOnClickListener {
            declineJoinRequest(item, this, it)
        }
    }
}
