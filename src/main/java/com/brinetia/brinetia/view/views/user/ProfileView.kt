/*
 * Shows the local user's profile: name, description, gaming stats, level progress,
 * games/following/follower counts, recently played games and online status. populate(), which
 * onCreate calls, fills everything once from the user captured at construction and attaches the
 * click listeners. onResume reads the local user again and refreshes only the header, the counts
 * and the edit-profile button. For "only me" privacy users, each pair of value, label and button
 * views is swapped, so one of the pair is shown and the other made invisible. Both populate and
 * onResume hand off to AppManager.goToAppropriateScreen when there is no local user.
 */
package com.brinetia.brinetia.view.views.user

import com.brinetia.brinetia.app.AppManager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout
import com.brinetia.brinetia.component.scroll.scrollView.SmoothScrollView
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.gameList.RecentAdapterNetflix
import com.brinetia.brinetia.util.strings.SpannableTextUtils

import java.util.Locale
import java.util.concurrent.TimeUnit

import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.brinetia.model.singleton.bonus.SocialBonusManager
import unnamed.CountFormatter
import com.brinetia.common.model.singleton.feature.FeatureManager
import unnamed.GameComparator
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.recycler.adapter.game.RecentlyPlayedAdapter
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import unnamed.formatNumber
import com.brinetia.brinetia.view.views.user.AvatarFrameUpdater

@Keep
class ProfileView(context: Context, attr: AttributeSet): TouchCaptureConstraintLayout(context, attr), MainView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read once when the view is built, so populate works from this snapshot, while onResume and
     * addFollower fetch the local user again each time; null here makes populate redirect.
     */
    val user = UserManager.getLocalUser()

    /**
     * Stays null until populate assigns it, so the focus step in onResume does nothing if it runs
     * before populate.
     */
    var scrollView: SmoothScrollView? = null

    override fun onCreate() {
        populate()
    }

    override fun setUseScrollState(b: Boolean) {
        /* do nothing */
    }

    /**
     * A new follower (pushed while this tab shows) raises the local user's follower count, so a
     * later onResume shows it without a reload.
     */
    fun addFollower() {
        // Posting to the main looper keeps both the counter change and the TextView write on the
        // UI thread, whatever thread calls this.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val localUser = UserManager.getLocalUser()
            // With no local user nothing is incremented, and the text below falls back to 0.
            localUser?.let { it.nfr = it.nfr + 1 }
            // Negative counts are clamped, e.g. nfr -3 becomes -2 and shows "0"; this writes the
            // plain number instead of going through ProfileCounts/CountFormatter, so its text can
            // differ from what onResume writes.
            findViewById<TextView>(R.id.followers_value)?.text = Math.max(localUser?.nfr ?: 0, 0).toString()
        }
    }

    override fun onPause() {
        /* do nothing */
    }

    override fun onDestroy() {
        /* do nothing */
    }

    override fun onResume() {
        // Without a local user the app is redirected and none of the refresh below runs.
        val localUser = UserManager.getLocalUser() ?: return AppManager.goToAppropriateScreen(context)

        val avatarImageView = findViewById<ImageView>(R.id.profile_image)
        ImageLoader.load(avatarImageView,
                localUser.avatarUrl, null)
        val nameTextView = findViewById<TextView>(R.id.profile_username)
        val descriptionTextView = findViewById<TextView>(R.id.profile_description)

        // Guests always show the guest string; for other users a null username leaves the text
        // empty.
        nameTextView?.text = if (localUser.isGuest) {
            context.getString(R.string.guest_caps)
        } else {
            localUser.username?.uppercase(Locale.getDefault())
        }
        // Name shrinks uniformly from 16 down to 10 in steps of 1, unit 1 being
        // TypedValue.COMPLEX_UNIT_DIP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(nameTextView, 10, 16, 1, 1)
        descriptionTextView.text = localUser.getDescription()
        // GONE rather than INVISIBLE, so an empty description takes no space in the layout.
        descriptionTextView.visibility = if (localUser.getDescription().isEmpty()) View.GONE else View.VISIBLE

        // Also makes the other replays value view invisible and returns the one that stays shown.
        val replayAmount = showReplaysValue(localUser)
        val followingAmount = findViewById<TextView>(R.id.following_value)
        val followersAmount = findViewById<TextView>(R.id.followers_value)
        val shownReplaysLabel: TextView
        val hiddenReplaysLabel: TextView
        // Only-me users get the alternative label position; the unused label is INVISIBLE so it
        // keeps its space.
        if (localUser.isOnlyMe()){
            shownReplaysLabel = findViewById<TextView>(R.id.replays_label_only_me)
            hiddenReplaysLabel = findViewById<TextView>(R.id.replays_label)
        } else {
            shownReplaysLabel= findViewById<TextView>(R.id.replays_label)
            hiddenReplaysLabel= findViewById<TextView>(R.id.replays_label_only_me)
        }
        // Singular only for exactly 1, so 0 games shows the plural.
        shownReplaysLabel.setText(if(localUser.totalGames == 1) R.string.game else R.string.games)
        shownReplaysLabel.visibility = View.VISIBLE
        hiddenReplaysLabel.visibility = View.INVISIBLE
        shownReplaysLabel.visibility = View.VISIBLE

        val following = findViewById<TextView>(R.id.following_label)
        val followers = findViewById<TextView>(R.id.followers_label)
        // Follow counts and their labels turn INVISIBLE for only-me users and come back when the
        // setting changes on a later resume.
        if (localUser.isOnlyMe()){
            followingAmount.visibility = View.INVISIBLE
            followersAmount.visibility = View.INVISIBLE
            following.visibility = View.INVISIBLE
            followers.visibility = View.INVISIBLE
        } else {
            followingAmount.visibility = View.VISIBLE
            followersAmount.visibility = View.VISIBLE
            following.visibility = View.VISIBLE
            followers.visibility = View.VISIBLE
        }
        // ProfileCounts clamps negative values to 0 before formatting.
        replayAmount?.text = ProfileCounts.gamesText(context, localUser)
        followingAmount?.text = ProfileCounts.followingText(context, localUser)
        followersAmount?.text = ProfileCounts.followersText(context, localUser)


        scrollView?.isFocusable = true

        // Run again on each resume so the visible button matches a privacy change made since
        // populate.
        setUpEditProfile(localUser)
    }

    // handle edit profile button state
    private fun setUpEditProfile(user: BaseUser?) {
        // One of the two buttons is shown and the other hidden; a null user counts as not only-me.
        val editProfileButton: PressableButton
        val editProfileTransparent: PressableButton
        //if user is onlyme
        if (user?.isOnlyMe() == true) {
            //onlyme button is visible, the regular one is hidden.
            editProfileButton = findViewById(R.id.edit_profile_button_only_me)
            editProfileTransparent = findViewById(R.id.edit_profile_button)
        } else {
            //regular button is visible, onlyme is hidden.
            editProfileButton = findViewById<PressableButton>(R.id.edit_profile_button)
            editProfileTransparent = findViewById(R.id.edit_profile_button_only_me)
        }
        editProfileButton.visibility = View.VISIBLE
        // INVISIBLE keeps the hidden button's space, so the layout does not shift between the two
        // states.
        editProfileTransparent.visibility = View.INVISIBLE

        // make sure edit profile spinner won't show giant
        editProfileButton.setSpinnerSize(15)


        // This view passes code 4 for the edit button; the other listeners here get 0 (bonus), 1
        // (dots), 2 (following) and 3 (followers).
        editProfileButton.setOnClickListener(ProfileViewClickListener(this, 4))
    }

    fun populate() {
        // Kept in the field for onResume's focus step.
        scrollView = findViewById(R.id.scroll_view)
        scrollView?.isVerticalScrollBarEnabled = false
        scrollView?.isHorizontalScrollBarEnabled = false
        val highestLevelReachedWordTV = findViewById<TextView>(R.id.highest_level_reached_word)
        val totalPlayerExperienceWordTV = findViewById<TextView>(R.id.total_player_experience_word)

        // Comes after the scroll view setup but before any user field is read.
        if (user == null) { return AppManager.goToAppropriateScreen(context) }

        // Without bonuses the button keeps its layout visibility and gets no listener.
        if (SocialBonusManager.bonuses.isNotEmpty()) {
            val bonusButton = findViewById<View>(R.id.bonus_button)
            bonusButton.visibility = View.VISIBLE
            bonusButton.setOnClickListener(ProfileViewClickListener(this, 0))
        }

        val threeDotsButton = findViewById<View>(R.id.dots_button)
        threeDotsButton.setOnClickListener(ProfileViewClickListener(this, 1))

        totalPlayerExperienceWordTV.text = context.getString(R.string.total_player_experience)
        highestLevelReachedWordTV.text = StringInterpolator.getString(context, R.string.highest_game_level_reached)


        val usernameTV = findViewById<TextView>(R.id.profile_username)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(usernameTV, 10, 16, 1, 1)
        // No guest check here; onResume then replaces this with the guest string for guests.
        val username = user.getName()
        usernameTV.text = username?.uppercase(Locale.getDefault())
        //Gaming stats
        val totalTimeTV = findViewById<TextView>(R.id.total_time_played)
        val totalGXPTV = findViewById<TextView>(R.id.total_game_experience)
        val totalPXPTV = findViewById<TextView>(R.id.total_player_experience)
        val totalGamesTV = findViewById<TextView>(R.id.total_games_played)
        val highestLevelReachedTV = findViewById<TextView>(R.id.highest_game_level_reached)
        val totalUnitsTV = findViewById<TextView>(R.id.total_units_earned)
        val profileLevelTV = findViewById<TextView>(R.id.profile_level)

        //split total time into hours and remaining minutes
        val hours = TimeUnit.MILLISECONDS.toHours(user.totalTime).toInt()
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(user.totalTime).toInt() - TimeUnit.HOURS.toMinutes(hours.toLong()).toInt())
        val formatted_time_played = context.getString(R.string.time_played_num)
        // Only hours go through formatNumber, since minutes are always below 60.
        val strings = listOf(hours.formatNumber(), minutes.toString())
        totalTimeTV.text = SpannableTextUtils.replacePlaceholders(
            formatted_time_played,
            strings
        )
        val formatted_total_gxp = context.getString(R.string.game_gxp)
        totalGXPTV.text = SpannableTextUtils.replaceDefaultPlaceholder(formatted_total_gxp, user.totalGXP.formatNumber())
        val formatted_total_pxp = context.getString(R.string.player_experience_num)
        totalPXPTV.text = SpannableTextUtils.replaceDefaultPlaceholder(formatted_total_pxp, user.totalPXP.formatNumber())

        val playedRes = if (user.totalGames == 1) R.string.game_played_num else R.string.games_played_num
        val formatted_games_played = context.getString(playedRes)
        totalGamesTV.text = SpannableTextUtils.replaceDefaultPlaceholder(
            formatted_games_played,
            user.totalGames.formatNumber()
        )
        highestLevelReachedTV.text = SpannableTextUtils.replaceDefaultPlaceholder(
            StringInterpolator.getString(context, R.string.level_num), user.highestLevel.formatNumber()
        )
        // The leading space separates the value from whatever precedes it in the layout.
        totalUnitsTV.text = " " + user.totalUnits.formatNumber()

        val levelString = user.playerLevel.toString()
        // Zero-padded to two digits: level 7 shows "07", level 12 shows "12".
        profileLevelTV.text = if (user.playerLevel < 10) "0$levelString" else levelString

        //progressBar progress
        val profileProgress = findViewById<ProgressBar>(R.id.profile_progress)
        // Max is set before progress because ProgressBar clamps progress to the current max; with
        // an old max of 100, a pxp of 250 set first would be cut to 100.
        profileProgress.max = user.pxpForLevel
        profileProgress.progress = user.pxp
        val profilePXPTV = findViewById<TextView>(R.id.profile_pxp)
        val profile_progress_need = context.getString(R.string.profile_pxp)
        // Placeholder '2' receives the level's required pxp, then colorPlaceholder is given the
        // current pxp text and colorAccent.
        profilePXPTV.text = SpannableTextUtils.colorPlaceholder(
            context, SpannableTextUtils.replacePlaceholder('2', profile_progress_need, user.pxpForLevel.formatNumber()),
            user.pxp.formatNumber(), R.attr.colorAccent, false
        )

        val profileDescription = findViewById<TextView>(R.id.profile_description)
        profileDescription.text = user.getDescription()

        //showing values for:
        val replayAmount = showReplaysValue(user)
        // Set explicitly because showReplaysValue's result is read here before any count is
        // written.
        replayAmount.visibility = View.VISIBLE

        val followingAmount = findViewById<TextView>(R.id.following_value)
        val followersAmount = findViewById<TextView>(R.id.followers_value)
        replayAmount.text = ProfileCounts.gamesText(context, user)
        followingAmount.text = ProfileCounts.followingText(context, user)
        followersAmount.text = ProfileCounts.followersText(context, user)


        //hide edit profile button container
        val container = findViewById<View>(R.id.buttonContainer)
        // The whole container is hidden even though setUpEditProfile still configures the buttons
        // inside it.
        container.visibility = View.GONE

        // handle edit profile button state
        setUpEditProfile(user)

        // handle followers/ing  clicks
        val followingClickContainer = findViewById<View>(R.id.following_click)
        val followersClickContainer = findViewById<View>(R.id.follower_click)

        followingClickContainer.setOnClickListener(ProfileViewClickListener(this, 2))
        followersClickContainer.setOnClickListener(ProfileViewClickListener(this, 3))

        // GONE removes the click areas for only-me users; onResume never restores them, so they
        // return only when populate runs again.
        if (user.isOnlyMe()) {
            followingClickContainer.visibility = View.GONE
            followersClickContainer.visibility = View.GONE
        }

        // Sorting is skipped for 0 or 1 games, since there is nothing to order.
        val games = GameManager.getActiveInstalls(false)

        if (games.size > 1) {
            games.sortWith(GameComparator())
        }

        val emptyMessage = findViewById<View>(R.id.recently_played_section)
        // Show games after sorting, if games exists
        if (games.size == 0) {
            emptyMessage.visibility = View.GONE
        } else {
            val recentlyPlayedList = findViewById<RecyclerView>(R.id.recently_played)
            emptyMessage.visibility = View.VISIBLE
            recentlyPlayedList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // The "game_lists" feature flag picks which adapter shows the same sorted list.
            if (FeatureManager.checkEnabled(context, "game_lists")) {
                recentlyPlayedList.adapter =
                    RecentAdapterNetflix(games)
            } else {
                recentlyPlayedList.adapter =
                    RecentlyPlayedAdapter(games)
            }
        }

        // user online status
        val onlineStatusText = findViewById<TextView>(R.id.online_status_text)
        val gameName = findViewById<TextView>(R.id.online_status_game)
        val playingWith = user.getOnlineGameName()
        // A null game name shows as empty text.
        gameName.text = if (playingWith != null) playingWith else ""
        // status text depends on whether the user is anonymous or playing a game
        val onlineStatusRes = when {
            user.isAnonymous() -> {
                R.string.online_state_anonymous
            }
            playingWith.isNullOrEmpty() -> {
                R.string.online
            }
            else -> {
                R.string.playing
            }
        }

        onlineStatusText.setText(context.getString(onlineStatusRes))

        // Empty descriptions are GONE, matching onResume.
        if (user.getDescription() != null && user.getDescription()!!.isNotEmpty()) {
            profileDescription.visibility = View.VISIBLE
        } else {
            profileDescription.visibility = View.GONE
        }

        // fetch loyalty tips when the loyalty status feature is enabled
        if (FeatureManager.checkEnabled(context, "loyalty_status") && user.isLoyaltyEnabled()) {
            LoyaltyStatusManager.getLoyaltyStatus(
                context,
                AvatarFrameUpdater(this),
                null
            )
        }
    }

    /**
     * Each count is clamped at 0 before CountFormatter sees it, e.g. a followers count of -2 is
     * formatted as 0.
     */
    object ProfileCounts {
        fun gamesText(context: Context, user: BaseUser): String {
            // counts below 0 are shown as 0
            return CountFormatter.format(if (user.totalGames < 0) 0 else user.totalGames, context)
        }

        fun followingText(context: Context, user: BaseUser): String {
            return CountFormatter.format(if (user.getFollowingCount() < 0) 0 else user.getFollowingCount(), context)
        }

        fun followersText(context: Context, user: BaseUser): String {
            return CountFormatter.format(if (user.getFollowersCount() < 0) 0 else user.getFollowersCount(), context)
        }
    }

    /**
     * Picks the replays value view that matches the user's privacy setting, makes the other
     * INVISIBLE, and returns the shown one so callers can set its text.
     */
    fun showReplaysValue(user: BaseUser): TextView {
        val replayAmount: TextView
        val hiddenReplays: TextView
        if (user.isOnlyMe()){
            replayAmount = findViewById(R.id.replays_value_only_me)
            hiddenReplays = findViewById(R.id.replays_value)
        } else {
            replayAmount = findViewById(R.id.replays_value)
            hiddenReplays = findViewById(R.id.replays_value_only_me)
        }
        replayAmount.visibility = View.VISIBLE
        hiddenReplays.visibility = View.INVISIBLE
        return replayAmount
    }
}

// The user's fields under the names this view reads them by.
private fun BaseUser.getDescription(): String = desc
private fun BaseUser.isOnlyMe(): Boolean = isPrivacyOnlyMe
private fun BaseUser.getFollowingCount(): Int = nfg
private fun BaseUser.getFollowersCount(): Int = nfr
private fun BaseUser.getName(): String? = username
private fun BaseUser.getOnlineGameName(): String? = lpgn
private fun BaseUser.isAnonymous(): Boolean = anon
/**
 * Inverted flag: true when hideLoyaltyStatus is false.
 */
private fun BaseUser.isLoyaltyEnabled(): Boolean = !hideLoyaltyStatus
