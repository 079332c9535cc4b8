/*
 * Binds one pending join request row and wires its confirm and decline buttons to the adapter's
 * shared request manager. The row shows the requester's name, level, message and avatar. Each
 * button logs an analytics event, shows a loading state and sends the request. On success it tells
 * the adapter the uid was processed, calls removeLoad(false) and shows a toast with the
 * requester's name. On failure it shows an error dialog and calls removeLoad(true).
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomrequests

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.RequesterRoomUser
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.pressableviews.PressableButton
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class JoinRequestHolder(view: View, private val adapter: JoinRequestAdapter) : SimpleViewHolder<RequesterRoomUser>(view) {
    private val avatar      : ImageView             = view.findViewById(R.id.request_avatar)
    private val username    : TextView              = view.findViewById(R.id.request_username)
    private val level       : TextView              = view.findViewById(R.id.request_level)
    private val message     : TextView              = view.findViewById(R.id.request_message)
    private val confirmButton: PressableButton   = view.findViewById(R.id.confirm_button)
    private val declineButton : PressableButton  = view.findViewById(R.id.decline_button)

    override fun onBind(item: RequesterRoomUser) {
        username.text = item.getName()

        // The game_room_level string resource is passed with the level number to
        // StringHelper.insertString, which builds the label.
        level.text = StringHelper.insertString(
            itemView.context.getString(R.string.game_room_level),
            item.roomGameLevel.toString()
        )

        message.text = item.requestMessage

        // Recycled holders keep their old drawable, so clearing it first stops a previous row's
        // avatar from showing while this URL loads.
        avatar.setImageDrawable(null)
        ImageHelper.displayImageFromUrl(item.avatarUrl, avatar)

        confirmButton.setOnClickListener {
            // The lambda uses `it`, the clicked view, for the toast context, so it does not depend
            // on which row the holder shows later.
            val onSuccess: () -> Unit = {
                adapter.notifyRequestProcessed(item.uid)
                confirmButton.removeLoad(false)

                Toast.makeText(
                    it.context,
                    StringHelper.insertString(it.context.getString(R.string.game_room_pending_confirmed), item.getName()),
                    Toast.LENGTH_SHORT
                ).show()
            }
            val onFailure: (String, String, Int) -> Unit = { errorDomain, errorMessage, errCode ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(it.context, errorDomain, errorMessage, errCode)
                confirmButton.removeLoad(true)
            }

            // getGameRoom can return null, and then the event is logged with a null bundle.
            Analytics.logEvent("GAME_ROOM_CONFIRM", UltraRoomManager.getGameRoom(item.cid)?.getBundle(), itemView.context)
            // The loading state starts before the call, and both callbacks end it.
            confirmButton.addLoad()
            adapter.requestManager.confirmRequest(it.context, item, onSuccess, onFailure)
        }
        // This mirrors the confirm path but uses the decline event, decline string and
        // declineRequest.
        declineButton.setOnClickListener {
            val onSuccess: () -> Unit = {
                adapter.notifyRequestProcessed(item.uid)
                declineButton.removeLoad(false)

                Toast.makeText(
                    it.context,
                    StringHelper.insertString(it.context.getString(R.string.game_room_pending_declined), item.getName()),
                    Toast.LENGTH_SHORT
                ).show()
            }
            val onFailure: (String, String, Int) -> Unit = { errorDomain, errorMessage, errCode ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(it.context, errorDomain, errorMessage, errCode)
                declineButton.removeLoad(true)
            }

            Analytics.logEvent("GAME_ROOM_DECLINE", UltraRoomManager.getGameRoom(item.cid)?.getBundle(), itemView.context)
            declineButton.addLoad()
            adapter.requestManager.declineRequest(it.context, item, onSuccess, onFailure)
        }
    }

}
