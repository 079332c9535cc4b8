/*
 * Shows a full-screen celebration for each entry in a list of level ups passed through the intent,
 * one screen at a time. onCreate builds the first screen from index 0. Each back press, whether
 * from the X, the system back, the profile button or the share bonus dialog, asks for the next
 * entry through the counter and rebuilds the whole view; when no entry comes back, the activity
 * closes. createView picks the texts, the bottom button and the entrance animation by the entry's
 * type: game and player level ups get a Facebook share button, and unlocked avatars get a profile
 * button. A successful Facebook post is reported to the server for a bonus, while the flags
 * clicked, awaitingServer and profileClicked guard against repeated taps and late replies and are
 * reset for each new screen.
 */
package com.brinetia.shared.levelups;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.brinetia.shared.AppManager;
import com.brinetia.shared.BrinetiaActivity;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.avatars.AvatarActivity;
import com.brinetia.shared.dialogs.base.PredefinedDialogs;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.imageutils.ImageHelper;
import com.brinetia.shared.io.CommunicationManager;
import com.brinetia.shared.io.ContextlessCallback;
import com.brinetia.shared.io.BrinetiaHttpResponseHandler;
import com.brinetia.shared.io.BrinetiaServerResponse;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.stringutils.Translator;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserAttribution;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.ErrorResponses;
import com.brinetia.shared.utils.FeatureManager;
import com.brinetia.shared.utils.BrinetiaErrorDialog;
import com.brinetia.shared.utils.ScreenUtils;
import com.brinetia.shared.views.ShrinkableFuturaButton;
import com.brinetia.shared.views.ShrinkableRelativeLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelUp extends BrinetiaActivity {

    /**
     * Intent extra key under which callers put a serializable LevelUpList; onCreate reads it back
     * with getSerializableExtra.
     */
    static public final String LEVEL_UPS = "levelUps";

    //creation
    LevelUpList levelUps;
    /**
     * Index of the level up now on screen. It starts at 0 for the entry onCreate shows and grows
     * by one on each back press. setUpSpinAnimation uses it to tell the first screen from later
     * ones.
     */
    private int counter = 0;
    /**
     * Endless rotation of the rays image. It is replaced each time a view is built, cancelled in
     * onPause and when moving on, and started again in onResume.
     */
    private ValueAnimator raySpinner;
    /**
     * Set from an accepted share tap until the share is cancelled, fails or the next level up
     * appears; while set, further taps on the share area do nothing. A successful server bonus
     * leaves it set, so the same level up cannot be shared twice.
     */
    private boolean clicked = false;

    //share
    private int shareCount = 0;
    /**
     * Created in onCreate only when a local user exists; the share click listener returns without
     * showing anything while it is null.
     */
    private ShareDialog shareDialog;
    /**
     * Receives Facebook's activity results, forwarded from onActivityResult, and routes them to
     * the callback registered on shareDialog.
     */
    private CallbackManager callbackManager;
    /**
     * Share button of the screen most recently built by setUpShareButton; the share callbacks and
     * lifecycle methods act on whichever screen is current.
     */
    private ShrinkableFuturaButton shareButton;
    /**
     * True while the bonus request sent after a successful Facebook post is pending for the
     * current level up.
     */
    private boolean awaitingServer = false;

    //avatar
    private boolean profileClicked = false;

    //animation
    private static final float startSize = 0.6f;
    /**
     * Peak scale of the overshoot animation: getSizer passes through it and then settles at 1.0,
     * so the rows swell to 150% before shrinking back.
     */
    private static final float endSize = 1.5f;
    /**
     * Final alpha of the hint and the avatar description, so they end partly transparent.
     */
    private static final float hintAlpha = 0.54f;
    private static final int animationTime = 1000;
    /**
     * Delay in ms before each animation set begins, also used as the spacing between staggered
     * fades.
     */
    private static final int initialDelay = 1000;
    /**
     * Time in ms for one full 360-degree turn of the rays.
     */
    private static final int spinSpeed = 8000;

    /**
     * Inflates a fresh level_up layout for one entry and wires it up. Callers pass the result to
     * setContentView, so every level up gets new views, and the old ones, with their listeners,
     * are dropped.
     */
    private View createView(final LevelUpBundle bundle) {

        View root = View.inflate(this, R.layout.level_up, null);

        //set up the x
        View backButton = root.findViewById(R.id.level_up_x);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The X acts like the system back: it shows the next level up or closes.
                onBackPressed();
            }
        });

        //initialize the variables
        TextView mainText = root.findViewById(R.id.level_up_title);
        // Title autosizes between 25 and 34 in steps of 1; unit code 1 is TypedValue's dip.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mainText, 25, 34, 1, 1);
        TextView mainTextExp = root.findViewById(R.id.level_up_explanation);
        ImageView rays = root.findViewById(R.id.level_up_rays);
        ImageView circle = root.findViewById(R.id.level_up_circle);
        TextView levelText = root.findViewById(R.id.level_up_level);
        // If decoding the rays image runs out of memory, the screen goes on without it and only an
        // analytics event is logged; the spinner still rotates the empty view.
        try {
            rays.setImageResource(R.drawable.rays);
        }catch (OutOfMemoryError e) {
            Analytics.logEvent("OUT_OF_MEMORY_ERROR");
        }
        TextView gxpNumText = root.findViewById(R.id.level_up_gxp_amount);
        TextView gxpText = root.findViewById(R.id.level_up_gxp_word);
        View gxpLayout = root.findViewById(R.id.level_up_gxp);
        TextView unitsNumText = root.findViewById(R.id.level_up_units_amount);
        TextView unitsText = root.findViewById(R.id.level_up_units_word);
        View unitsLayout = root.findViewById(R.id.level_up_units);
        TextView hintView = root.findViewById(R.id.level_up_hint);
        TextView avatarDescription = root.findViewById(R.id.level_up_description);

        //set up the facebook button
        final ShrinkableRelativeLayout facebookShrinkableLayout = root.findViewById(R.id.facebook_shrink);
        View facebookTextContainerView = root.findViewById(R.id.facebook_msg);
        // Starts disabled; the animation setup methods enable it in the end listener of its
        // fade-in. With the share feature off, it stays disabled and hidden.
        facebookShrinkableLayout.setEnabled(false);

        //set up all the stuff specific to a level up type
        switch (bundle.type) {
            case 0: //game level up

                setUpGameLevelUp(
                        bundle,
                        mainText,
                        mainTextExp,
                        circle,
                        gxpText,
                        hintView,
                        gxpNumText,
                        levelText,
                        unitsNumText,
                        unitsText);

                setUpShareButton(root, bundle);

                setUpLevelUpAnimations(
                        unitsLayout,
                        gxpLayout,
                        hintView,
                        facebookShrinkableLayout,
                        facebookTextContainerView);

                break;
            case 1: //player level up

                setUpPlayerLevelUp(
                        bundle,
                        mainText,
                        mainTextExp,
                        gxpNumText,
                        gxpText,
                        hintView,
                        levelText,
                        unitsNumText,
                        unitsText);

                setUpShareButton(root, bundle);

                setUpLevelUpAnimations(
                        unitsLayout,
                        gxpLayout,
                        hintView,
                        facebookShrinkableLayout,
                        facebookTextContainerView);

                break;
            case 2: //avatar unlocked

                setUpAvatar(
                        bundle,
                        mainText,
                        mainTextExp,
                        circle,
                        avatarDescription,
                        hintView,
                        levelText,
                        gxpLayout,
                        unitsLayout);

                // Runs after setUpAvatar so the share area is relabelled and its Facebook message
                // hidden; setUpAvatarAnimations then fades it in and enables it.
                setUpProfileButton(root, bundle);


                setUpAvatarAnimations(
                        avatarDescription,
                        facebookShrinkableLayout);

                break;
        }

        // Built for every type; it is started right away only for entries after the first, as
        // setUpSpinAnimation explains.
        setUpSpinAnimation(rays);

        return root;

    }

    /**
     * Moves the counter forward before reading, so the first call returns entry 1, the second one,
     * since onCreate showed entry 0 directly. The counter advances even when nothing is returned.
     */
    private LevelUpBundle getNextLevelUp(){
        counter++;
        return levelUps.getLevelUp(counter);
    }

    /**
     * Builds, but does not start, an animator that raises the alpha of all given views together
     * from 0 to end, after start ms and over time ms. Alpha is set to 0 at once, so the views stay
     * invisible from creation until the set reaches this fade. For example, end 0.54 leaves a hint
     * at 54% opacity.
     */
    private ValueAnimator getFader(final float end, int start, int time, final List<? extends View> views) {
        for(View v: views)
            v.setAlpha(0.0f);
        final ValueAnimator fade = ValueAnimator.ofFloat(0.0f, end);
        fade.setDuration(time);
        fade.setStartDelay(start);
        fade.setRepeatCount(0);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                for(View v: views)
                    v.setAlpha(alpha);
            }
        });
        return fade;
    }

    /**
     * Builds an unstarted scale animator that takes every view from start up to end and then back
     * down to 1.0 in one run, giving an overshoot. With start 0.6, end 1.5 and time 1000, the
     * scale rises from 0.6 to 1.5 in about the first half and settles at 1.0. The views get the
     * start scale right away, so they never show at full size before it runs.
     */
    private ValueAnimator getSizer (final float start, final float end, int s, int time,  final List<? extends View> views) {
        for (View v: views){
            v.setScaleX(start);
            v.setScaleY(start);
        }
        final ValueAnimator sizer = ValueAnimator.ofFloat(start, end, 1.0f);
        sizer.setDuration(time);
        sizer.setStartDelay(s);
        sizer.setRepeatCount(0);
        sizer.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (View v: views) {
                    v.setScaleX((float) animation.getAnimatedValue());
                    v.setScaleY((float) animation.getAnimatedValue());
                }
            }
        });
        return sizer;
    }

    /**
     * Fills the screen for an unlocked avatar. The circle shows the avatar image loaded from
     * bundle.url. The level, gxp, units and hint views are hidden, and the HTML description is
     * shown in their place. Logs SEE_LEVEL_UP with the avatar name.
     */
    private void setUpAvatar(final LevelUpBundle bundle,
                             final TextView mainText,
                             final TextView mainTextExp,
                             final ImageView circle,
                             final TextView avatarDescription,
                             final TextView hintView,
                             final TextView levelText,
                             final View gxpLayout,
                             final View unitsLayout) {

        mainText.setText(getString(R.string.avatar_unlocked));
        mainText.setTextColor(ContextCompat.getColor(this, R.color.gameAccent));
        mainTextExp.setText(StringHelper.insertString(getString(R.string.avatar_joined), bundle.name));

        DisplayImageOptions avatarOptions = ImageHelper.getImageOptionsForAvatar();
        ImageLoader.getInstance().displayImage(bundle.url, circle, avatarOptions);

        //hide the other views
        levelText.setVisibility(View.INVISIBLE);
        gxpLayout.setVisibility(View.INVISIBLE);
        unitsLayout.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);

        //show the new ones
        avatarDescription.setText(Html.fromHtml(bundle.description));
        avatarDescription.setVisibility(View.VISIBLE);

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("AVATAR_NAME", bundle.name);
        Analytics.logEvent("SEE_LEVEL_UP",analyticsBundle);

    }

    /**
     * Fills the texts for a game level up. When bundle.economyVersion equals Game.TIME_ECONOMY,
     * the title, explanation, gain label and hint use their time-stage strings; otherwise the
     * game-level strings are used.
     */
    private void setUpGameLevelUp(final LevelUpBundle bundle,
                                  TextView mainText,
                                  TextView mainTextExp,
                                  ImageView circle,
                                  TextView gxpType,
                                  TextView hintView,
                                  TextView gxpNumText,
                                  TextView levelText,
                                  TextView unitsNumText,
                                  TextView unitsText){
        boolean timeStage = bundle.economyVersion == Game.TIME_ECONOMY;

        mainText.setText(getString(timeStage ? R.string.time_stage_up : R.string.game_level_up));
        mainText.setTextColor(ContextCompat.getColor(this, R.color.gameAccent));
        // The explanation template receives two values in order: the level as text, then the game
        // name.
        mainTextExp.setText(StringHelper.insertStrings(getString(
                timeStage ? R.string.time_stage_up_exp : R.string.game_up_exp),
                Arrays.asList(bundle.level + "", bundle.name)));

        circle.setImageResource(R.drawable.game_up_circle);

        levelText.setText(bundle.level + "");

        gxpType.setText(getString(timeStage ? R.string.notification_xp : R.string.notification_pxp));
        gxpNumText.setText("+" + bundle.pxp);

        // Units go through Translator's number formatting behind a plus sign, while pxp is shown
        // as a raw number.
        unitsNumText.setText("+" + Translator.getFormattedNumber(bundle.units));

        unitsText.setText(getString(R.string.units_cap));

        // A zero gain hides its amount and word with GONE. With units 0 and pxp 250, only +250 and
        // its label remain; the units row still fades in, but it shows nothing.
        if (bundle.units == 0){
            unitsNumText.setVisibility(View.GONE);
            unitsText.setVisibility(View.GONE);
        }

        if (bundle.pxp == 0) {
            gxpType.setVisibility(View.GONE);
            gxpNumText.setVisibility(View.GONE);
        }

        hintView.setText(getString(timeStage ? R.string.time_stage_up_hint : R.string.game_up_hint));

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putInt("GAME_LEVEL_UP", bundle.level);
        analyticsBundle.putString("GAME_NAME", bundle.name);
        Analytics.logEvent("SEE_LEVEL_UP",analyticsBundle);

    }

    /**
     * Fills the texts for a player level up. Unlike the game case, it sets neither the title
     * colour nor the circle image, so those keep the layout defaults. The gxp row shows the
     * per-minute rate bonus.
     */
    private void setUpPlayerLevelUp(final LevelUpBundle bundle,
                                    TextView mainText,
                                    TextView mainTextExp,
                                    TextView gxpNumText,
                                    TextView gxpTypeText,
                                    TextView hintView,
                                    TextView levelText,
                                    TextView unitsNumText,
                                    TextView unitsText) {

        mainText.setText(getString(R.string.player_level_up));
        mainTextExp.setText(StringHelper.insertString(getString(R.string.player_up_exp), bundle.level + ""));

        levelText.setText(bundle.level + "");

        gxpTypeText.setText(getString(R.string.gxp_per_min));
        gxpNumText.setText("+" + bundle.gxpRateBonus);

        unitsNumText.setText("+" + Translator.getFormattedNumber(bundle.units));

        unitsText.setText(getString(R.string.units_cap));

        if (bundle.units == 0){
            unitsNumText.setVisibility(View.GONE);
            unitsText.setVisibility(View.GONE);
        }

        // With no rate bonus, the hint is hidden as well, because it only describes that bonus.
        // With a bonus of 5, the text 5 is inserted into player_up_hint.
        if (bundle.gxpRateBonus == 0) {
            gxpTypeText.setVisibility(View.GONE);
            gxpNumText.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }else
            hintView.setText(StringHelper.insertString(getString(R.string.player_up_hint), bundle.gxpRateBonus + ""));


        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putInt("PLAYER_LEVEL_UP", bundle.level);
        Analytics.logEvent("SEE_LEVEL_UP",analyticsBundle);

    }

    /**
     * Turns the share area into a profile button for avatar unlocks: the same views get a new
     * background and label, and the Facebook message is hidden. A tap opens AvatarActivity for
     * this avatar and then advances this screen.
     */
    private void setUpProfileButton(final View root,final LevelUpBundle bundle) {

        //replace the facebook stuff with the profile stuff
        final ShrinkableRelativeLayout shareLayout = root.findViewById(R.id.facebook_shrink);
        shareLayout.setEnabled(false);
        shareLayout.setBackgroundResource(R.drawable.button_background);

        final ShrinkableFuturaButton profileButton = root.findViewById(R.id.share_button);
        profileButton.setText(getString(R.string.profile_word));

        View shareFacebook = root.findViewById(R.id.facebook_msg);
        shareFacebook.setVisibility(View.INVISIBLE);

        final LevelUp activity = this;

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile opens at most once per level up; profileClicked is reset when
                // moving to the next level up.
                if (profileClicked) return;
                profileClicked = true;
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString("AVATAR_NAME", bundle.name);
                Analytics.logEvent("PROFILE_FROM_AVATAR_UNLOCK",analyticsBundle);
                Intent intent = new Intent(activity, AvatarActivity.class);
                // AvatarActivity is told which avatar to show by its image url, along with the
                // to_profile flag set to true.
                intent.putExtra("to_avatar", bundle.url);
                intent.putExtra("to_profile", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_bottom,R.anim.nothing);
                //move on to the next level up (or close) shortly after opening the profile
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 200);
            }
        });

    }

    /**
     * Wires the share button for game and player level ups. The button starts disabled with a
     * spinner of size 35, and its callback shows or hides the Facebook message and logo for state
     * codes 0 and 1. Without a local user or a name, the method stops before setting the bonus
     * text and the click listener, so tapping does nothing.
     */
    private void setUpShareButton(final View root, final LevelUpBundle bundle) {
        shareButton = root.findViewById(R.id.share_button);
        final ShrinkableRelativeLayout facebookShrinkableLayout = root.findViewById(R.id.facebook_shrink);

        int loadHeight = 35;

        shareButton.setSpinnerSize(loadHeight);

        shareButton.setEnabled(false);

        shareButton.setCallback(new ContextlessCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                RelativeLayout msg = root.findViewById(R.id.facebook_msg);
                if (data == 0) {
                    //show the facebook message and logo
                    msg.setVisibility(View.VISIBLE);
                    facebookShrinkableLayout.addImage();
                }
                else if (data == 1) {
                    //hide the facebook message and logo
                    msg.setVisibility(View.INVISIBLE);
                    facebookShrinkableLayout.removeImage();
                }
            }
        });

        final User user = UserManager.INSTANCE.localUser();

        if (user == null || bundle.name == null) return;

        TextView mainText = root.findViewById(R.id.facebook_text);
        // The bonus message bolds the inserted units phrase, which is built from the formatted
        // user.shareUnits.
        mainText.setText(StringHelper.insertBoldString(this, getString(R.string.share_bonus_msg), StringHelper.insertString(getString(R.string.share_bonus_units),
                Translator.getFormattedNumber(user.shareUnits))));

        //set up the share button
        facebookShrinkableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the spinner runs, while a share from this screen is in
                // progress, or when the Facebook dialog cannot show photo content.
                if (shareButton.isWaiting()) return;

                if (clicked) return;

                if (!ShareDialog.canShow(SharePhotoContent.class))
                    return;

                String url = "";
                // Only types 0 and 1 get a referral url, tagged gameShare or playerShare
                // respectively.
                switch (bundle.type){
                    case 0:
                        url = UserAttribution.getReferralURL(LevelUp.this, "gameShare");
                        break;
                    case 1:
                        url = UserAttribution.getReferralURL(LevelUp.this, "playerShare");
                        break;
                }
                if (url == null)
                    return;

                // The spinner and clicked are set only after every early return above, so a
                // rejected tap leaves the button usable.
                shareButton.initialize();
                shareButton.addLoad();

                clicked = true;

                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putInt("AB_GROUP", user.abGroup);
                analyticsBundle.putInt("SHARE_AMOUNT", user.shareUnits);

                String quote = null;
                ShareLinkContent content = null;
                if (bundle.type == 0){
                    analyticsBundle.putString("GAME", bundle.name);
                    Analytics.logEvent("SHARE_GAME_UP",analyticsBundle);
                    // The game quote template gets the shortened game name, then the amount_units
                    // text filled with the formatted user.referreeUnitsNum.
                    quote = StringHelper.insertStrings(getString(R.string.game_shareA), Arrays.asList(StringHelper.chopTitle(bundle.name), StringHelper.insertString(getString(R.string.amount_units), Translator.getFormattedNumber(user.referreeUnitsNum))));
                    ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();
                    linkBuilder.setContentUrl(Uri.parse(url));
                    linkBuilder.setQuote(quote);
                    content = linkBuilder.build();
                }
                else if (bundle.type == 1) {
                    Analytics.logEvent("SHARE_PLAYER_UP",analyticsBundle);
                    quote = StringHelper.insertStrings(getString(R.string.player_shareA), Arrays.asList(bundle.level + "", StringHelper.insertString(getString(R.string.amount_units), Translator.getFormattedNumber(user.referreeUnitsNum))));
                    ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();
                    linkBuilder.setContentUrl(Uri.parse(url));
                    linkBuilder.setQuote(quote);
                    content = linkBuilder.build();
                }

                if (shareDialog == null || content == null) return;

                // The outcome returns through onActivityResult to the callback registered in
                // onCreate. That callback clears the spinner or asks the server for the bonus.
                shareDialog.show(content);
            }
        });
    }

    /**
     * Builds a linear, endlessly repeating turn of the rays from 0 to 360 degrees, one turn per
     * 8000 ms. For the first entry, where counter is 0, onResume runs after onCreate and starts
     * it. Later entries are built while the activity is already resumed, so they start here at
     * once.
     */
    private void setUpSpinAnimation(final View rays) {
        //set up the spinner
        raySpinner = ValueAnimator.ofFloat(0.0f, 360.0f);
        raySpinner.setDuration(spinSpeed);
        raySpinner.setInterpolator(new LinearInterpolator());
        raySpinner.setRepeatCount(ValueAnimator.INFINITE);
        raySpinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rays.setRotation((float) animation.getAnimatedValue());
            }
        });

        rays.setDrawingCacheEnabled(true);

        if (counter > 0)
            raySpinner.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed for the Facebook share dialog's outcome to reach the callback
        // registered on shareDialog.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(){
        // Each back press first tries to advance; the normal back and its slide-down exit happen
        // only when no further entry comes back.
        LevelUpBundle nextLevelUp = getNextLevelUp();
        if (nextLevelUp != null) {
            // The old spinner is cancelled before the new view creates its own; otherwise the
            // previous animator would keep rotating the rays of the discarded view.
            if (raySpinner != null) raySpinner.cancel();
            setContentView(createView(nextLevelUp));
            // Per-screen flags are reset so the new screen's buttons accept taps again.
            clicked = false;
            profileClicked = false;
            awaitingServer = false;
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.transparentStatusBar(this);
        ScreenUtils.fullScreen(this);

        Intent intent = getIntent();
        // A missing extra gives null here; with a null or empty list, the activity has no content
        // view.
        levelUps = (LevelUpList) intent.getSerializableExtra(LEVEL_UPS);

        //you should never get to this point anyway
        if (levelUps == null || levelUps.isEmpty()) return;

        // The first screen is built before the user check, so without a local user it is set only
        // briefly before leaving for another screen.
        setContentView(createView(levelUps.getLevelUp(0)));

        final User user = UserManager.INSTANCE.localUser();

        if (user == null){
            AppManager.goToAppropriateScreen(this);
            return;
        }

        // These analytics parameters are captured once, so every later share event reports the A/B
        // group and share amount as they were at creation.
        final Bundle shareParams = new Bundle();
        shareParams.putInt("AB_GROUP", user.abGroup);
        shareParams.putInt("SHARE_AMOUNT", user.shareUnits);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // The dialog is created after the first view; the share click listener reads shareDialog
        // only when tapped, so this order works.
        shareDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();

        final LevelUp activity = this;
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // Counts successful posts over the activity's lifetime, across all level ups; the
                // second success and each later one log MULTI_SHARE with the running total.
                shareCount++;
                if (shareCount > 1) {
                    Bundle analyticsBundle = new Bundle();
                    analyticsBundle.putInt("NUM_SHARES", shareCount);
                    Analytics.logEvent("MULTI_SHARE", analyticsBundle);
                }

                Analytics.logEvent("FACEBOOK_POST_SUCCESS", shareParams);

                // Set before the request so the response handlers, which check it, act only for
                // the screen that made the request.
                awaitingServer = true;
                CommunicationManager.getInstance().sharePost(activity, new BrinetiaHttpResponseHandler() {
                    @Override
                    public void onFailure(String title, String desc, int code) {
                        // Server results are acted on only while this level up's request is
                        // pending. After moving on to the next level up, a late response is
                        // dropped without changing the screen.
                        if (!awaitingServer) return;
                        awaitingServer = false;
                        clicked = false;
                        shareButton.removeLoad(true);
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, title, desc, code);
                    }

                    @Override
                    public void onSuccess(BrinetiaServerResponse response) {
                        if (!awaitingServer) return;
                        awaitingServer = false;

                        // The spinner is cleared before parsing, so it stops even if the dialog
                        // cannot be shown.
                        shareButton.removeLoad(true);

                        String desc;
                        try {
                            Analytics.logEvent("BRINETIA_POST_SUCCESS", shareParams);

                            // The success dialog's description is the msg field of the response
                            // data.
                            desc = JSONParser.parseJSONString(response.getData(), "msg");

                            // The dialog cannot be cancelled; its only button dismisses it and
                            // then advances to the next level up or closes.
                            PredefinedDialogs.INSTANCE.getSuccessDialog(activity)
                                    .setTitle(activity.getString(R.string.share_bonus_received))
                                    .setDescription(desc)
                                    .setPositiveText(activity.getString(R.string.awesome_confirm))
                                    .setCancelable(false)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            onBackPressed();
                                        }
                                    })
                                    .show();
                        }catch (WindowManager.BadTokenException e){

                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                // A cancelled post frees the button for another try and makes no server call.
                clicked = false;

                Analytics.logEvent("FACEBOOK_POST_CANCEL", shareParams);

                shareButton.removeLoad(true);
            }

            @Override
            public void onError(FacebookException error) {
                clicked = false;
                shareButton.removeLoad(true);

                // Facebook errors are shown with the FACEBOOK_SHARE_ERROR domain and code, and
                // with the exception text as the description.
                ErrorResponses response = ErrorResponses.Companion.getFACEBOOK_SHARE_ERROR();

                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, response.getDomain(), error.toString(), response.getCode());
            }
        });
    }

    @Override
    public void onPause() {
        // Cancelling stops the rays while the activity is not in front; onResume starts them again
        // from 0 degrees.
        super.onPause();

        if (shareButton != null)
            shareButton.onPause();

        if (raySpinner != null)
            raySpinner.cancel();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Any spinner left on the share button is cleared on return, so a share that never
        // reported back does not keep the button stuck loading. A pending server bonus request
        // keeps its spinner.
        if (shareButton != null && !awaitingServer) {
            shareButton.removeLoad(true);
        }

        if (raySpinner != null)
            raySpinner.start();
    }


    /**
     * Entrance for avatar screens, inside a set delayed by 1000 ms. The description fades to 0.54
     * alpha over 1000 ms. The profile button begins its full fade 1000 ms later and is enabled
     * only when that fade ends, about 3000 ms after this call.
     */
    public void setUpAvatarAnimations(final View avatarDescription,
                                      final View facebookShrink){
        ValueAnimator hint = getFader(hintAlpha, 0, animationTime, Collections.singletonList(avatarDescription));
        ValueAnimator facebook = getFader(1, initialDelay, animationTime, Collections.singletonList(facebookShrink));
        facebook.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                facebookShrink.setEnabled(true);
            }
        });

        avatarDescription.setDrawingCacheEnabled(true);
        facebookShrink.setDrawingCacheEnabled(true);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(initialDelay);
        set.play(hint).with(facebook);
        set.start();

    }

    /**
     * Staggered entrance for game and player screens, all inside one set delayed by 1000 ms. Units
     * fades in and grows 0 to 1.5 to 1.0 at once, gxp follows 1000 ms later with its 0.6 to 1.5 to
     * 1.0 grow, and the hint fades to 0.54 at 2000 ms. When the share feature is on, the button
     * and message fade in at 3000 ms, so the button is enabled about 5000 ms after the call.
     */
    public void setUpLevelUpAnimations(final View unitsLayout,
                                       final View gxpLayout,
                                       final View hintView,
                                       final View facebookShrink,
                                       final View facebookMsg) {
        User user = UserManager.INSTANCE.localUser();
        // Without a local user, nothing fades or grows: the views keep their layout alpha and the
        // share button is never enabled.
        if (user == null) return;

        ValueAnimator units = getFader(1, 0, animationTime, Collections.singletonList(unitsLayout));
        ValueAnimator gxp = getFader(1, initialDelay, animationTime, Collections.singletonList(gxpLayout));
        ValueAnimator hint = getFader(hintAlpha, initialDelay * 2, animationTime, Collections.singletonList(hintView));

        ValueAnimator unitsSizer = getSizer(0.0f, endSize, 0, animationTime, Collections.singletonList(unitsLayout));
        ValueAnimator gxpSizer = getSizer(startSize, endSize, animationTime, animationTime, Collections.singletonList(gxpLayout));

        ValueAnimator facebook = null;

        if (FeatureManager.INSTANCE.checkEnabled("share")){
            facebookShrink.setDrawingCacheEnabled(true);
            facebookMsg.setDrawingCacheEnabled(true);
            facebook = getFader(1, initialDelay * 3, animationTime, Arrays.asList(facebookShrink, facebookMsg));
            facebook.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    facebookShrink.setEnabled(true);
                }
            });
        }else{
            // With sharing off, the button area, its logo and its text are each hidden, and the
            // button stays disabled.
            facebookShrink.setVisibility(View.INVISIBLE);
            facebookMsg.setVisibility(View.INVISIBLE);
            facebookMsg.findViewById(R.id.facebook_logo).setVisibility(View.INVISIBLE);
            facebookMsg.findViewById(R.id.facebook_text).setVisibility(View.INVISIBLE);
        }
        unitsLayout.setDrawingCacheEnabled(true);
        gxpLayout.setDrawingCacheEnabled(true);
        hintView.setDrawingCacheEnabled(true);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(initialDelay);

        // All animators join one play group, so their own start delays produce the stagger.
        AnimatorSet.Builder builder = set.play(units).with(gxp).with(hint).with(unitsSizer).with(gxpSizer);
        if (facebook != null)
            builder.with(facebook);

        set.start();
    }

}
