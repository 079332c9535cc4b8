/*
 * Shows another player's profile screen. The activity reads a user id from its launching intent,
 * loads that profile from the server once with a loader shown, and fills in stats, avatar,
 * recently played games, follower counts, online status and the follow and chat buttons. While the
 * screen is resumed, a timer refreshes the online status every 30 seconds, and each resume also
 * reloads the follow counts and the follow relationship. The follow button moves between follow,
 * following and follow-back states through three request methods, which disable the chat button
 * until the server answers. A dots button builds a two-item menu for blocking or unblocking and
 * for reporting, and the Blockable callbacks keep the block flag and any cached conversation in
 * step with the chat feed.
 */
package com.brinetia.shared.leaderboards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.BrinetiaActivity;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.chatfeed.ChatFeedManager;
import com.brinetia.shared.chatfeed.Conversation;
import com.brinetia.shared.dialogs.SweetLoader;
import com.brinetia.shared.dialogs.social.BlockUserDialog;
import com.brinetia.shared.dialogs.social.ReportDialog;
import com.brinetia.shared.fontviews.FuturaDemiTextView;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.imageutils.ImageHelper;
import com.brinetia.shared.imageutils.ProgressBar;
import com.brinetia.shared.io.CommunicationManager;
import com.brinetia.shared.io.BrinetiaHttpResponseHandler;
import com.brinetia.shared.io.BrinetiaServerResponse;
import com.brinetia.shared.privatechat.PrivateChatActivity;
import com.brinetia.shared.profile.Blockable;
import com.brinetia.shared.profile.RecentlyPlayedAdapter;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.stringutils.TimeStrings;
import com.brinetia.shared.user.FollowingAndBlockManager;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.MathUtils;
import com.brinetia.shared.utils.BrinetiaErrorDialog;
import com.brinetia.shared.utils.ScreenUtils;
import com.brinetia.shared.views.ChunkyFuturaButton;
import com.brinetia.shared.views.FollowButton;
import com.brinetia.shared.views.SmoothScrollView;
import com.brinetia.shared.views.UserListActivity;
import com.brinetia.shared.views.recyclerviews.UserListObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardProfile extends BrinetiaActivity implements Blockable
{
    /**
     * Intent extra key under which the caller passes the id of the user to show. onCreate reads
     * it, and a missing extra leaves uid null, which makes fetchLeaderboardProfile and
     * refreshProfile return at once.
     */
    public static final String UID_ARG ="uid";

    /**
     * Alias for this activity. Inside anonymous handlers and listeners, this means the inner
     * object, so they use this alias to pass the activity to intents, dialogs and error dialogs.
     */
    final LeaderboardProfile profile = this;
    /**
     * Read once, when the activity object is constructed. onCreate redirects through AppManager
     * when it is null, and setUpProfile and setUpSpinner also stop early on null.
     */
    final User localUser = UserManager.INSTANCE.localUser();


    private String uid;
    private String username;
    /**
     * True when the shown user is blocked. It picks the block or unblock label in the menu and is
     * passed inverted to the block dialog. It is set from the server data, from the shared block
     * cache on resume, and by the Blockable callbacks.
     */
    private boolean mBlockState = false;
    /**
     * Parsed from "puid_follows_uid". When followingUs is false, it chooses follow back over
     * follow, and after an unfollow it decides which of those two states the button returns to.
     */
    private boolean userFollowsUs = false;
    /**
     * Parsed from "uid_follows_puid". When true, the follow button is put in its following state,
     * whatever userFollowsUs says.
     */
    boolean followingUs;
    /**
     * Conversation with the shown user, set only when the server sends one. Every use checks it
     * for null first. The chat button, the online status, the block callbacks, the report dialog
     * and the follow handler all read or replace it.
     */
    private Conversation convo;
    private SweetLoader mProgressDialog;

    /**
     * These three views are bound only inside setUpProfile. setOnlineStatus returns until all
     * three are set, so a timer tick before the full load does nothing.
     */
    private ImageView onlineStatusDot;
    private FuturaDemiTextView onlineStatusText;
    private FuturaDemiTextView onlineStatusGame;

    View dotsButton;
    Spinner menuSpinner;
    ChunkyFuturaButton chatButton;
    FollowButton followButton;

    /**
     * Null until setUpProfile binds them. That is why the onResume handler and the follow handlers
     * check them before writing counts.
     */
    FuturaDemiTextView followingValue;
    FuturaDemiTextView followersValue;
    TextView description;

    SmoothScrollView scrollView;

    /**
     * The current periodic refresh task. It is replaced on every resume and cancelled on pause,
     * while the Timer that runs it lives until onDestroy.
     */
    private TimerTask mTimerTask;
    private Timer mTimer = new Timer();
    /**
     * 30 000 ms, used both as the initial delay and as the period of the status refresh.
     */
    private static final long REFRESH_DELAY = 30000;
    /**
     * 60 000 ms. A user last seen less than this long before now counts as online.
     */
    private static final long ONE_MINUTE = 1000*60;

    /**
     * Diameter and stroke of the level progress ring. ScreenUtils.getPixels converts them to
     * pixels before they reach ProgressBar.
     */
    private static final int progressSize = 81;
    private static final int progressStroke = 3;


    /**
     * Restores the block flag from the shared cache, restarts the status timer and reloads the
     * profile. The reload updates follow counts and the follow button, which may have changed
     * while another screen was on top. On first open, this request runs alongside the one from
     * onCreate, so its handler null-checks each view that setUpProfile may not have bound yet.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        // setUpProfile writes this cache through addToBlock, so the menu built later shows the
        // latest known block state without a new request.
        if (uid != null)
            mBlockState = FollowingAndBlockManager.getInstance().getBlockRelation(uid);

        // Cancelling the previous task first keeps only one refresh schedule active if onResume
        // runs twice without a matching pause.
        if (mTimerTask!=null)
            mTimerTask.cancel();

        mTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // TimerTask.run executes on the Timer's own background thread, so the refresh is
                // posted to the main looper, where views may be touched.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new Runnable()
                {
                    public void run()
                    {
                        refreshProfile();
                    }
                });
            }
        };
        //first run after <delay>, then every <delay>
        mTimer.scheduleAtFixedRate(mTimerTask, REFRESH_DELAY, REFRESH_DELAY);




        Date dt = new Date();
        // Each profile request carries the current time in milliseconds.
        CommunicationManager.getInstance().getLeaderboardProfile(this, uid, dt.getTime(), new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onSuccess(BrinetiaServerResponse response)
            {
                JSONObject data = response.getData();

                JSONObject JSONUser = JSONParser.parseJSONObject(data, "user");
                if (JSONUser == null)
                    return;

                User user = new User(JSONUser);

                // Counts are formatted the same way as in setUpProfile, so a resume reload and the
                // first load show identical text for the same numbers.
                String followingText = MathUtils.boundToZero(user.nfg)+"";

                if (followingValue!=null)
                {
                    followingValue.setText(followingText);
                }

                String followersText = MathUtils.boundToZero(user.nfr)+"";

                if (followersValue!=null)
                {
                    followersValue.setText(followersText);
                }


                String followsUs = JSONParser.parseJSONString(data,"puid_follows_uid");
                String following = JSONParser.parseJSONString(data,"uid_follows_puid");

                // Boolean.valueOf returns true only for the text "true", in any letter case, so a
                // missing or other value reads as false.
                userFollowsUs = Boolean.valueOf(followsUs);
                followingUs = Boolean.valueOf(following);

                // Same three-way choice as setUpProfile: following wins, then follow back when the
                // shown user follows the local user, then plain follow.
                if (followButton != null)
                {
                    if (followingUs)
                        followButton.setFollowing();
                    else if (userFollowsUs)
                        followButton.setFollowBack();
                    else
                        followButton.setFollow();
                }
            }

            @Override
            public void onFailure(String title, String message, int code)
            {
                // Unlike refreshProfile, a failure of this reload shows an error dialog.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(profile, title, message, code);
            }
        });
    }

    /**
     * Only the task is cancelled, so the same Timer can take a new task on the next resume. A
     * cancelled Timer rejects any further scheduling.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        if( mTimerTask != null)
        {
            mTimerTask.cancel();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Timer.cancel ends the Timer's background thread, and no task can be scheduled on it
        // afterwards, which is why this waits until destroy.
        mTimer.cancel();
    }



    /**
     * Sets up the fixed parts of the layout, hides the profile until data arrives, then starts the
     * one full load and binds the dots menu. With no local user, it redirects and returns before
     * reading the uid, creating the loader, starting the load or binding the menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        ScreenUtils.setStatusBarColor(this,R.color.colorBackground);

        setContentView(R.layout.activity_profile);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        scrollView = findViewById(R.id.scroll_view);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);

        // Checked after setContentView and the scroll view setup, so the redirect happens with a
        // layout in place. The return skips everything that needs a signed-in user.
        if (localUser == null)
        {
            AppManager.goToAppropriateScreen(this);
            return;
        }

        uid = getIntent().getStringExtra(UID_ARG);
        mProgressDialog = new SweetLoader(this);

        TextView total_time_played_word = findViewById(R.id.total_time_played_word);
        TextView total_games_played_word =  findViewById(R.id.total_games_played_word);
        TextView total_game_experience_word =  findViewById(R.id.total_game_experience_word);
        TextView total_units_earned_word =  findViewById(R.id.total_units_earned_word);



        total_time_played_word.setText(this.getString(R.string.total_time_played));
        total_games_played_word.setText(this.getString(R.string.total_games_played));
        total_game_experience_word.setText(this.getString(R.string.total_game_experience));
        total_units_earned_word.setText(this.getString(R.string.total_units_earned));

        dotsButton = this.findViewById(R.id.dots_button);
        menuSpinner = findViewById(R.id.spinner);

        // The close text view leaves the screen through onBackPressed, so it plays the same exit
        // animation as the back key.
        TextView x = findViewById(R.id.profile_x);
        x.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // The profile stays invisible until setUpProfile has filled it, so empty placeholder
        // values are never shown.
        this.findViewById(R.id.profile_layout).setVisibility(View.INVISIBLE);

        // Loading needs mProgressDialog, which is created above. bindBlockAndReport only attaches
        // a click listener and does not wait for the load.
        fetchLeaderboardProfile();
        bindBlockAndReport();
    }


    /**
     * The menu is rebuilt on every tap, so its first item always matches the block state at that
     * moment: unblock when blocked, block otherwise. The order of the two items must match the
     * positions handled in setUpSpinner.
     */
    private void bindBlockAndReport()
    {
        dotsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                List<String> menuOptions = new ArrayList<>();
                menuOptions.add(view.getContext().getString((mBlockState ? R.string.unblock : R.string.block)));
                menuOptions.add(view.getContext().getString(R.string.report));
                setUpSpinner(menuSpinner,menuOptions);
                // performClick opens the spinner's drop-down at once, so the spinner serves as a
                // pop-up menu anchored for the dots button.
                menuSpinner.performClick();
            }
        });
    }


    //REFRESH THE ONLINE STATUS WITH NEW INFO FROM API
    public void refreshProfile()
    {
        if (uid == null)
            return;

        Date dt = new Date();

        CommunicationManager.getInstance().getLeaderboardProfile(this, uid, dt.getTime(), new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onSuccess(BrinetiaServerResponse response)
            {
                JSONObject data = response.getData();
                JSONObject JSONUser = JSONParser.parseJSONObject(data, "user");


                long nowMs = (new Date()).getTime();
                // A missing "lsn" gives 0, which is far more than a minute before now, so the user
                // shows as offline.
                long lastSeenMs = JSONParser.parseJSONLong(JSONUser,"lsn",0);
                String last_played_game_name = JSONParser.parseJSONString(JSONUser,"lpgn");
                setOnlineStatus(nowMs, lastSeenMs, last_played_game_name);

            }

            @Override
            public void onFailure(String title, String message, int code)
            {
            }
        });
    }

    /**
     * The only load that builds the whole screen. The loader is shown before the request, and both
     * handlers dismiss it before doing anything else, so it never stays up after an answer.
     */
    private void fetchLeaderboardProfile()
    {
        if (uid == null)
            return;

        Date dt = new Date();
        mProgressDialog.show();
        CommunicationManager.getInstance().getLeaderboardProfile(this, uid, dt.getTime(), new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onSuccess(BrinetiaServerResponse response)
            {
                mProgressDialog.dismiss();

                JSONObject data = response.getData();
                setUpProfile(data);
            }

            @Override
            public void onFailure(String title, String message, int code)
            {
                mProgressDialog.dismiss();
                BrinetiaErrorDialog.createBrinetiaErrorDialog(profile, title, message, code);
            }
        });
    }


    /**
     * Fills the whole profile from the server data. It stores the follow and block flags and the
     * conversation, binds the views that other methods update later, and wires the follow-list,
     * chat and follow buttons. It returns, with the layout still hidden, when the data has no
     * "user" object or there is no local user.
     */
    private void setUpProfile(JSONObject data)
    {
        JSONObject JSONUser = JSONParser.parseJSONObject(data, "user");
        if (JSONUser == null)
            return;

        if (localUser == null)
            return;

        User user = new User(JSONUser);

        String puidFollowsUid = JSONParser.parseJSONString(data,"puid_follows_uid");
        String uidFollowsPuid = JSONParser.parseJSONString(data,"uid_follows_puid");
        mBlockState = JSONParser.parseJSONBoolean(data,"blocked");

        // Writing the server's block flag into the shared cache lets onResume restore it later
        // without asking the server.
        if (uid!=null)
            FollowingAndBlockManager.getInstance().addToBlock(uid,mBlockState);

        userFollowsUs = Boolean.valueOf(puidFollowsUid);
        followingUs = Boolean.valueOf(uidFollowsPuid);

        JSONObject conversationJSON = JSONParser.parseJSONObject(data,"conversation");
        if (conversationJSON != null)
            convo = new Conversation(conversationJSON);


        TextView username_text = findViewById(R.id.profile_username);
        // The shortened name is kept in a field because the block and report dialogs are given it.
        // The upper-case form is used for display only.
        username = StringHelper.chopEmail(user.getName());
        username_text.setText(username.toUpperCase());


        //min, max, gran, Unit
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration( username_text, 10, 16, 1, 1);

        TextView total_time_played = findViewById(R.id.total_time_played);
        TextView total_game_experience = findViewById(R.id.total_game_experience);
        TextView total_player_experience =  findViewById(R.id.total_player_experience);
        TextView total_games_played =  findViewById(R.id.total_games_played);
        TextView highest_game_level_reached =  findViewById(R.id.highest_game_level_reached);
        TextView total_units_earned =  findViewById(R.id.total_units_earned);
        TextView profile_level = findViewById(R.id.profile_level);
        TextView total_player_experience_word =  findViewById(R.id.total_player_experience_word);
        TextView highest_level_reached_word =  findViewById(R.id.highest_level_reached_word);
        View total_game_experience_group = findViewById(R.id.total_game_experience_group);


        // Under the time economy, the game experience row is hidden, and different labels and
        // format strings are chosen for the experience and highest-level rows.
        boolean isTimeEconomy = (localUser.economyVersion == Game.TIME_ECONOMY);

        if (isTimeEconomy)
            total_game_experience_group.setVisibility(View.GONE);


        total_player_experience_word.setText(this.getString(isTimeEconomy ? R.string.total_experience : R.string.total_player_experience));
        highest_level_reached_word.setText(this.getString(isTimeEconomy ? R.string.highest_time_stage_reached : R.string.highest_game_level_reached));



        // totalTime is in milliseconds. For example, 5 430 000 ms is 5 430 s, or 90 minutes, so
        // hours is 1 and minutes is 90 − 60 = 30. Integer division drops any leftover seconds.
        long hours = (user.totalTime / 1000) / 60 / 60;
        long minutes =((user.totalTime / 1000) / 60) - (hours*60);

        total_time_played.setText(StringHelper.insertStrings(getString(R.string.time_played_num), Arrays.asList(TimeStrings.INSTANCE.intToString((int) hours),minutes + "")));

        total_game_experience.setText(StringHelper.insertString(getString(R.string.game_gxp),TimeStrings.INSTANCE.intToString(user.totalGXP)));
        total_player_experience.setText(StringHelper.insertString(getString(isTimeEconomy ? R.string.experience_num : R.string.player_experience_num),TimeStrings.INSTANCE.intToString(user.totalPXP)));
        // The singular format is used only when exactly one game was played. Zero and all larger
        // counts use the plural.
        total_games_played.setText(StringHelper.insertString(getString(user.totalGames==1 ? R.string.game_played_num : R.string.games_played_num), TimeStrings.INSTANCE.intToString(user.totalGames)));
        highest_game_level_reached.setText(StringHelper.insertString(getString(R.string.level_num),TimeStrings.INSTANCE.intToString(user.highestLevel)));
        total_units_earned.setText(" "+ TimeStrings.INSTANCE.intToString(user.totalUnits));

        // One-digit levels get a leading zero: 7 becomes "07", while 12 stays "12".
        String profileLevelText = user.pLevel+"";

        if (user.pLevel<10)
            profileLevelText = "0"+profileLevelText;


        profile_level.setText(profileLevelText);

        ImageView progress_circle = this.findViewById(R.id.profile_progress);

        ProgressBar progressBar = new ProgressBar(ContextCompat.getColor(this,R.color.colorHintText),
                ContextCompat.getColor(this,R.color.colorAccent), false, ScreenUtils.getPixels(this,progressSize), ScreenUtils.getPixels(this,progressStroke));
        // The cast makes this a floating-point division. For example, pxp 250 out of pxpForLevel
        // 1000 gives 0.25 for the ring.
        progressBar.setFinalPercentage((float) user.pxp / user.pxpForLevel);
        progress_circle.setImageDrawable(progressBar);

        TextView progressPercent = this.findViewById(R.id.profile_pxp);

        String pxpText = StringHelper.insertString(getString((isTimeEconomy ? R.string.profile_xp : R.string.profile_pxp)), TimeStrings.INSTANCE.intToString(user.pxpForLevel),'2');
        // The level requirement is already inserted into pxpText, and the current pxp is then
        // added in the accent colour.
        progressPercent.setText(StringHelper.insertColoredString(this,pxpText, TimeStrings.INSTANCE.intToString(user.pxp),R.color.colorAccent, false));


        DisplayImageOptions options = ImageHelper.getImageOptionsForAvatar();



        ImageView profile_picture =  findViewById(R.id.profile_image);
        ImageLoader.getInstance().displayImage(user.avatarUrl, profile_picture, options);

        // The units box is removed from the layout when the user has earned no units, rather than
        // showing zero.
        if (user.totalUnits == 0)
            findViewById(R.id.units_box).setVisibility(View.GONE);

        // The layout becomes visible here, after the stats and avatar request are set. The rest of
        // the method still fills sections that only show once set.
        this.findViewById(R.id.profile_layout).setVisibility(View.VISIBLE);



        //SETTING THE RECENTLY PLAYED GAMES PART OF THE LAYOUT

        TextView recentlyPlayedText = findViewById(R.id.recently_played_label);
        recentlyPlayedText.setText(getString(R.string.recently_played));


        JSONArray installs = JSONParser.parseJSONArray(data,"installs");
        // Only games that pass the filter in createRecentlyPlayed are listed. When none pass, the
        // whole section is hidden instead of showing an empty list.
        ArrayList<Game> recentlyPlayedGames = createRecentlyPlayed(installs);

        if (recentlyPlayedGames.size() == 0)
        {
            ConstraintLayout recentlyPlayedHolder = findViewById(R.id.recently_played_section);
            recentlyPlayedHolder.setVisibility(View.GONE);
        }
        else
        {
            RecyclerView recentlyPlayed = findViewById(R.id.recently_played);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
            recentlyPlayed.setLayoutManager(layoutManager);

            RecentlyPlayedAdapter adapter = new RecentlyPlayedAdapter(recentlyPlayedGames);
            recentlyPlayed.setAdapter(adapter);
        }


        TextView repliesLabel = findViewById(R.id.replays_label);
        description = findViewById(R.id.profile_description);
        FuturaDemiTextView repliesValue = findViewById(R.id.replays_value);
        // These fields are first assigned here, which enables the count updates made later by
        // onResume and the follow handlers.
        followingValue = findViewById(R.id.following_value);
        followersValue = findViewById(R.id.followers_value);

        //PROFILE STATS FOLLOWERS/FOLLOWING
        repliesLabel.setText(user.totalGames==1 ? R.string.game : R.string.games);

        repliesValue.setText(user.totalGames+"");

        String followingText = MathUtils.boundToZero(user.nfg)+"";
        followingValue.setText(followingText);

        String followersText = MathUtils.boundToZero(user.nfr)+"";
        followersValue.setText(followersText);

        description.setText(user.desc);

        // An empty description hides the view so it takes no space. The else branch makes it
        // visible again when text is present.
        if (user.desc.length() == 0)
            description.setVisibility(View.GONE);
        else description.setVisibility(View.VISIBLE);

        //FOLLOWING-FOLLOWER DETAILS PAGE
        View following = this.findViewById(R.id.following_click);
        View follower = this.findViewById(R.id.follower_click);

        // Both list taps open UserListActivity for this uid. "isFollowing" true asks for the
        // following list and false for the followers list, and the slide-up animation plays when
        // the view's context is an activity.
        following.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Analytics.logEvent("PROFILE_OTHER_CLICK_FOLLOWING");
                Intent i = new Intent(profile, UserListActivity.class);
                i.putExtra("title", getResources().getString(R.string.following_list_title));
                i.putExtra("isFollowing", true);
                i.putExtra("uid", uid);
                startActivity(i);
                if (view.getContext() instanceof Activity)
                    ((Activity) view.getContext()).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);

            }
        });


        follower.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Analytics.logEvent("PROFILE_OTHER_CLICK_FOLLOWERS");
                Intent i = new Intent(profile, UserListActivity.class);
                i.putExtra("title",getResources().getString(R.string.followers_list_title));
                i.putExtra("isFollowing",false);
                i.putExtra("uid",uid);
                startActivity(i);
                if (view.getContext() instanceof Activity)
                    ((Activity) view.getContext()).overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
            }
        });


        onlineStatusDot =  findViewById(R.id.online_status_dot);
        onlineStatusText =  findViewById(R.id.online_status_text);
        onlineStatusGame = findViewById(R.id.online_status_game);

        // The first status comes from the user fields of the full load. Later updates come from
        // refreshProfile on each timer tick.
        Date dt = new Date();
        long nowMs = dt.getTime();
        long lastSeenMs = user.lsn;
        String last_played_game_name = user.lpgn;
        setOnlineStatus(nowMs,lastSeenMs,last_played_game_name);

        chatButton = findViewById(R.id.chat_button);
        chatButton.setSpinnerSize(15);

        followButton = findViewById(R.id.follow_button);
        followButton.setSpinnerSize(15);

        ConstraintLayout constraintLayout = findViewById(R.id.cs);

        followButton.setLayout(constraintLayout);

        chatButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Analytics.logEvent("PROFILE_OTHER_CLICK_CHAT");

                // Clickability comes back once the click has been handled.
                chatButton.setClickable(false);

                // Without a conversation, a tap only logs the event and opens nothing.
                if (convo!=null)
                {
                    Intent privateChatIntent = new Intent(profile, PrivateChatActivity.class);
                    privateChatIntent.putExtra("conversation", convo);
                    startActivity(privateChatIntent);
                }
                chatButton.setClickable(true);
            }
        });

        followButton.setChatButton(chatButton);

        // Initial button state: following when followingUs is true, otherwise follow back when the
        // shown user follows the local user, otherwise follow.
        if (followingUs)
        {
            followButton.setFollowing();
        }
        else
        {
            if (userFollowsUs)
                followButton.setFollowBack();
            else
                followButton.setFollow();
        }

        followButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Analytics.logEvent("PROFILE_OTHER_CLICK_FOLLOW");

                // Disabled while a follow or unfollow request is pending. Each success and failure
                // handler of the three request methods enables it again.
                chatButton.setEnabled(false);

                int currentState = followButton.getCurrentState();

                // state 1 is "following"; states 0 and 2 lead to a follow
                if (currentState == 0 || currentState == 2)
                {
                    followToFollowing();
                }
                else
                {
                    // An unfollow returns to follow back when the shown user still follows the
                    // local user, and to plain follow otherwise.
                    if (currentState == 1)
                    {
                        if (userFollowsUs)
                            followingToFollowBack();
                        else
                            followingToFollow();
                    }
                }
            }
        });
    }

    /**
     * Replaces the cached conversation, which the chat button, status updates, block callbacks and
     * report dialog read from then on.
     */
    public void setConversation(Conversation convo)
    {
        this.convo = convo;
    }

    /**
     * Decides online or offline from the gap between now and the last-seen time, then copies that
     * online flag into any cached conversation so the chat feed matches. For example, a gap of 45
     * 000 ms is below 60 000 and shows online, while 90 000 shows offline. A last-seen time after
     * now gives a negative gap and also counts as online.
     */
    public void setOnlineStatus(long nowMs, long lastSeenMs, String last_played_game_name)
    {

        if (onlineStatusDot == null || onlineStatusGame == null || onlineStatusText == null)
            return;

        Boolean pOnline = ((nowMs-lastSeenMs) <ONE_MINUTE);

        if ((nowMs-lastSeenMs) <ONE_MINUTE)
        {
            // A last game named "Brinetia" shows a plain "online" status with no game name. Any
            // other name shows "playing" plus that name.
            if (last_played_game_name.equals("Brinetia"))
            {
                onlineStatusGame.setText("");
                onlineStatusDot.setImageResource(R.drawable.online_dot);
                onlineStatusText.setText(getString(R.string.online));
            }
            else
            {
                onlineStatusGame.setText(last_played_game_name);
                onlineStatusDot.setImageResource(R.drawable.online_dot);
                onlineStatusText.setText(getString(R.string.playing));
            }
        }
        else
        {
            onlineStatusDot.setImageResource(R.drawable.offline_dot);
            onlineStatusGame.setText("");
            onlineStatusText.setText(getString(R.string.offline));
        }

        // The conversation is pushed to the chat feed on every call, including each timer refresh,
        // even when the status did not change.
        if (convo!=null)
        {
            convo.setPOnline(pOnline);
            ChatFeedManager.INSTANCE.updateConversation(convo,true,true);
        }

    }



    /**
     * Blockable callback. It sets the flag, so the next menu shows unblock, and marks any cached
     * conversation blocked in the chat feed.
     */
    @Override
    public void block()
    {
        mBlockState = true;
        if (convo!=null)
        {
            convo.setBlocked(mBlockState);
            ChatFeedManager.INSTANCE.updateConversation(convo,true,true);
        }
    }

    /**
     * Blockable callback. It clears the flag, so the next menu shows block, and marks any cached
     * conversation unblocked in the chat feed.
     */
    @Override
    public void unblock()
    {
        mBlockState = false;
        if (convo!=null)
        {
            convo.setBlocked(mBlockState);
            ChatFeedManager.INSTANCE.updateConversation(convo,true,true);
        }
    }

    /**
     * Plays the slide-to-bottom exit animation. The close view in onCreate also ends up here.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing,R.anim.slide_to_bottom);
    }

    /**
     * Keeps entries in server order. It drops array items that are not JSON objects and any game
     * whose value is 0 or less with a level of 1 or lower. For example, value 0 at level 3 is
     * kept, while value 0 at level 1 is dropped. An empty array gives an empty list.
     */
    public ArrayList<Game> createRecentlyPlayed(JSONArray installs)
    {
        int playedGamesLength = installs.length();

        ArrayList<Game> recentlyPlayedGames = new ArrayList<>();

        for(int i=0; i<playedGamesLength; i++)
        {
            JSONObject installData = JSONParser.parseJSONObject(installs,i);
            if(installData != null)
            {
                Game game = new Game(installData);

                if(game.getGameValue()>0 || game.gLevel>1)
                    recentlyPlayedGames.add(game);
            }
        }

        return recentlyPlayedGames;
    }


    /**
     * Opens the block dialog with the stored name and uid. !mBlockState tells the dialog whether
     * this is a block or an unblock, and this is passed as the Blockable to call back. The menu
     * passes false for noReportOption.
     */
    @Override
    public void forceBlockDialog(boolean noReportOption)
    {
        new BlockUserDialog(this, username, uid, noReportOption, !mBlockState,this);
    }


    /**
     * Follows the shown user. Any cached conversation is marked active at once, before the server
     * answers, and the button shows a black loading spinner. On success, the button switches to
     * following only after its load animation ends. A conversation in the response replaces the
     * cached one, the follower count rises by one, and the follow is recorded in the shared
     * manager.
     */
    private void followToFollowing()
    {
        if (convo != null)
        {
            convo.setActive(true);
            ChatFeedManager.INSTANCE.updateConversation(convo, true, true);
        }

        followButton.setSpinnerColor("black");
        followButton.addLoad();

        CommunicationManager.getInstance().addFollower(this, uid, new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onSuccess(BrinetiaServerResponse response)
            {
                Analytics.logEvent("PROFILE_OTHER_FOLLOW_SUCCESS");


                if (followButton != null)
                {
                    followButton.removeLoad(true);
                    // The listener clears itself after its first run, so later animations on the
                    // button do not reset its state.
                    followButton.setAnimationEndListener(new Function0<Unit>()
                    {
                        @Override
                        public Unit invoke()
                        {
                            if (followButton!=null)
                            {
                                followButton.setFollowing();
                                followButton.setAnimationEndListener(null);
                            }

                            return null;
                        }
                    });
                }

                //GET THE RESPONSE TO SEE IF WE HAVE THE CONVO ID
                JSONObject data = response.getData();
                JSONObject conversationJSON = JSONParser.parseJSONObject(data,"conversation");

                if (conversationJSON != null && profile != null)
                {
                    // profile is this activity, so convo on the next line is this same new object.
                    // It is marked as seen before being pushed to the chat feed.
                    profile.convo = new Conversation(conversationJSON);
                    convo.setLastMessageSeen(true);
                    ChatFeedManager.INSTANCE.updateConversation(profile.convo,true,true);
                }

                if (followersValue != null)
                {
                    // The count is parsed back from the displayed text, so "12" becomes 13. This
                    // works because every path writes the view as a plain integer.
                    int followers = Integer.parseInt(followersValue.getText().toString());
                    followers++;
                    followers = MathUtils.boundToZero(followers);

                    String followersText = followers + "";
                    followersValue.setText(followersText);
                }

                if (chatButton != null)
                {
                    chatButton.setEnabled(true);
                }

                UserListObject followObj = new UserListObject(uid, true);
                FollowingAndBlockManager.getInstance().addToFollowing(followObj);

            }
            @Override
            public void onFailure(String title, String message, int code)
            {
                if (followButton != null)
                {
                    followButton.removeLoad(true);
                }

                if (chatButton != null)
                {
                    chatButton.setEnabled(true);
                }

                // For a failure titled "Chat" with code 563 or 566, the buttons are restored but
                // no error dialog is shown.
                if (title.equals("Chat") && (code == 563 || code == 566))
                {
                    return;
                }

                BrinetiaErrorDialog.createBrinetiaErrorDialog(profile, title, message, code);
            }
        });
    }

    /**
     * Unfollows a user who does not follow back. The button shows a green loading state. On
     * success, it becomes follow after its animation, the follower count drops by one, and the
     * unfollow is recorded. On failure, the button returns to following and an error dialog is
     * shown.
     */
    private void followingToFollow()
    {
        followButton.setFollowingLoading();
        followButton.setSpinnerColor("green");
        followButton.addLoad();

        CommunicationManager.getInstance().removeFollower(this, uid, new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onSuccess(BrinetiaServerResponse response)
            {
                Analytics.logEvent("PROFILE_OTHER_UNFOLLOW_SUCCESS");

                followButton.removeLoad(true);
                followButton.setAnimationEndListener(new Function0<Unit>()
                {
                    @Override
                    public Unit invoke()
                    {
                        followButton.setFollow();
                        followButton.setAnimationEndListener(null);
                        return null;

                    }
                });

                // Lowering the parsed count passes through boundToZero, the same step the
                // increment path uses, before it is written back.
                int followers = Integer.parseInt(followersValue.getText().toString());
                followers--;
                followers = MathUtils.boundToZero(followers);

                String followersText = followers + "";
                followersValue.setText(followersText);

                chatButton.setEnabled(true);

                UserListObject unFollowObj = new UserListObject(uid, false);
                FollowingAndBlockManager.getInstance().addToFollowing(unFollowObj);

            }
            @Override
            public void onFailure(String title, String message, int code)
            {
                if (followButton != null)
                {
                    followButton.removeLoad(true);
                    followButton.setFollowing();
                }

                if (chatButton != null)
                {
                    chatButton.setEnabled(true);
                }

                BrinetiaErrorDialog.createBrinetiaErrorDialog(profile, title, message, code);
            }
        });
    }


    /**
     * Sends the same unfollow request as followingToFollow, but for a user who follows the local
     * user, so a success ends in the follow-back state. Failure likewise restores following and
     * shows an error dialog.
     */
    private void followingToFollowBack()
    {
        followButton.setFollowingLoading();
        followButton.setSpinnerColor("green");
        followButton.addLoad();

        CommunicationManager.getInstance().removeFollower(this, uid, new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onSuccess(BrinetiaServerResponse response)
            {
                Analytics.logEvent("PROFILE_OTHER_UNFOLLOW_SUCCESS");

                if (followersValue != null)
                {
                    int followers = Integer.parseInt(followersValue.getText().toString());
                    followers--;
                    followers = MathUtils.boundToZero(followers);

                    String followersText = followers + "";
                    followersValue.setText(followersText);
                }

                if (followButton != null)
                {
                    followButton.removeLoad(true);
                    followButton.setAnimationEndListener(new Function0<Unit>()
                    {
                        @Override
                        public Unit invoke()
                        {
                            if (followButton!=null)
                            {
                                followButton.setFollowBack();
                                followButton.setAnimationEndListener(null);
                            }
                            return null;
                        }
                    });
                }

                if (chatButton != null)
                {
                    chatButton.setEnabled(true);
                }

                // The unfollow is recorded as a UserListObject with false, the same call that
                // follow success makes with true.
                UserListObject unFollowObj = new UserListObject(uid, false);
                FollowingAndBlockManager.getInstance().addToFollowing(unFollowObj);

            }
            @Override
            public void onFailure(String title, String message, int code)
            {
                if (followButton != null)
                {
                    followButton.removeLoad(true);
                    followButton.setFollowing();
                }

                if (chatButton != null)
                {
                    chatButton.setEnabled(true);
                }

                BrinetiaErrorDialog.createBrinetiaErrorDialog(profile, title, message, code);
            }
        });
    }



    /**
     * Fills the spinner with the given options and attaches the selection listener one message
     * later, so the selection made while setting the adapter is not taken as the user's choice.
     * Position 0 opens the block dialog and position 1 the report dialog, matching the item order
     * in bindBlockAndReport.
     */
    private void setUpSpinner(Spinner spinner, List<String> menuOptions)
    {
        // Clearing the old listener first keeps the adapter change and the selection reset below
        // from firing the listener of a previous tap.
        spinner.setOnItemSelectedListener(null);
        if (localUser == null) return;

        spinner.setVisibility(View.VISIBLE);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_menu, menuOptions)
        {

            @NonNull
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent)
            {
                // Each drop-down row keeps the adapter's usual view but gets a selector
                // background.
                View myDropDownView = super.getDropDownView(position, convertView, parent);
                if (myDropDownView != null)
                    myDropDownView.setBackgroundResource(R.drawable.md_selector);
                return myDropDownView;
            }
        };
        spinner.setAdapter(adapter);
        // Selects the first item without animation, as the starting state before the listener is
        // attached.
        spinner.setSelection(0, false);

        spinner.post(new Runnable()
        {
            @Override
            public void run()
            {
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        if (position == 0)
                            forceBlockDialog(false);
                        else if (position == 1)
                        {
                            // The report dialog is given an empty conversation id when there is no
                            // conversation, together with the description text currently shown.
                            String cid = convo==null?"":convo.getCid();
                            new ReportDialog(profile,username,uid,cid,description.getText().toString(),profile,true).show();
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

}
