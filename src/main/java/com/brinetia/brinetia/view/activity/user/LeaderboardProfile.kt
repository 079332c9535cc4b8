/*
 * Shows another player's leaderboard profile, chosen by the "uid" intent extra, and keeps its
 * follow, block and online-status views current. onCreate checks for a signed-in user and a uid,
 * hides the profile behind a loading dialog and requests the profile with ProfileLoadHandler; each
 * onResume requests it again with ProfileRefreshHandler. populateProfile turns a profile JSON
 * object into stats, follow state, recently played games, online status and a loyalty frame. Block
 * state lives in isBlocked: it is read from FollowingAndBlockManager on resume, overwritten from
 * each response, and toggled through the Blockable callbacks.
 */
package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.scrollView.SmoothScrollView
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.gameList.RecentAdapterNetflix
import com.brinetia.brinetia.scheduler.task.ScheduledTask
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.chat.FollowButton
import com.brinetia.brinetia.view.views.user.ProfileView
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import com.brinetia.brinetia.model.models.chat.Blockable
import com.brinetia.brinetia.api.apis.user.SocialApi
import com.brinetia.brinetia.model.singleton.user.FollowingAndBlockManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import unnamed.FollowButtonClickListener
import com.brinetia.brinetia.util.image.ImageHelper
import unnamed.JsonUtils
import androidx.annotation.Keep
import unnamed.OnlineStatusHandler
import com.brinetia.brinetia.view.dialog.chat.BlockUserDialog
import com.brinetia.brinetia.api.apis.user.LeaderboardApi
import unnamed.ProfileLoadHandler
import unnamed.ProfileRefreshHandler
import com.brinetia.brinetia.recycler.adapter.game.RecentlyPlayedAdapter
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.util.strings.TimeStrings

@Keep
class LeaderboardProfile : BaseActivity(), Blockable {

    /**
     * Set once in onCreate from the "uid" extra and used by every request and by the block dialog;
     * onCreate finishes before onResume can read it when the extra is missing.
     */
    lateinit var uid: String
    /**
     * Lazy so the dialog is built on its first show in onCreate, after the activity exists as a
     * Context.
     */
    val loadingDialog by lazy {
        SweetLoader(this@LeaderboardProfile)
    }
    /**
     * The signed-in user; onResume reads its privacy flag to decide whether the follow controls
     * are shown.
     */
    lateinit var localUser: User
    /**
     * Assigned only in populateProfile, so reading it before a profile response arrives throws for
     * an uninitialized lateinit.
     */
    lateinit var user: User
    /**
     * The name from extractEmailName before upper-casing, handed to BlockUserDialog; it stays
     * empty until populateProfile runs.
     */
    var formattedUsername = ""
    var isBlocked = false

    /**
     * onPause clears every pending message on this task's handler, which stops queued
     * online-status requests while the screen is not visible.
     */
    val onlineStatusTask = ScheduledTask(this::getOnlineStatus)

    /**
     * These lazy lookups must first run after setContentView, because lazy keeps the first result
     * even if it was null.
     */
    val followersValue by lazy {
        findViewById<TextView>(R.id.followers_value)
    }
    private val followingValue by lazy {
        findViewById<TextView>(R.id.following_value)
    }
    val followButton by lazy {
        findViewById<FollowButton>(R.id.follow_button)
    }
    private val buttonContainer by lazy {
        findViewById<ConstraintLayout>(R.id.buttonContainer)
    }

    // Requests the viewed user's online status
    private fun getOnlineStatus() {
        // The reply goes to OnlineStatusHandler; updateOnlineStatus takes a sign-in time and a
        // game name to redraw the dot and text.
        SocialApi(this).getOnlineStatus(uid, OnlineStatusHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setDarkStatusBar(this@LeaderboardProfile)
        setContentView(R.layout.activity_profile)
        val scrollView = findViewById<SmoothScrollView>(R.id.scroll_view)
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.isHorizontalScrollBarEnabled = false

        // Without a signed-in user the screen closes; finish() inside onCreate skips onStart and
        // onResume, so later code never sees an unset localUser.
        val user = UserManager.localUser
        if (user == null) {
            finish()
            return
        } else {
            localUser = user
        }

        // A uid is required; without it the screen closes the same way before any request is made.
        val userId = intent.getStringExtra("uid")
        if (userId == null) {
            finish()
            return
        } else {
            this.uid = userId
        }

        // Each ProfileOptionClickListener gets a code for the view it serves: 0 here, 1 to 4 below
        // and in populateProfile.
        val profileX = findViewById<TextView>(R.id.profile_x)
        profileX.visibility = View.VISIBLE
        profileX.setOnClickListener(ProfileOptionClickListener(this@LeaderboardProfile, 0))
        // Kept invisible until populateProfile shows it, or shows only_me_layout instead for a
        // private profile.
        findViewById<View>(R.id.profile_layout).visibility = View.INVISIBLE
        loadingDialog.show()
        // onResume runs after onCreate, so a launch sends this request and a second one with
        // ProfileRefreshHandler.
        LeaderboardApi(this).getLeaderboardProfile(uid, System.currentTimeMillis(), ProfileLoadHandler(this))

        findViewById<View>(R.id.dots_button).setOnClickListener(ProfileOptionClickListener(this, 1))
        findViewById<View>(R.id.following_click).setOnClickListener(ProfileOptionClickListener(this, 2))
        findViewById<View>(R.id.follower_click).setOnClickListener(ProfileOptionClickListener(this, 3))

        followButton.setLayout(buttonContainer)
        followButton.setSpinnerSize(15)
        followButton.setOnClickListener(FollowButtonClickListener(this, followButton))
    }

    override fun onPause() {
        super.onPause()
        // A null token makes removeCallbacksAndMessages drop every pending callback and message on
        // that handler.
        onlineStatusTask.handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Takes the cached block relation at once; populateProfile later replaces it with the
        // server's "blocked" value.
        isBlocked = FollowingAndBlockManager.getBlockRelation(uid)
        LeaderboardApi(this).getLeaderboardProfile(uid, System.currentTimeMillis(), ProfileRefreshHandler(this))
        // Follow controls hide when the local user's own privacy is only-me, whatever the viewed
        // profile is.
        buttonContainer.visibility = if (localUser.isPrivacyOnlyMe) View.INVISIBLE else View.VISIBLE
    }

    fun updateOnlineStatus(
        lastSignedIn: Long,
        lastPlayedGame: String
    ) {
        val now = System.currentTimeMillis()
        val onlineDot = findViewById<ImageView>(R.id.online_status_dot)
        val onlineGame = findViewById<TextView>(R.id.online_status_game)
        val onlineText = findViewById<TextView>(R.id.online_status_text)

        // Light user if signed in within the past minute
        if (now - lastSignedIn < 60000) {
            onlineDot.setImageResource(this@LeaderboardProfile.getResourceId(R.attr.icon_online_dot))

            // A last-played name of "Brinetia" shows plain online text with the game field blanked
            // instead of a playing line.
            if (lastPlayedGame == "Brinetia") {
                onlineGame.text = ""
                onlineText.text = getString(R.string.online)
            } else {
                onlineGame.text = lastPlayedGame
                onlineText.text = getString(R.string.playing)
            }
        } else {
            onlineGame.text = ""
            onlineDot.setImageResource(
                this@LeaderboardProfile.getResourceId(R.attr.icon_offline_dot)
            )
            onlineText.text = getString(R.string.offline)
        }
    }

    fun populateProfile(data: JSONObject) {
        // A response with no "user" object closes the screen and nothing below runs.
        val userObj = JsonUtils.optObject("user", data)
        if (userObj == null) {
            finish()
        } else {
            user = User(userObj)

            user.userFollowsLocal = JsonUtils.optBoolean("puid_follows_uid", data)
            user.localFollowsUser = JsonUtils.optBoolean("uid_follows_puid", data)

            // Following the viewed user wins over being followed by them; only when neither flag
            // is set does the button go to its initial state.
            if (user.localFollowsUser) {
                followButton.showFollowed()
            } else if (user.userFollowsLocal) {
                followButton.showUnfollowed()
            } else {
                followButton.setInitialState()
            }

            // The local copy shadows the field; the value goes both to the field and to the shared
            // block cache.
            val isBlocked = JsonUtils.optBoolean("blocked", data)
            this.isBlocked = isBlocked
            FollowingAndBlockManager.addToBlock(uid, isBlocked)

            // also captures the extracted name before upper-casing, so the dialog name keeps its
            // original case.
            findViewById<TextView>(R.id.profile_username).text = SpannableTextUtils.extractEmailName(user.displayName).also {
                formattedUsername = it
            }.uppercase(Locale.getDefault())

            findViewById<TextView>(R.id.total_player_experience_word).text = getString(R.string.total_player_experience)
            findViewById<TextView>(R.id.highest_level_reached_word).text = StringInterpolator.getString(this@LeaderboardProfile, R.string.highest_game_level_reached)

            // Hours and leftover minutes: 9,000,000 ms gives 2 hours and 150 minus 120, so 30
            // minutes.
            val totalTimeInHrs = TimeUnit.MILLISECONDS.toHours(user.totalTime).toInt()
            val totalTimeRemainderInMins = TimeUnit.MILLISECONDS.toMinutes(user.totalTime).toInt() - TimeUnit.HOURS.toMinutes(totalTimeInHrs.toLong()).toInt()
            findViewById<TextView>(R.id.total_time_played).text = SpannableTextUtils.replacePlaceholders(
                getString(R.string.time_played_num),
                listOf(totalTimeInHrs.toDisplayString(), totalTimeRemainderInMins.toString()))

            findViewById<TextView>(R.id.total_game_experience).text = SpannableTextUtils.replaceDefaultPlaceholder(
                getString(R.string.game_gxp),
                user.totalGXP.toDisplayString())

            findViewById<TextView>(R.id.total_player_experience).text = SpannableTextUtils.replaceDefaultPlaceholder(
                getString(R.string.player_experience_num), user.totalPXP.toDisplayString())

            // Only a count of exactly 1 takes the singular string; 0 and larger counts use the
            // plural.
            findViewById<TextView>(R.id.total_games_played).text = SpannableTextUtils.replaceDefaultPlaceholder(
                getString(if (user.totalGames == 1) R.string.game_played_num else R.string.games_played_num),
                user.totalGames.toDisplayString())

            findViewById<TextView>(R.id.highest_game_level_reached).text = SpannableTextUtils.replaceDefaultPlaceholder(
                StringInterpolator.getString(this@LeaderboardProfile, R.string.level_num),
                user.highestLevel.toDisplayString())

            findViewById<TextView>(R.id.total_units_earned).text = user.totalUnits.toDisplayString()

            // Pads single digits to two characters, so level 7 shows "07" and 12 shows "12".
            findViewById<TextView>(R.id.profile_level).text = user.playerLevel.let {
                if(it < 10)  "0$it" else it.toString()
            }

            findViewById<ProgressBar>(R.id.profile_progress).run {
                max = user.pxpForLevel
                progress = user.pxp
            }

            // The '2' placeholder gets the level's PXP total first, then the current PXP is
            // inserted and coloured with the theme's accent colour.
            findViewById<TextView>(R.id.profile_pxp).text = SpannableTextUtils.colorPlaceholder(
                this@LeaderboardProfile,
                SpannableTextUtils.replacePlaceholder(
                    '2',
                    getString(R.string.profile_pxp),
                    user.pxpForLevel.toDisplayString()),
                user.pxp.toDisplayString(),
                R.attr.colorAccent,
                false)

            ImageHelper.displayImageFromUrl(user.avatarUrl, findViewById<ImageView>(R.id.profile_image))

            // A player with zero units loses the units box entirely.
            if (user.totalUnits == 0) {
                findViewById<View>(R.id.units_box).visibility = View.GONE
            }

            // A private profile shows only the only-me panel, leaving profile_layout invisible
            // from onCreate.
            if (user.isPrivacyOnlyMe) {
                findViewById<View>(R.id.only_me_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.only_me_x).setOnClickListener(ProfileOptionClickListener(this, 4))
            } else {
                findViewById<View>(R.id.profile_layout).visibility = View.VISIBLE
            }

            val games = JsonUtils.optArray("installs", data)

            // A game is kept when it has any GXP or has passed level 1; a level-1 game with 0 GXP
            // is dropped, and null array entries are skipped.
            val validGames = ArrayList<Game>()
            for (i in 0 until games.length()) {
                val gameObj = JsonUtils.optObjectAt(games, i)
                if (gameObj != null) {
                    val game = Game(gameObj)
                    if (game.getGxpAsLong() > 0 || game.gameLevel > 1) {
                        validGames.add(game)
                    }
                }
            }

            // With no kept games the whole recently-played section is removed instead of showing
            // an empty list.
            if (validGames.isEmpty()) {
                findViewById<ConstraintLayout>(R.id.recently_played_section).visibility = View.GONE
            } else {
                val recycler = findViewById<RecyclerView>(R.id.recently_played)
                recycler.layoutManager = LinearLayoutManager(this@LeaderboardProfile, LinearLayoutManager.HORIZONTAL, false)
                // The "game_lists" feature flag picks which adapter renders the same kept list.
                recycler.adapter = if (FeatureManager.checkEnabled("game_lists")) RecentAdapterNetflix(validGames) else RecentlyPlayedAdapter(validGames)
            }

            findViewById<TextView>(R.id.replays_label).setText(if (user.totalGames == 1) R.string.game else R.string.games)
            findViewById<TextView>(R.id.replays_value).text =
                ProfileView.ProfileCounts.gamesText(this@LeaderboardProfile, user)
            followingValue.text =
                ProfileView.ProfileCounts.followingText(this@LeaderboardProfile, user)
            followersValue.text =
                ProfileView.ProfileCounts.followersText(this@LeaderboardProfile, user)
            if (user.localFollowsUser) {
                followButton.showFollowed()
            } else if (user.userFollowsLocal) {
                followButton.showUnfollowed()
            } else {
                followButton.setInitialState()
            }

            findViewById<TextView>(R.id.profile_description).run {
                // An empty description collapses the view so it takes no space.
                visibility = if (user.desc.isNotEmpty()) View.VISIBLE else View.GONE
                text = user.desc
            }

            // lsn is read as the sign-in time and lpgn as the last game name, matching the
            // parameter order.
            updateOnlineStatus(
                user.lsn,
                user.lpgn)

            // The frame and badge appear only for silver, gold or platinum with the feature on and
            // the user not hiding it; any other value leaves both views untouched.
            if (FeatureManager.checkEnabled("loyalty_status") && !user.hideLoyaltyStatus) {
                val level = user.loyaltyLevel

                if (level == "silver" || level == "gold" || level == "platinum") {
                    val frame = findViewById<ImageView>(R.id.avatar_frame)
                    val badge = findViewById<ImageView>(R.id.avatar_badge)

                    when (level) {
                        "silver" -> {
                            frame.setImageDrawable(
                                this.createDrawable(R.drawable.avatar_loyalty_silver_ring)
                            )
                            badge.setImageDrawable(
                                this.createDrawable(R.drawable.avatar_loyalty_silver_badge)
                            )
                        }

                        "gold" -> {
                            frame.setImageDrawable(
                                this.createDrawable(R.drawable.avatar_loyalty_gold_ring)
                            )
                            badge.setImageDrawable(
                                this.createDrawable(R.drawable.avatar_loyalty_gold_badge)
                            )
                        }

                        "platinum" -> {
                            frame.setImageDrawable(
                                this.createDrawable(R.drawable.avatar_loyalty_platinum_ring)
                            )
                            badge.setImageDrawable(
                                this.createDrawable(R.drawable.avatar_loyalty_platinum_badge)
                            )
                        }
                    }

                    frame.visibility = View.VISIBLE
                    badge.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so the slide-down animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    /**
     * block sets the block flag and unblock clears it; forceBlockDialog passes the inverse
     * of that flag to the actions dialog.
     */
    override fun block() {
        isBlocked = true
    }

    override fun forceBlockDialog(isVisible: Boolean) {
        BlockUserDialog(this, formattedUsername, uid, isVisible, !isBlocked, this)
    }

    override fun unblock() {
        isBlocked = false
    }
}

/**
 * File-private formatter that every count and total on this screen goes through, so they all share
 * TimeStrings.intToString formatting.
 */
private fun Int.toDisplayString(): String = TimeStrings.intToString(this)
