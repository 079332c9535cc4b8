/*
 * Supplies and handles the two option menus a room member sees and hides the request button for
 * them. The chat menu is a mute or unmute toggle plus room details, and the details menu is report
 * then leave, with report left out for general rooms. Each selection handler maps a position back
 * onto the list its getter built, so the two must keep the same order. Leaving goes through a
 * confirmation dialog whose button calls confirmLeaveRoom. That shows loading on the button, asks
 * the current chat room manager to leave, then mutes the room and closes the screen on success, or
 * restores the button and shows an error.
 */
package com.brinetia.brinetia.model.models.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.game.MuteManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.chat.GameRoomDetailsActivity
import com.brinetia.brinetia.view.dialog.chat.ReportDialog
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import org.json.JSONObject

class MemberRoomUser(data: JSONObject) : ChatRoomUser(data) {

    /**
     * Index 0 is the toggle, labelled by the current muted flag, and index 1 opens details;
     * onChatSpinnerOptionSelected depends on this order.
     */
    override fun getChatSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean) =
        arrayOf(
            context.getString(if (muted) R.string.unmute else R.string.mute),
            context.getString(R.string.game_room_details)
        ).toList()

    /**
     * A general room gets one entry (leave, at 0); any other room gets report at 0 and leave at 1.
     */
    override fun getDetailsSpinnerOptions(context: Context, gameRoom: GameRoom, muted: Boolean) =
        if (gameRoom is GameRoom.GeneralGameRoom)
            listOf(context.getString(R.string.game_room_leave_room))
        else
            listOf(
                context.getString(R.string.option_report),
                context.getString(R.string.game_room_leave_room)
            )

    override fun onChatSpinnerOptionSelected(context: Context, gameRoom: GameRoom, position: Int, muted: Boolean) {
        // Position 0 acts according to muted, so the flag passed here must match the one used to
        // build the labels, or the action is the opposite of the text shown.
        if (position == 0 && muted) {
            // The analytics bundle is looked up by this user's cid; if no room is found, a null
            // bundle is passed.
            Analytics.logEvent("GAME_ROOM_UNMUTE",
                UltraRoomManager.getGameRoom(cid)?.bundle,
                context)
            MuteManager.unmuteRoom(gameRoom.roomId, 2)
        } else if (position == 0 && !muted) {
            Analytics.logEvent("GAME_ROOM_MUTE",
                UltraRoomManager.getGameRoom(cid)?.bundle,
                context)
            MuteManager.muteRoom(gameRoom.roomId, 2)
        } else if (position == 1) {
            // Position 1 opens the details screen with both the room id and the room object as
            // extras; any other position does nothing.
            val intent = Intent(context, GameRoomDetailsActivity::class.java)
            intent.putExtra("room_id_arg", gameRoom.roomId)
            intent.putExtra("room_arg", gameRoom)
            context.startActivity(intent)
            if (context is Activity)
                // The slide-up transition is applied only when the context is an Activity.
                context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

    override fun onDetailsSpinnerOptionSelected(
        context: Context,
        gameRoom: GameRoom,
        position: Int,
        muted: Boolean
    ) {
        // general rooms have no report option, so their first entry is "leave"
        val newPos = position + (if (gameRoom is GameRoom.GeneralGameRoom) 1 else 0)

        // For example, in a general room position 0 gives newPos 1 (leave); in another room 0
        // gives report and 1 gives leave. Other values are ignored.
        when (newPos) {
            // Opens the report dialog with four reasons; a null creatorUid is passed as an empty
            // string.
            0 -> ReportDialog(
                context,
                4,
                gameRoom.roomId,
                gameRoom.creatorUid ?: "",
                gameRoom.title,
                null,
                listOf(
                    R.string.reason_offensive_title,
                    R.string.reason_spam_links,
                    R.string.reason_hate,
                    R.string.reason_sex
                )
            ).apply {
                // pid is set on the dialog after construction and before show.
                this.pid = gameRoom.pid
            }.show()
            1 -> showLeaveDialog(context, gameRoom)
        }
    }

    override fun setUpRequestButton(
        activity: Activity,
        button: View,
        image: ImageView,
        gameRoom: GameRoom
    ) {
        // The button and its image are removed from the layout, and the button is also disabled
        // and made unclickable.
        button.visibility = View.GONE
        image.visibility = View.GONE
        button.isEnabled = false
        button.isClickable = false
    }

    /**
     * Logs GAME_ROOM_LEAVE when the dialog appears; the confirmed leave is logged separately in
     * confirmLeaveRoom.
     */
    private fun showLeaveDialog(context: Context, gameRoom: GameRoom) {
        // Passes the clicked view on so confirmLeaveRoom can show and clear a loading state on it.
        val leaveRoomListener = View.OnClickListener {
            confirmLeaveRoom(this, context, gameRoom, it)
        }

        Analytics.logEvent("GAME_ROOM_LEAVE",
            UltraRoomManager.getGameRoom(cid)?.bundle,
            context)

        // create dialog
        val dialog = SimpleDialog(
            context,
            "GAME_ROOM_LEAVE",
            context.getString(R.string.game_room_leave_title),
            StringHelper.insertString(
                context.getString(
                    if (gameRoom.isPrivate)
                        R.string.game_room_leave_desc_private
                    else
                        R.string.game_room_leave_desc_open
                ),
                gameRoom.title
            ),
            context.getString(R.string.game_room_leave_button),
            context.getString(R.string.block_no),
            leaveRoomListener
        )
        // Touches outside the dialog do not dismiss it, so it closes only through its buttons.
        dialog.setCancellableOnTouchOutside(false)
        dialog.show()
    }

    companion object {
        /**
         * Lives in the companion object, so the member is passed in explicitly to reach its cid.
         */
        private fun confirmLeaveRoom(
            member: MemberRoomUser,
            context: Context,
            gameRoom: GameRoom,
            view: View
        ) {
            // On success, clears the loading state, mutes the room so no more messages show, and,
            // for an Activity context, marks the current chat manager finished and closes the
            // screen with a slide-down.
            val onFinish: () -> Unit = {
                if (view is ShrinkableBrinetiaButton && view.isWaiting)
                    view.removeLoad(false)

                // mute room, not show any more messages and finish activity
                MuteManager.muteRoom(gameRoom.roomId, 2)
                if (context is Activity) {
                    // The manager is flagged before finish() so it is already marked when the
                    // screen closes.
                    UltraRoomManager.currentGameChatRoomManager?.finishChat = true
                    context.finish()
                    context.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
                }
            }

            // Acts only when the view is a ShrinkableBrinetiaButton still waiting; otherwise the
            // error is not shown.
            val onError: (String, String, Int) -> Unit = { domain, subDomain, err ->
                if (view is ShrinkableBrinetiaButton && view.isWaiting) {
                    view.removeLoad(true)
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        view.context,
                        domain,
                        subDomain,
                        err
                    )
                }
            }

            Analytics.logEvent(
                "GAME_ROOM_LEAVE_CONFIRM",
                UltraRoomManager.getGameRoom(member.cid)?.bundle,
                context
            )

            (view as? ShrinkableBrinetiaButton)?.addLoad()
            // Loading is added before the request so isWaiting is true when a callback runs. If
            // there is no current chat room manager, no request is made and neither callback runs.
            UltraRoomManager.currentGameChatRoomManager?.leaveGameRoom(context, gameRoom, onFinish, onError)
        }
    }
}
