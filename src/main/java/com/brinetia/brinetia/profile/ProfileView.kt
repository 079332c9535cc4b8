/*
 * Renders the signed-in user's own profile screen: name, description, play time, experience, level
 * progress, follower counts, recently played games, online status and an optional loyalty avatar
 * frame. The user is read once from UserManager when the view is built, and onCreate fills every
 * view from that object and wires click listeners that open other activities. onResume reads the
 * user from UserManager again and refreshes the avatar, name, description and counters.
 * addFollower changes the captured user's follower count and repaints that one label on the main
 * thread. When no user is signed in, both onCreate and onResume hand control to AppManager and
 * stop.
 */
package com.brinetia.brinetia.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.dialogs.BannedDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatus
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusManager
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.mixlist.gamelists.RecentAdapterNetflix
import com.brinetia.brinetia.more.MoreActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.SmoothScrollView
import com.brinetia.brinetia.views.TouchCaptureConstraintLayout
import com.brinetia.brinetia.views.pressableviews.PressableButton

import java.util.Locale

/**
 * Acts as one screen of the main UI by overriding the MainView hooks onCreate, onResume, onPause
 * and onDestroy.
 */
class ProfileView(context: Context, attrs: AttributeSet) : TouchCaptureConstraintLayout(context, attrs),
    MainView {
    /**
     * Looked up in onCreate and null until then, so every use goes through a null-safe call.
     */
    private var sv: SmoothScrollView? = null
    /**
     * Assigned once in init and never replaced, so onResume's fresh lookup does not update it;
     * null means onCreate returns before filling or wiring any view.
     */
    private val localUser: User?
    private fun setUpLoyaltyAvatarFrame() {
        // Fetches the loyalty status through a callback, with null passed as the second argument;
        // only the silver, gold and platinum tiers change anything, and any other value or a null
        // status leaves the frame and badge as the layout declared them.
        LoyaltyStatusManager.getLoyaltyStatus(context,
            { status: LoyaltyStatus? ->
                if (status != null && (status.getCurrentStatus() == "silver" || status.getCurrentStatus() == "gold" || status.getCurrentStatus() == "platinum")) {
                    val frame = findViewById<ImageView>(R.id.avatar_frame)
                    val badge = findViewById<ImageView>(R.id.avatar_badge)
                    // Each tier sets a matching ring drawable on the frame and badge drawable on
                    // the badge, e.g. "gold" loads avatar_loyalty_gold_ring and
                    // avatar_loyalty_gold_badge.
                    when (status.getCurrentStatus()) {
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
                    // Shown only after a tier has matched, so the frame never appears without its
                    // drawables.
                    frame.visibility = VISIBLE
                    badge.visibility = VISIBLE
                }
            }, null
        )
    }

    fun addFollower() {
        // Posting to the main looper lets callers on any thread use this, since the TextView must
        // be touched on the UI thread.
        Handler(Looper.getMainLooper()).post {
            if (localUser != null) {
                // Changes the shared user object in place, so later reads of nfr through this
                // field see the new count.
                localUser.nfr = localUser.nfr + 1
            }
            (findViewById<View>(R.id.followers_value) as TextView).text =
                (if (localUser != null) Math.max(localUser.nfr, 0) else 0).toString()
        }
    }

    override fun onCreate() {
        sv = findViewById(R.id.scroll_view)
        sv?.isVerticalScrollBarEnabled = false
        sv?.isHorizontalScrollBarEnabled = false
        val totalPlayerExperienceWord = findViewById<TextView>(R.id.total_player_experience_word)
        val highestLevelReachedWord = findViewById<TextView>(R.id.highest_level_reached_word)
        // The two label views above are looked up before this check, but if there is no user the
        // method returns here and no text or listener is set.
        if (localUser == null) {
            AppManager.goToAppropriateScreen(context)
            return
        }
        findViewById<View>(R.id.dots_button).setOnClickListener {
            context.startActivity(Intent(context, MoreActivity::class.java))
            (context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }

        // time-based economy
        val totalGameExperienceGroup: View = findViewById(R.id.total_game_experience_group)
        // A time-based economy switches the labels to time wording and hides the game-experience
        // group; other economies keep the player and game experience wording.
        val convertSecondsAndMilli =
            localUser.economyVersion == Game.TIME_ECONOMY
        if (convertSecondsAndMilli) {
            totalGameExperienceGroup.visibility = GONE
        }
        totalPlayerExperienceWord.text = context.getString(
            if (convertSecondsAndMilli) R.string.total_experience else R.string.total_player_experience
        )
        highestLevelReachedWord.text = context.getString(
            if (convertSecondsAndMilli) R.string.highest_time_stage_reached else R.string.highest_game_level_reached
        )
        val usernameView = findViewById<TextView>(R.id.profile_username)
        // Lets the name shrink from 16 down to 10 in steps of 1, with unit 1 being
        // TypedValue.COMPLEX_UNIT_DIP, so long names fit one line.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(usernameView, 10, 16, 1, 1)
        usernameView.text = localUser.name.uppercase(Locale.getDefault())
        val totalTimePlayed = findViewById<TextView>(R.id.total_time_played)
        val totalGameExperience = findViewById<TextView>(R.id.total_game_experience)
        val totalPlayerExperience = findViewById<TextView>(R.id.total_player_experience)
        val totalGamesPlayed = findViewById<TextView>(R.id.total_games_played)
        val highestGameLevelReached = findViewById<TextView>(R.id.highest_game_level_reached)
        val totalUnitsEarned = findViewById<TextView>(R.id.total_units_earned)
        val level = findViewById<TextView>(R.id.profile_level)
        val totalTimePlayedMili = localUser.totalTime
        // totalTime is in milliseconds and integer division truncates: 5,430,000 ms gives 1 hour
        // and 90 total minutes, and 90 - 60 * 1 leaves 30 minutes.
        val totalTimeHr = (totalTimePlayedMili / 1000 / 60 / 60)
        val totalTimeMin = (totalTimePlayedMili / 1000 / 60 - 60 * totalTimeHr)
        totalTimePlayed.text = StringHelper.insertStrings(
            context.getString(R.string.time_played_num),
            listOf(TimeStrings.intToString(totalTimeHr.toInt()), totalTimeMin.toString())
        )
        totalGameExperience.text =
            StringHelper.insertString(context.getString(R.string.game_gxp), TimeStrings.intToString(localUser.totalGXP))
        totalPlayerExperience.text = StringHelper.insertString(
            context.getString(if (convertSecondsAndMilli) R.string.experience_num else R.string.player_experience_num),
            TimeStrings.intToString(localUser.totalPXP)
        )
        totalGamesPlayed.text = StringHelper.insertString(
            context.getString(if (localUser.totalGames == 1) R.string.game_played_num else R.string.games_played_num),
            TimeStrings.intToString(localUser.totalGames)
        )
        highestGameLevelReached.text = StringHelper.insertString(
            context.getString(R.string.level_num),
            TimeStrings.intToString(localUser.highestLevel)
        )
        // The leading space separates the number from whatever precedes it in the layout.
        totalUnitsEarned.text = " " + TimeStrings.intToString(localUser.totalUnits)
        var levelTxt = localUser.playerLevel.toString()
        // Pads single-digit levels to two characters, e.g. level 7 shows "07" while 12 stays "12".
        if (localUser.playerLevel < 10) {
            levelTxt = "0$levelTxt"
        }
        level.text = levelTxt
        val pbar = findViewById<ProgressBar>(R.id.profile_progress)
        // Max is set before progress because ProgressBar clamps progress to the current max, and
        // setting progress first could cut it off against the old max.
        pbar.max = localUser.pxpForLevel
        pbar.progress = localUser.pxp
        val pxpTextView = findViewById<TextView>(R.id.profile_pxp)
        // The template is first filled with the points needed for the level, passing the '2'
        // marker through to StringHelper, and the current points are then inserted in the accent
        // colour.
        val pxpUntilNext = StringHelper.insertString(
            context.getString(if (convertSecondsAndMilli) R.string.profile_xp else R.string.profile_pxp),
            TimeStrings.intToString(localUser.pxpForLevel),
            '2'
        )
        pxpTextView.text = StringHelper.insertColoredString(
            context, pxpUntilNext,
            TimeStrings.intToString(localUser.pxp), R.attr.colorAccent, false
        )
        val onlyGamesPlayed = findViewById<TextView>(R.id.replays_label)
        // Singular only for exactly one game; zero and every other count use the plural.
        if (localUser.totalGames == 1) {
            onlyGamesPlayed.setText(R.string.game)
        } else {
            onlyGamesPlayed.setText(R.string.games)
        }
        val desc = findViewById<TextView>(R.id.profile_description)
        desc.text = localUser.desc

        // Stats
        val replaysLabel = findViewById<TextView>(R.id.replays_label)
        val replaysValue = findViewById<TextView>(R.id.replays_value)
        val followingValue = findViewById<TextView>(R.id.following_value)
        val followersValue = findViewById<TextView>(R.id.followers_value)
        replaysLabel.text = context.getString(if (localUser.totalGames == 1) R.string.game else R.string.games)
        replaysValue.text = localUser.totalGames.toString()
        // Counts below zero are shown as 0; the stored values are not changed.
        followingValue.text = Math.max(localUser.nfg, 0).toString()
        followersValue.text = Math.max(localUser.nfr, 0).toString()

        // Follow buttons
        val buttonContainer = findViewById<View>(R.id.buttonContainer)
        // If we are viewing our own profile, no need to show these
        buttonContainer.visibility = GONE
        val editProfileButton = findViewById<PressableButton>(R.id.edit_profile_button)
        editProfileButton.visibility = VISIBLE
        // Spinner size 15 is passed to PressableButton before the click listener is attached.
        editProfileButton.setSpinnerSize(15)
        editProfileButton.setOnClickListener {
            Analytics.logEvent("PROFILE_CLICK_EDIT_BUTTON")
            // A banned user gets the ban dialog instead of the editor; the labelled return leaves
            // only this click handler.
            if (BannedDialog.shouldShow(context, true, false)) {
                BannedDialog.showProfileBan(context)
                return@setOnClickListener
            }
            context.startActivity(Intent(context, EditProfile::class.java))
            (it.context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }

        // Stats
        val followingClick = findViewById<View>(R.id.following_click)
        val followersClick = findViewById<View>(R.id.follower_click)
        // Both counter areas open the same list activity, differing only in title, empty-state
        // image and the isFollowing flag, and both pass this user's uid.
        followingClick.setOnClickListener {
            Analytics.logEvent("PROFILE_SELF_CLICK_FOLLOWING")
            val i = Intent(context, UserListActivity::class.java)
            i.putExtra("title", this.resources.getString(R.string.following_list_title))
            i.putExtra("follow_image", R.drawable.no_following_bear)
            i.putExtra("isFollowing", true)
            i.putExtra("uid", localUser.uid)
            context.startActivity(i)
            (it.context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }
        followersClick.setOnClickListener {
            Analytics.logEvent("PROFILE_SELF_CLICK_FOLLOWERS")
            val i = Intent(context, UserListActivity::class.java)
            i.putExtra("title", this.resources.getString(R.string.followers_list_title))
            i.putExtra("follow_image", R.drawable.no_followers_bear)
            i.putExtra("isFollowing", false)
            i.putExtra("uid", localUser.uid)
            context.startActivity(i)
            (it.context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }
        // With no active installs the whole recently played section is hidden and no RecyclerView
        // is set up.
        val installs = GameManager.getInstance().getActiveInstalls(true)
        val recentlyPlayedSection: View = findViewById(R.id.recently_played_section)
        // If recents list is empty
        if (installs.size == 0) {
            recentlyPlayedSection.visibility = GONE
        } else {
            val recentlyPlayed = findViewById<RecyclerView>(R.id.recently_played)
            recentlyPlayedSection.visibility = VISIBLE
            val recentlyPlayedManager = LinearLayoutManager(context)
            recentlyPlayedManager.orientation = LinearLayoutManager.HORIZONTAL
            recentlyPlayed.layoutManager = recentlyPlayedManager
            // The game_lists feature flag picks between the two adapters; both take the same
            // install list and scroll horizontally.
            val adapter: RecyclerView.Adapter<*>? =
                if (FeatureManager.checkEnabled("game_lists")) RecentAdapterNetflix(installs) else RecentlyPlayedAdapter(
                    installs
                )
            recentlyPlayed.adapter = adapter
        }

        // Online Status
        val onlineStatusText = findViewById<TextView>(R.id.online_status_text)
        val onlineStatusGame = findViewById<TextView>(R.id.online_status_game)
        val gameName = localUser.lpgn
        // A null game name shows as empty text.
        onlineStatusGame.text = gameName ?: ""
        val textId: Int
        // Anonymous mode wins over everything else, so an anonymous user who is playing still
        // shows the anonymous state; otherwise a null or empty game name means plain online.
        textId = if (localUser.anon) {
            R.string.online_state_anonymous
        } else if (gameName.isNullOrEmpty()) {
            R.string.online
        } else {
            R.string.playing
        }
        onlineStatusText.text = context.getString(textId)
        desc.visibility =
            if (localUser.desc != null && !localUser.desc.isEmpty()) VISIBLE else GONE
        // The loyalty lookup runs only when its feature flag is on and only after the rest of the
        // profile is filled.
        if (FeatureManager.checkEnabled("loyalty_status")) {
            setUpLoyaltyAvatarFrame()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // A fresh lookup shadows the field, so changes made elsewhere since construction, such as
        // a new name or description, appear on resume.
        val localUser = UserManager.localUser()
        if (localUser == null) {
            AppManager.goToAppropriateScreen(context)
            return
        }
        // The avatar is loaded only here, not in onCreate, so it appears once the screen resumes.
        ImageHelper.displayImageFromUrl(localUser.avatarUrl, findViewById(R.id.profile_image))
        val username = findViewById<TextView>(R.id.profile_username)
        val desc = findViewById<TextView>(R.id.profile_description)
        username.text = localUser.name.uppercase(Locale.getDefault())
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(username, 10, 16, 1, 1)
        desc.text = localUser.desc
        // Hidden when the description is null or empty, matching the rule in onCreate.
        desc.visibility =
            if (localUser.desc != null && !localUser.desc.isEmpty()) VISIBLE else GONE

        // Stats
        val replaysValue = findViewById<TextView>(R.id.replays_value)
        val followingValue = findViewById<TextView>(R.id.following_value)
        val followersValue = findViewById<TextView>(R.id.followers_value)
        replaysValue.text = localUser.totalGames.toString()
        followingValue.text = Math.max(localUser.nfg, 0).toString()
        followersValue.text = Math.max(localUser.nfr, 0).toString()
        sv?.isFocusable = true
    }

    init {
        // localUser is a val, so this is its only assignment; it runs during construction, before
        // any lifecycle hook can read it.
        this.localUser = UserManager.localUser()
    }
}
