/*
 * Implements a plain member's menus. The chat spinner mirrors the creator's mute and details
 * entries. The details spinner offers reporting and leaving the room, with reporting left out for
 * general rooms, and the join-request button is always hidden. Leaving goes through a confirmation
 * dialog whose confirm handler asks the current chat room manager to leave. On success it mutes
 * the room and closes the screen; on failure it shows an error dialog.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.userroommodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.dialogs.ReportDialog
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.game.MuteManager
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomdetails.GameRoomDetailsActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton
import org.json.JSONObject

class MemberRoomUser : ChatRoomUser {

    constructor(data: JSONObject): super(data)


    override fun getChatSpinnerOptions(context: Context, gameRoom: GameRoom, isMuted: Boolean): List<String> {
        return listOf(
            context.getString(if (isMuted) R.string.unmute else R.string.mute),
            context.getString(R.string.game_room_details)
        )
    }

    override fun getDetailsSpinnerOptions(
        context: Context,
        gameRoom: GameRoom,
        isMuted: Boolean
    ): List<String> {
        // onDetailsSpinnerOptionSelected treats index 0 as report and 1 as leave, so general
        // rooms, which have no report entry, get a list holding only leave.
        return (if (gameRoom is GameRoom.GeneralGameRoom) {
            listOf(context.getString(R.string.game_room_leave_room))
        } else {
            listOf(
                context.getString(R.string.option_report),
                context.getString(R.string.game_room_leave_room)
            )
        })
    }

    override fun onChatSpinnerOptionSelected(context: Context, gameRoom: GameRoom, optionIndex: Int, isRoomMuted: Boolean) {
        // Index 0 toggles mute according to isRoomMuted, the flag that also chose its label; index
        // 1 opens the details screen, and other indexes do nothing.
        if (optionIndex == 0 && isRoomMuted) {
            Analytics.logEvent("GAME_ROOM_UNMUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.unmuteRoom(gameRoom.roomId, 2)
        } else if (optionIndex == 0 && !isRoomMuted) {
            Analytics.logEvent("GAME_ROOM_MUTE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
            MuteManager.muteRoom(gameRoom.roomId, 2)
        } else if (optionIndex == 1) {
            val i = Intent(context, GameRoomDetailsActivity::class.java)
            i.putExtra("room_id_arg", gameRoom.roomId)
            i.putExtra("room_arg", gameRoom)
            context.startActivity(i)
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.nothing
                )
            }
        }
    }

    private fun leaveRoom(context: Context, gameRoom: GameRoom) {
        // The leave event is logged as soon as the dialog opens; a separate confirm event is
        // logged only when the user accepts.
        Analytics.logEvent("GAME_ROOM_LEAVE", UltraRoomManager.getGameRoom(cid)?.bundle, context)
        SimpleDialog(
            context,
            "GAME_ROOM_LEAVE",
            context.getString(R.string.game_room_leave_title),
            StringHelper.insertString(
                context.getString(
                    if (gameRoom.isPrivate) R.string.game_room_leave_desc_private
                    else R.string.game_room_leave_desc_open
                ),
                gameRoom.title
            ),
            context.getString(R.string.game_room_leave_button),
            context.getString(R.string.block_no),
            View.OnClickListener {
                // The loading spinner exists only on ShrinkableBrinetiaButton; on any other view b
                // is null and the load calls are skipped.
                val b = if (it is ShrinkableBrinetiaButton) it else null
                Analytics.logEvent("GAME_ROOM_LEAVE_CONFIRM", UltraRoomManager.getGameRoom(cid)?.bundle, context)
                b?.addLoad()
                // When there is no current chat room manager the call is skipped; otherwise the
                // first lambda handles success and the second receives the error domain, message
                // and code.
                UltraRoomManager.currentGameChatRoomManager?.leaveGameRoom(
                    context,
                    gameRoom,
                    {
                        // On success the spinner stops and the room is muted. When the context is
                        // an Activity, finishChat is set before the Activity finishes with a
                        // slide-to-bottom exit.
                        if (b?.isWaiting() == true) b.removeLoad(false)
                        MuteManager.muteRoom(gameRoom.roomId, 2)
                        if (context is Activity) {
                            UltraRoomManager.currentGameChatRoomManager?.finishChat = true
                            context.finish()
                            context.overridePendingTransition(
                                R.anim.nothing,
                                R.anim.slide_to_bottom
                            )
                        }
                    },
                    { errDomain: String, errMessage: String, errCode: Int ->
                        if (b?.isWaiting() == true) {
                            // The error dialog is created only inside this check, so it appears
                            // only while the button's spinner is still running, and it uses the
                            // clicked view's context.
                            b.removeLoad(true)
                            BrinetiaErrorDialog.createBrinetiaErrorDialog(it.context,
                                errDomain,
                                errMessage,
                                errCode
                                )

                        }
                    }
                )
            }
        ).apply { setCancellableOnTouchOutside(false) }.show()
    }

    override fun onDetailsSpinnerOptionSelected(context: Context, gameRoom: GameRoom, optionIndex: Int, isRoomMuted: Boolean) {
        // General rooms have no report option, so their options start at "leave"
        var index = optionIndex
        // For example, in a general room the single entry has index 0, which becomes 1 and leaves
        // the room; in other rooms 0 reports and 1 leaves.
        if (gameRoom is GameRoom.GeneralGameRoom) index++
        when (index) {
            0 -> {
                // These four string resources are handed to ReportDialog as its reason choices.
                val reasons = listOf(
                    R.string.reason_offensive_title,
                    R.string.reason_spam_links,
                    R.string.reason_hate,
                    R.string.reason_sex
                )
                val reportDialogFlags = 4
                val userPid = gameRoom.getPid()
                val creatorUid = gameRoom.creatorUid
                val gameName = gameRoom.title
                val roomId = gameRoom.roomId
                // The report targets the room itself: cid is the room id, and puid is the creator
                // uid, or an empty string when that is null. blockable is null, and the dialog's
                // pid is set after construction to the room's pid.
                ReportDialog(
                    context = context,
                    reportType = reportDialogFlags,
                    cid = roomId,
                    puid = creatorUid ?: "",
                    name = gameName,
                    blockable = null,
                    reasonStrings = reasons
                ).apply {
                    pid = userPid
                }.show()
            }
            1 -> leaveRoom(context, gameRoom)
        }
    }

    override fun setUpRequestButton(activity: Activity, button: View, image: ImageView, gameRoom: GameRoom) {
        // For a member both views are hidden and the button disabled, whether or not the room is
        // private.
        button.setVisibility (View.GONE)
        image.setVisibility (View.GONE)
        button.isEnabled = false
        button.isClickable = false
    }

}
