/*
 * Binds a User into a list row and drives a follow button whose label and colours track the user's
 * localFollowsUser flag. adapterType 1 turns on the game-room title and room level, and 0, 1 or
 * any other value picks the analytics event that a follow or unfollow logs. A button tap passes
 * the signup wall and adds a spinner. It then either calls SocialApi.addFollower directly or asks
 * for confirmation in a SimpleDialog before calling removeFollower. On success, the callbacks
 * adjust the local user's nfg, flip localFollowsUser and update FollowingAndBlockManager, and they
 * restyle the button only if the holder still holds that user.
 */
package com.brinetia.brinetia.recycler.viewHolder.user

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.SocialApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.models.user.ChatRoomUser
import com.brinetia.brinetia.model.models.user.CreatorRoomUser
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import kotlin.jvm.internal.Ref

/**
 * backgroundColor is a theme attribute, resolved through getAttrColor once when the holder is
 * created rather than on every bind.
 */
class UserListViewHolder(itemView: View, private val adapterType: Int, @AttrRes backgroundColor: Int) : RecyclerView.ViewHolder(itemView) {

    private val usernameView: TextView = itemView.findViewById(R.id.list_username)
    private val levelView: TextView = itemView.findViewById(R.id.list_level)
    private val profileImage: ImageView = itemView.findViewById(R.id.profile_image)
    private val titleView: TextView = itemView.findViewById(R.id.list_user_title)
    private val followButton: PressableButton = itemView.findViewById(R.id.follow_button)
    private val clickableArea: View = itemView.findViewById(R.id.clickable_area)
    /**
     * Last user passed to onBind; the network callbacks compare its uid with the user they acted
     * on, because the holder may be rebound before a response arrives.
     */
    private var user: User? = null

    init {
        itemView.setBackgroundColor(itemView.context.getAttrColor(backgroundColor))
    }

    /**
     * Resets every view a previous bind may have changed so a recycled holder shows only this
     * user; setOnClickListener replaces the earlier listeners rather than adding to them.
     */
    fun onBind(user: User) {
        this.user = user
        usernameView.text = user.displayName
        // Clears the avatar left by a previous bind before the new user's image is requested.
        profileImage.setImageResource(0)
        ImageHelper.displayImageFromUrl(user.avatarUrl, profileImage)
        // The creator title shows only in the game-room variant and only for a CreatorRoomUser; in
        // every other case it is GONE, so it takes no space.
        if (adapterType == 1 && user is CreatorRoomUser) {
            titleView.visibility = View.VISIBLE
            titleView.text = itemView.context.getString(R.string.game_room_creator)
        } else {
            titleView.visibility = View.GONE
        }
        // Example: with adapterType 1 and a ChatRoomUser whose roomGameLevel is 7, 7 is inserted
        // into the game_room_level string; any other combination inserts playerLevel into
        // player_level.
        levelView.text = if (adapterType == 1 && user is ChatRoomUser) {
            StringHelper.insertString(StringInterpolator.getString(levelView.context, R.string.game_room_level), user.roomGameLevel.toString())
        } else {
            StringHelper.insertString(levelView.context.getString(R.string.player_level), user.playerLevel.toString())
        }
        followButton.setSpinnerSize(15)
        followButton.removeLoad(true) //start with no spinner

        if (user.localFollowsUser) {
            showFollowingButton()
        } else {
            showFollowButton()
        }

        // Hides the button on the local user's own row; a null localUser() gives a null uid, which
        // leaves the button visible unless user.uid is also null.
        followButton.visibility = if (UserManager.localUser()?.uid == user.uid) View.GONE else View.VISIBLE
        followButton.setOnClickListener { onFollowClick(this, user, it) }

        // Tapping the row area opens this user's profile by uid, with the same slide_from_bottom
        // transition the friend button uses.
        clickableArea.setOnClickListener(OneTimeClickListener { //open profile
            Profile.openProfile(it.context, user.uid)
            (it.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
    }

    /**
     * The work runs inside the callback given to promptSignupWall; the spinner added there is
     * later cleared by the success, failure, cancel or dismiss paths.
     */
    private fun onFollowClick(holder: UserListViewHolder, user: User, view: View) {
        UserManager.promptSignupWall(view.context, "GUEST_CONVERT_FOLLOWUSER") {
            holder.followButton.addLoad()
            // If the user is already followed, the tap means unfollow and needs confirmation;
            // otherwise the follow request is sent at once.
            if (user.localFollowsUser) {
                holder.showUnfollowDialog(user)
            } else {
                holder.follow(user)
            }
        }
    }

    /**
     * Both styles set the label, text colour and top and bottom drawables, so either one fully
     * overwrites the other; follow uses the rounded set and following uses the grey set.
     */
    private fun showFollowButton() {
        followButton.setMainString(itemView.context.getString(R.string.follow_caps))
        followButton.setTextColor(itemView.context.getAttrColor(R.attr.colorButtonText))
        followButton.setTopDrawable(R.attr.rounded_button)
        followButton.setBottomDrawable(R.attr.rounded_button_dark)
    }

    private fun showFollowingButton() {
        followButton.setMainString(itemView.context.getString(R.string.follow_button_following))
        followButton.setTextColor(itemView.context.getAttrColor(R.attr.colorGreyButtonText))
        followButton.setTopDrawable(R.attr.rounded_grey_button)
        followButton.setBottomDrawable(R.attr.rounded_grey_button_dark)
    }

    /**
     * clickedPos is a mutable boolean shared by the dialog callbacks; the unfollow click sets it,
     * and the dismiss listener reads it to tell a confirmed unfollow from any other close.
     */
    private fun showUnfollowDialog(user: User) {
        val clickedPos = Ref.BooleanRef()
        SimpleDialog(
            itemView.context,
            "UNFOLLOW_USER",
            itemView.context.getString(R.string.unfollow_title),
            StringHelper.insertBoldString(itemView.context, itemView.context.getString(R.string.unfollow_body), user.displayName),
            itemView.context.getString(R.string.unfollow),
            itemView.context.getString(R.string.cancel_button),
            View.OnClickListener { view -> unfollow(clickedPos, this, user, view) },
            View.OnClickListener { view -> onUnfollowCancel(this, view) },
            DialogInterface.OnDismissListener { di -> onUnfollowDismiss(clickedPos, this, di) })
            .show()
    }

    private fun follow(followed: User) {
        SocialApi(itemView.context).addFollower(followed.uid, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                // Example: adapterType 1 logs GAME_ROOM_FOLLOW_SUCCESS, and a value such as 2
                // falls through to USER_LIST_FOLLOW_SUCCESS.
                val event = if (adapterType == 0) "CONTEST_FOLLOW_SUCCESS"
                else if (adapterType == 1) "GAME_ROOM_FOLLOW_SUCCESS"
                else "USER_LIST_FOLLOW_SUCCESS"
                Analytics.logEvent(event)

                // nfg goes up by one here and down by one in unfollow; if there is no local user,
                // the update is skipped.
                UserManager.localUser()?.apply { nfg += 1 }
                followed.localFollowsUser = true
                FollowingAndBlockManager.addUser(followed)

                //update conversation list with seen last message
                JSONParser.parseJSONObject(response.data, "conversation")?.let { conversationJSON ->
                    Conversation(conversationJSON).apply {
                        // A conversation in the response is marked as seen before it is pushed
                        // into ChatFeedManager; when parseJSONObject returns null, this step is
                        // skipped.
                        lastMessageSeen = true
                        ChatFeedManager.updateConversation(this, true, true)
                    }
                }

                if (followed.uid == user?.uid) { //make sure this VH is still holding the same user
                    followButton.removeLoad(true)
                    showFollowingButton()
                }
            }

            // No user state was changed, so the button keeps its follow look and only the spinner
            // is cleared.
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                followButton.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(itemView.context, errorDomain, errorMessage, errCode)
            }
        })
    }

    private fun unfollow(clickedPos: Ref.BooleanRef, holder: UserListViewHolder, user: User, view: View) {
        // Set before the request so that a dismiss after this click leaves the spinner running
        // until the response handler clears it.
        clickedPos.element = true
        SocialApi(holder.itemView.context)
            .removeFollower(user.uid, object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    val event = if (holder.adapterType == 0) "CONTEST_UNFOLLOW_SUCCESS"
                    else if (holder.adapterType == 1) "GAME_ROOM_UNFOLLOW_SUCCESS"
                    else "USER_LIST_UNFOLLOW_SUCCESS"
                    Analytics.logEvent(event)

                    UserManager.localUser()?.apply { nfg -= 1 }
                    user.localFollowsUser = false
                    // The user goes to FollowingAndBlockManager.addUser here as well, now with
                    // localFollowsUser set to false.
                    FollowingAndBlockManager.addUser(user)

                    if (user.uid == holder.user?.uid) { //make sure this VH is still holding the same user
                        holder.followButton.removeLoad(true)
                        holder.showFollowButton()
                    }
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(holder.itemView.context, errorDomain, errorMessage, errCode)
                    holder.followButton.removeLoad(true)
                }
            })
    }

    /**
     * Cancel clears the spinner; if the dialog then dismisses, clickedPos is still false, so
     * onUnfollowDismiss clears it again.
     */
    private fun onUnfollowCancel(holder: UserListViewHolder, view: View) {
        holder.followButton.removeLoad(true)
    }

    private fun onUnfollowDismiss(clickedPos: Ref.BooleanRef, holder: UserListViewHolder, di: DialogInterface) {
        // A close without the unfollow click, for example cancel, clears the spinner here.
        if (!clickedPos.element) {
            holder.followButton.removeLoad(true)
        }
        // Resetting the flag means a later dismissal of the same dialog is treated as unconfirmed.
        clickedPos.element = false
    }
}
