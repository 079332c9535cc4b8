/*
 * Shows another player's profile, loaded from the server by uid, and lets the local user follow,
 * unfollow, chat with, block or report that player. onCreate checks for a local user and the uid
 * extra, wires the click handlers and starts the first fetch. Each successful fetch passes its
 * JSON to setUpProfile, which builds the User, keeps any conversation, sets the follow button and
 * fills every stat view. While the screen is resumed and a profile has loaded, a RecurringTask
 * polls the online status; onPause stops it. Follow, unfollow, block and unblock update the
 * on-screen counts, the cached conversation and the shared ChatFeedManager and
 * FollowingAndBlockManager state.
 */
package com.brinetia.brinetia.leaderboards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.dialogs.BlockUserDialog
import com.brinetia.brinetia.chat.dialogs.ReportDialog
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.dialogs.SweetLoader
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.mixlist.gamelists.RecentAdapterNetflix
import com.brinetia.brinetia.privatechat.PrivateChatActivity
import com.brinetia.brinetia.profile.Blockable
import com.brinetia.brinetia.profile.RecentlyPlayedAdapter
import com.brinetia.brinetia.profile.UserListActivity
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.user.FollowingAndBlockManager
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.RecurringTask
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.FollowButton
import com.brinetia.brinetia.views.SmoothScrollView
import com.brinetia.brinetia.views.pressableviews.PressableButton
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

/**
 * Implements Blockable so it can pass itself to BlockUserDialog; the block, unblock and
 * forceBlockDialog overrides near the end keep mBlockState and the cached conversation in step.
 */
class LeaderboardProfile : BrinetiaActivity(), Blockable {

    companion object {
        const val UID_ARG = "uid"
        /**
         * 60,000 ms. A player last seen less than this long ago counts as online in
         * setOnlineStatus.
         */
        private const val ONE_MINUTE: Long = 1 * 60 * 1000
    }

    /**
     * Lazy, so the loader is only built the first time fetchLeaderboardProfile shows it.
     */
    private val mProgressDialog by lazy { SweetLoader(this) }

    /**
     * Each run calls getOnlineStatus, which reads user. It is started only once a profile has
     * loaded (fetch success or onResume) and is stopped in onPause.
     */
    private val onlineStatusRefresh = RecurringTask {
        getOnlineStatus()
    }

    /**
     * Set by setUpProfile on every successful fetch. The poll and the report menu read it, so
     * onResume checks isInitialized before starting the poll.
     */
    lateinit var user: User
    private lateinit var localUser: User
    lateinit var uid: String
    /**
     * True when the local user has blocked this player. It comes from the server's "blocked" flag,
     * from FollowingAndBlockManager in onResume, and from block()/unblock(). It picks the first
     * menu label and is passed inverted to BlockUserDialog.
     */
    private var mBlockState = false
    /**
     * The name after StringHelper.chopEmail. It is shown uppercased in the header and passed to
     * the block dialog.
     */
    private var username = ""
    /**
     * A fetch response can arrive after onPause, so the fetch success handler checks this flag
     * before starting the poll.
     */
    private var isScreenResumed = false

    /**
     * Stays null until a response carries a "conversation" object. While it is null, the chat
     * button does nothing and the report dialog gets an empty cid.
     */
    var mConversation: Conversation? = null

    /**
     * Looked up lazily, so these must not be touched before setContentView has run.
     */
    private val followersValue: TextView by lazy { findViewById(R.id.followers_value) }
    private val followingValue: TextView by lazy { findViewById(R.id.following_value) }
    private val followButton: FollowButton by lazy { findViewById(R.id.follow_button) }
    private val chatButton: PressableButton by lazy { findViewById(R.id.chat_button) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setDarkStatusBar(this)
        setContentView(R.layout.activity_profile)

        val scroll = findViewById<SmoothScrollView>(R.id.scroll_view)
        scroll.isVerticalScrollBarEnabled = false
        scroll.isHorizontalScrollBarEnabled = false
        // finish() returns Unit, so "?: return finish()" closes the screen and leaves onCreate
        // when there is no local user or no uid extra.
        localUser = UserManager.localUser() ?: return finish()
        uid = intent?.getStringExtra("uid") ?: return finish()

        val close = findViewById<TextView>(R.id.profile_x)
        close.visibility = View.VISIBLE
        close.setOnClickListener {
            onBackPressed()
        }

        val profile = findViewById<View>(R.id.profile_layout)
        // Kept invisible so a half-filled layout isn't shown during the load; setUpProfile makes
        // it visible.
        profile.visibility = View.INVISIBLE
        fetchLeaderboardProfile()

        val dots = findViewById<View>(R.id.dots_button)
        dots.setOnClickListener {
            // Rebuilt on every tap, so the first entry reflects the current mBlockState. Position
            // 0 is block/unblock and position 1 is report, matching the handler in setUpSpinner.
            val text = listOf(
                    getString(if (!mBlockState) R.string.block else R.string.unblock),
                    getString(R.string.option_report)
            )
            val spinner = findViewById<Spinner>(R.id.spinner)
            setUpSpinner(spinner, text)
            // The spinner acts only as a dropdown menu; performClick opens its list straight away.
            spinner.performClick()
        }

        findViewById<View>(R.id.following_click).setOnClickListener { view: View? ->
            Analytics.logEvent("PROFILE_OTHER_CLICK_FOLLOWING")
            // isFollowing true asks UserListActivity for the accounts this uid follows. The
            // follower list below sends false with the same extras.
            val following = Intent(this, UserListActivity::class.java)
                    .putExtra("title", resources.getString(R.string.following_list_title))
                    .putExtra("follow_image", R.drawable.no_following_bear)
                    .putExtra("isFollowing", true)
                    .putExtra("uid", uid)
            startActivity(following)
            (view!!.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }

        findViewById<View>(R.id.follower_click).setOnClickListener { view: View? ->
            Analytics.logEvent("PROFILE_OTHER_CLICK_FOLLOWERS")
            val follower = Intent(this, UserListActivity::class.java)
                    .putExtra("title", resources.getString(R.string.followers_list_title))
                    .putExtra("follow_image", R.drawable.no_followers_bear)
                    .putExtra("isFollowing", false)
                    .putExtra("uid", uid)
            startActivity(follower)
            (view!!.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }

        chatButton.setSpinnerSize(15)
        chatButton.setOnClickListener {
            Analytics.logEvent("PROFILE_OTHER_CLICK_CHAT")
            // Made unclickable only while a chat is being opened; it is re-enabled once the chat
            // is started.
            val conversation = mConversation
            conversation?.let {
                chatButton.isClickable = false
                val chatIntent = Intent(this, PrivateChatActivity::class.java)
                chatIntent.putExtra("conversation", it)
                startActivity(chatIntent)
                chatButton.isClickable = true
            }
        }

        val container = findViewById<ConstraintLayout>(R.id.buttonContainer)
        followButton.apply {
            setLayout(container)
            setSpinnerSize(15)
            setChatButton(chatButton)
            // Taps in any other state value do nothing, so a button that is loading ignores
            // repeated taps.
            setOnClickListener {
                Analytics.logEvent("PROFILE_OTHER_CLICK_FOLLOW")
                // 1: currently following, 0 and 2: not following yet
                when (followButton.currentState) {
                    1 -> unfollowUser()
                    0, 2 -> followUser()
                }
            }
        }
    }

    /**
     * First load: shows the loader, fills the screen, then starts the recurring online-status
     * poll. onResume fetches again without the loader and restarts the poll once a profile is loaded.
     */
    private fun fetchLeaderboardProfile() {
        mProgressDialog.show()

        CommunicationManager.getInstance().getLeaderboardProfile(this, uid, System.currentTimeMillis(), object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                mProgressDialog.dismiss()
                // checkNotNull throws IllegalStateException if a successful response has no data.
                val data = checkNotNull(response.data)
                setUpProfile(data)
                // The first load starts the poll itself because onResume ran before user existed
                // and skipped it.
                if (isScreenResumed) onlineStatusRefresh.start()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mProgressDialog.dismiss()
                // On failure the profile layout stays invisible; only the error dialog is shown.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@LeaderboardProfile, errorDomain, errorMessage, errCode)
            }
        })
    }

    /**
     * Only "silver", "gold" and "platinum" are handled. Any other value, including an empty one,
     * returns early and leaves the frame and badge as they were in the layout.
     */
    private fun setUpLoyaltyAvatarFrame(loyaltyLevel: String) {
        if (loyaltyLevel != "silver" && loyaltyLevel != "gold" && loyaltyLevel != "platinum") {
            return
        }
        val frame: ImageView = findViewById(R.id.avatar_frame)
        val badge: ImageView = findViewById(R.id.avatar_badge)
        when (loyaltyLevel) {
            "silver" -> {
                frame.setImageDrawable(createDrawable(R.drawable.avatar_loyalty_silver_ring))
                badge.setImageDrawable(createDrawable(R.drawable.avatar_loyalty_silver_badge))
            }
            "gold" -> {
                frame.setImageDrawable(createDrawable(R.drawable.avatar_loyalty_gold_ring))
                badge.setImageDrawable(createDrawable(R.drawable.avatar_loyalty_gold_badge))
            }
            "platinum" -> {
                frame.setImageDrawable(createDrawable(R.drawable.avatar_loyalty_platinum_ring))
                badge.setImageDrawable(createDrawable(R.drawable.avatar_loyalty_platinum_badge))
            }
        }
        // Both views are shown only after a drawable has been set, so a recognized level never
        // shows an empty frame.
        frame.visibility = View.VISIBLE
        badge.visibility = View.VISIBLE

    }

    /**
     * Runs after every successful fetch, both the first one and each onResume refresh, so it must
     * be safe to repeat. It replaces user and overwrites every view, and it closes the screen if
     * "user" is missing. An earlier conversation is kept when the new response has none.
     */
    private fun setUpProfile(data: JSONObject) {
        val userObject = JSONParser.parseJSONObject(data, "user") ?: return finish()
        user = User(userObject).apply {
            // puid_follows_uid means this player follows the local user; uid_follows_puid means
            // the local user follows this player.
            userFollowsLocal = JSONParser.parseJSONBoolean(data, "puid_follows_uid")
            localFollowsUser = JSONParser.parseJSONBoolean(data, "uid_follows_puid")
        }
        // Following wins over follow-back, which wins over follow. If both flags are true, the
        // button shows following.
        if (user.localFollowsUser) {
            followButton.setFollowing()
        } else if (user.userFollowsLocal) {
            followButton.setFollowBack()
        } else {
            followButton.setFollow()
        }
        mBlockState = JSONParser.parseJSONBoolean(data, "blocked")
        // Stores the relation in the shared manager; onResume reads it back from there.
        FollowingAndBlockManager.addToBlock(uid, mBlockState)

        val conversationObject = JSONParser.parseJSONObject(data, "conversation")
        if (conversationObject != null) {
            mConversation = Conversation(conversationObject)
        }

        val profileUsername = findViewById<TextView>(R.id.profile_username)
        username = StringHelper.chopEmail(user.name)
        profileUsername.text = username.uppercase(Locale.getDefault())

        val isTimeEconomy: Boolean = localUser.economyVersion == Game.TIME_ECONOMY
        if (isTimeEconomy) findViewById<View>(R.id.total_game_experience_group).visibility = View.GONE
        findViewById<TextView>(R.id.total_player_experience_word).setText(getString(if (isTimeEconomy) R.string.total_experience else R.string.total_player_experience))
        findViewById<TextView>(R.id.highest_level_reached_word).setText(getString(if (isTimeEconomy) R.string.highest_time_stage_reached else R.string.highest_game_level_reached))

        // totalTime is in milliseconds. For example, 5,430,000 ms gives 90 total minutes, which
        // shows as 1 hour and 30 minutes.
        val totalMinutes = user.totalTime / 1000 / 60
        val hoursPlayed = totalMinutes / 60
        val minutesPlayed = totalMinutes - 60 * hoursPlayed
        findViewById<TextView>(R.id.total_time_played).text = StringHelper.insertStrings(getString(R.string.time_played_num), listOf(TimeStrings.intToString(hoursPlayed.toInt()), minutesPlayed.toString()))
        findViewById<TextView>(R.id.total_game_experience).text = StringHelper.insertString(getString(R.string.game_gxp), TimeStrings.intToString(user.totalGXP))
        findViewById<TextView>(R.id.total_player_experience).text = StringHelper.insertString(getString(if (isTimeEconomy) R.string.experience_num else R.string.player_experience_num), TimeStrings.intToString(user.totalPXP))
        // The singular string is used only when exactly one game was played.
        findViewById<TextView>(R.id.total_games_played).text = StringHelper.insertString(getString(if (user.totalGames == 1) R.string.game_played_num else R.string.games_played_num), TimeStrings.intToString(user.totalGames))
        findViewById<TextView>(R.id.highest_game_level_reached).text = StringHelper.insertString(getString(R.string.level_num), TimeStrings.intToString(user.highestLevel))
        findViewById<TextView>(R.id.total_units_earned).text = TimeStrings.intToString(user.totalUnits)

        findViewById<TextView>(R.id.profile_level).apply {
            val level = user.playerLevel
            // Pads single-digit levels to two digits: 7 becomes "07" and 12 stays "12".
            text = if (level < 10) "0$level" else level.toString()
        }

        findViewById<ProgressBar>(R.id.profile_progress).apply {
            // The bar fills by the share of pxp earned toward the level's requirement,
            // pxpForLevel.
            max = user.pxpForLevel
            progress = user.pxp
        }

        // The inner insertString fills the template with the level's requirement, using the '2'
        // argument. insertColoredString then adds the current pxp, coloured with colorAccent.
        findViewById<TextView>(R.id.profile_pxp).text = StringHelper.insertColoredString(
            this,
            StringHelper.insertString(
                getString(
                    if (isTimeEconomy) R.string.profile_xp else R.string.profile_pxp
                ),
                TimeStrings.intToString(user.pxpForLevel),
                '2'
            ),
            TimeStrings.intToString(user.pxp),
            R.attr.colorAccent,
            false
        )

        val profileImage = findViewById<ImageView>(R.id.profile_image)
        ImageHelper.displayImageFromUrl(user.avatarUrl, profileImage)
        // The units box is hidden when the player has no units.
        if (user.totalUnits == 0) {
            findViewById<View>(R.id.units_box).visibility = View.GONE
        }

        findViewById<View>(R.id.profile_layout).visibility = View.VISIBLE

        val recentParams = JSONParser.parseJSONArray(data, "installs")
        // Games that fail the filter in createRecentlyPlayed are dropped before the emptiness
        // check, so a list of only untouched installs hides the whole section.
        val recentlyPlayedList = createRecentlyPlayed(recentParams)
        if (recentlyPlayedList.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.recently_played_section).visibility = View.GONE
        } else {
            val recyclerView = findViewById<RecyclerView>(R.id.recently_played)
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The "game_lists" feature flag chooses which adapter shows the same filtered list.
            val adapter = if (FeatureManager.checkEnabled("game_lists")) {
                RecentAdapterNetflix(recentlyPlayedList)
            } else {
                RecentlyPlayedAdapter(recentlyPlayedList)
            }
            recyclerView.adapter = adapter
        }

        findViewById<TextView>(R.id.replays_label).setText(
            if (user.totalGames == 1) R.string.game else R.string.games
        )
        findViewById<BrinetiaBoldTextView>(R.id.replays_value).text = user.totalGames.toString()
        // Negative counts show as 0. followUser and unfollowUser later parse these texts back with
        // toInt(), so they must stay plain digits.
        followingValue.text = user.nfg.coerceAtLeast(0).toString()
        followersValue.text = user.nfr.coerceAtLeast(0).toString()

        if (user.localFollowsUser) {
            followButton.setFollowing()
        } else if (user.userFollowsLocal) {
            followButton.setFollowBack()
        } else {
            followButton.setFollow()
        }

        findViewById<TextView>(R.id.profile_description).apply {
            // The description view is removed from the layout when there is no description.
            visibility = if (user.desc.isNotEmpty()) View.VISIBLE else View.GONE
            text = user.desc
        }

        // The first status comes from the profile payload; later polls update it through
        // getOnlineStatus.
        setOnlineStatus(user.lsn, user.lpgn)

        if (FeatureManager.checkEnabled("loyalty_status")) {
            setUpLoyaltyAvatarFrame(user.loyaltyLevel)
        }
    }

    /**
     * A player counts as online when lastSeenOnline is less than ONE_MINUTE in the past. For
     * example, seen 45,000 ms ago is online, while exactly 60,000 ms ago is offline because the
     * test is strict. A timestamp in the future gives a negative difference and counts as online.
     */
    fun setOnlineStatus(lastSeenOnline: Long, lastPlayedGame: String) {
        val currentTimeInMillis = System.currentTimeMillis()
        val onlineStatusDot = findViewById<ImageView>(R.id.online_status_dot)
        val onlineStatusGame = findViewById<TextView>(R.id.online_status_game)
        val onlineStatusText = findViewById<TextView>(R.id.online_status_text)
        val lastSeenTimeDifference = currentTimeInMillis - lastSeenOnline
        val isOnline = lastSeenTimeDifference < ONE_MINUTE
        val onlineString: Int
        if (isOnline) {
            onlineStatusDot.setImageResource(getResourceId(R.attr.icon_online_dot))
            // "Brinetia" as the last game means online with no game shown; any other name shows as
            // Playing that game.
            if (lastPlayedGame == "Brinetia") {
                onlineStatusGame.text = ""
                onlineString = R.string.online
            } else {
                onlineStatusGame.text = lastPlayedGame
                onlineString = R.string.playing
            }
        } else {
            onlineStatusGame.text = ""
            onlineStatusDot.setImageResource(getResourceId(R.attr.icon_offline_dot))
            onlineString = R.string.offline
        }
        onlineStatusText.text = getString(onlineString)

        // Copies the online flag into the cached conversation and pushes it to ChatFeedManager, so
        // the chat feed shows the same status.
        mConversation?.let { conversation ->
            conversation.pOnline = lastSeenTimeDifference < ONE_MINUTE
            ChatFeedManager.updateConversation(conversation, true, true)
        }
    }

    /**
     * Chat is disabled for the length of the request. The cached conversation is marked active
     * before the request is sent and stays active whatever the outcome.
     */
    fun followUser() {
        chatButton.isEnabled = false
        mConversation?.let { conversation ->
            conversation.active = true
            ChatFeedManager.updateConversation(conversation, true, true)
        }
        followButton.addLoad()
        CommunicationManager.getInstance().addFollower(
            this,
            uid,
            object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    Analytics.logEvent("PROFILE_OTHER_FOLLOW_SUCCESS")
                    followButton.removeLoad(true)
                    // Swapping to the following state waits for the button's load animation to
                    // end. The listener clears itself, so it runs only once.
                    followButton.animationEndListener = {
                        followButton.setFollowing()
                        followButton.animationEndListener = null
                    }
                    // A conversation returned by the server replaces the cached one and is marked
                    // as seen before it is pushed to the chat feed.
                    JSONParser.parseJSONObject(response.data, "conversation")?.let {
                        val conversation = Conversation(it)
                        conversation.lastMessageSeen = true
                        ChatFeedManager.updateConversation(conversation, true, true)
                        mConversation = conversation
                    }

                    // Works from the displayed count, not from user.nfr. For example, "12" becomes
                    // "13".
                    val currentFollowers = followersValue.text.toString().toInt()
                    followersValue.text = maxOf(currentFollowers + 1, 0).toString()  // +1
                    chatButton.isEnabled = true

                    user.localFollowsUser = true
                    // The updated user is stored so other screens see the new follow relation.
                    FollowingAndBlockManager.addUser(user)
                }

                override fun onFailure(
                    errorDomain: String,
                    errorMessage: String,
                    errCode: Int
                ) {
                    followButton.removeLoad(true)
                    chatButton.isEnabled = true
                    // Failures in the "Chat" domain with code 563 or 566 show no dialog; every
                    // other failure does. In every case the loader is removed and chat is enabled
                    // again.
                    if (errorDomain != "Chat" || (errCode != 563 && errCode != 566)) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            this@LeaderboardProfile,
                            errorDomain,
                            errorMessage,
                            errCode
                        )
                    }
                }
            })
    }

    /**
     * Shows the loading state for following while the request runs. On success the count drops by
     * one, never below 0, so "0" stays "0". After the animation the button shows follow-back if
     * this player still follows the local user, otherwise follow. On failure the button goes back
     * to following.
     */
    fun unfollowUser() {
        chatButton.isEnabled = false
        followButton.setFollowingLoading()
        followButton.addLoad()
        CommunicationManager.getInstance().removeFollower(this, uid, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                Analytics.logEvent("PROFILE_OTHER_UNFOLLOW_SUCCESS")
                val currentFollowers = followersValue.text.toString().toInt()
                followersValue.text = maxOf(currentFollowers - 1, 0).toString()  // -1
                followButton.setImage(0)
                followButton.apply {
                    removeLoad(true)
                    animationEndListener = {
                        if (user.userFollowsLocal) followButton.setFollowBack() else followButton.setFollow()
                        followButton.animationEndListener = null
                    }
                }
                chatButton.isEnabled = true
                user.localFollowsUser = false
                FollowingAndBlockManager.addUser(user)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                followButton.removeLoad(true)
                followButton.setFollowing()
                chatButton.isEnabled = true
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@LeaderboardProfile, errorDomain, errorMessage, errCode)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        isScreenResumed = true
        // On the first resume user isn't set yet, so the poll is left for the fetch started in
        // onCreate to start.
        if (::user.isInitialized) onlineStatusRefresh.start()
        // Picks up block changes made elsewhere, for example from a chat screen, while this one
        // was paused.
        mBlockState = FollowingAndBlockManager.getBlockRelation(uid)

        // Refreshes silently, with no loader, and does not start the poll; the profile is rebuilt
        // through setUpProfile.
        CommunicationManager.getInstance().getLeaderboardProfile(this, uid, System.currentTimeMillis(), object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = checkNotNull(response.data)
                setUpProfile(data)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@LeaderboardProfile, errorDomain, errorMessage, errCode)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Stops the poll while paused; it is restarted in onResume once a profile has loaded.
        isScreenResumed = false
        onlineStatusRefresh.stop()
    }

    /**
     * Keeps, in server order, only games with a gameValue above 0 or a gameLevel above 1; entries
     * that aren't objects are skipped. For example, value 0 at level 1 is dropped, while value 0
     * at level 2 is kept.
     */
    fun createRecentlyPlayed(data: JSONArray): List<Game> {
        val dataLen = data.length()
        val recentlyPlayed: MutableList<Game> = ArrayList()
        for (i in 0 until dataLen) {
            val jobj = JSONParser.parseJSONObject(data, i)
            if (jobj != null) {
                val game = Game(jobj)
                if (game.gameValue > 0 || game.gameLevel > 1) {
                    recentlyPlayed.add(game)
                }
            }
        }
        return recentlyPlayed
    }

    /**
     * Plays the slide-down exit to match the slide-up entry. The close button also routes here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    /**
     * The listener is cleared before the adapter and selection are reset, and setSelection(0,
     * false) runs without animation. Any selection callback that the setup itself raises before
     * the posted runnable runs therefore finds no listener and opens nothing. The Boolean returned
     * from post is not used by the caller.
     */
    private fun setUpSpinner(spinner: Spinner, listOfText: List<String>): Boolean {
        spinner.onItemSelectedListener = null
        spinner.visibility = View.VISIBLE
        spinner.adapter = object : ArrayAdapter<String>(this@LeaderboardProfile, R.layout.item_menu, listOfText) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
                val v = super.getDropDownView(position, convertView, parent)
                v?.let {
                    // Each dropdown row gets the selector background so it shows a pressed state.
                    it.setBackgroundResource(R.drawable.md_selector)
                }
                return v
            }
        }
        spinner.setSelection(0, false)
        return spinner.post(object : Runnable {
            override fun run() {
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
                        if (position == 0) {
                            forceBlockDialog(false)
                        } else if (position == 1) {
                            // The report dialog gets the player's uid and name, the conversation
                            // id or an empty string, and a fixed list of three reasons. bio is set
                            // so the dialog has the player's description.
                            ReportDialog(
                                this@LeaderboardProfile,
                                2,
                                mConversation?.cid ?: "",
                                uid,
                                user.name,
                                this@LeaderboardProfile,
                                listOf(
                                    R.string.reason_offensive_bio,
                                    R.string.reason_spam,
                                    R.string.reason_impersonating
                                )
                            ).apply {
                                bio = user.desc
                            }.show()
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>) {}
                }
            }
        })
    }

    override fun forceBlockDialog(wouldYouLike: Boolean) {
        // Passes !mBlockState with the username and uid, and this activity as the Blockable that
        // receives the result.
        BlockUserDialog(this@LeaderboardProfile, username, uid, wouldYouLike, !mBlockState, this)
    }

    override fun block() {
        // Updates the local flag and the cached conversation. The menu label changes on the next
        // tap of the dots button, because it is rebuilt each time.
        mBlockState = true
        mConversation?.let { conversation ->
            conversation.blocked = true
            ChatFeedManager.updateConversation(conversation, true, true)
        }
    }

    /**
     * Mirror of block(): it clears the flag and the conversation's blocked state and pushes the
     * change to the chat feed.
     */
    override fun unblock() {
        mBlockState = false
        mConversation?.let { conversation ->
            conversation.blocked = false
            ChatFeedManager.updateConversation(conversation, true, true)
        }
    }

    /**
     * A missing "lsn" defaults to 0, which shows as offline. An empty "lpgn" keeps the last known
     * game name. Failures are ignored and the next run of the poll tries again.
     */
    fun getOnlineStatus() {
        CommunicationManager.getInstance().getOnlineStatus(this, uid, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                val lastSeenOnline = JSONParser.parseJSONLong(response.data, "lsn", 0L)
                val lastPlayedGame = JSONParser.parseJSONString(response.data, "lpgn")
                user.lsn = lastSeenOnline
                if (lastPlayedGame.isNotEmpty()) {
                    user.lpgn = lastPlayedGame
                }
                setOnlineStatus(lastSeenOnline, user.lpgn)
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {}
        })
    }
}
