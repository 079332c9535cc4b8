/*
 * Shows a sequence of full-screen level-up screens, one per bundle in the LevelUpList passed in
 * the starting intent. Each screen is inflated fresh by createView and filled by type (game,
 * player or avatar), with staggered fade and scale animations and a rays image that spins without
 * end. The counter field indexes the shown bundle, and onBackPressed advances it and swaps in the
 * next screen. The close view and the avatar profile button also call onBackPressed, and once the
 * list runs out the default back behaviour applies with a slide-down exit. raySpinner always holds
 * the current screen's spinner, which onPause cancels and onResume restarts.
 */
package com.brinetia.brinetia.levelups;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.avatars.AvatarActivity;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.extensions.StringKt;
import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.reward.Reward;
import com.brinetia.brinetia.reward.ThankYouActivity;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.stringutils.Translator;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.brinetia.brinetia.views.pressableviews.PressableButton;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelUp extends BrinetiaActivity {

    /**
     * Intent extra key under which the LevelUpList arrives.
     */
    public static final String LEVEL_UPS = "levelUps";

    /**
     * Scale the gxp icon grows from in getSizer.
     */
    private static final float startSize = .6f;
    /**
     * Overshoot scale reached midway through getSizer before settling at 1.
     */
    private static final float endSize = 1.5f;

    /**
     * Milliseconds, used both as each animator set's start delay and as the stagger between
     * animators, so a game screen's hint begins at 1000 + 2000 = 3000 ms and reaches full alpha at
     * 4000 ms.
     */
    private static final int initialDelay = 1000;
    private static final int animationTime = 1000;

    /**
     * Final alpha for the hint and avatar description, so they stay partly transparent.
     */
    private static final float hintAlpha = .54f;

    /**
     * Milliseconds for one full 360 degree turn of the rays.
     */
    private static final int spinSpeed = 8000;

    /**
     * Spinner of the currently shown screen, replaced by every createView call.
     */
    private ValueAnimator raySpinner;

    /**
     * Index into levelUpList of the shown bundle; getNextLevelUp increments it before each lookup.
     */
    private int counter = 0;

    /**
     * Blocks repeat taps on the avatar profile button and is reset for each new screen.
     */
    private boolean profileClicked = false;

    LevelUpList levelUpList;
    private Reward reward;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        ScreenUtils.fullScreen(this, R.attr.colorBackgroundDark);

        Intent starterIntent = getIntent();

        levelUpList = (LevelUpList) starterIntent.getSerializableExtra(LEVEL_UPS);
        reward = (Reward) starterIntent.getSerializableExtra("com.brinetia.brinetia.REWARD_DETAILS");

        // With no list or an empty list no content view is set and any reward is not shown.
        if (levelUpList == null || levelUpList.isEmpty()) {
            return;
        }

        // The first screen is bundle 0, matching the initial counter.
        View view = createView(levelUpList.getBundleAt(0));
        setContentView(view);

        // The thank-you screen is started after the first level-up is set, so it slides up over it
        // and closing it reveals the level-up.
        if(reward != null){
            Intent intent = new Intent(this, ThankYouActivity.class);
            intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        if(raySpinner != null){
            raySpinner.cancel();
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // After onCreate, raySpinner is already set, so this call is what starts the first
        // screen's spinner; it also restarts the animation from 0 degrees after a pause.
        if(raySpinner != null){
            raySpinner.start();
        }
    }

    @Override
    public void onBackPressed(){

        // The counter is incremented even when this returns null.
        LevelUpBundle nextLevelUp = getNextLevelUp();

        // If there is another level up to show, set the relevant
        // screen up, nothing need be done otherwise
        if (nextLevelUp != null) {

            // The old screen's spinner must be cancelled before createView overwrites the field,
            // or it would keep rotating a detached view.
            if (raySpinner != null)
                raySpinner.cancel();

            profileClicked = false;
            // The whole layout is re-inflated, so every screen's animations start from fresh
            // views.
            setContentView(createView(nextLevelUp));

        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
        }
    }

    /**
     * With two bundles, the first back press moves counter to 1 and returns bundle 1, and the
     * second moves it to 2 and returns null.
     */
    private LevelUpBundle getNextLevelUp() {
        counter++;

        return levelUpList == null ? null : levelUpList.getBundleAt(counter);
    }


    /**
     * Builds one screen from a bundle. The share button starts disabled: game and player screens
     * hide it, and avatar screens turn it into the profile button, which is enabled once its
     * fade-in ends.
     */
    private View createView(LevelUpBundle levelUpBundle) {

        View ret = View.inflate(this, R.layout.level_up, null);
        ret.findViewById(R.id.level_up_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelUp.this.onBackPressed();
            }
        });

        TextView title = ret.findViewById(R.id.level_up_title);
        // Title text autosizes between 25 and 34 in steps of 1.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 25, 34, 1,1);

        TextView explanation = ret.findViewById(R.id.level_up_explanation);
        ImageView rays = ret.findViewById(R.id.level_up_rays);
        ImageView circle = ret.findViewById(R.id.level_up_circle);
        TextView level = ret.findViewById(R.id.level_up_level);
        // An OutOfMemoryError while loading the rays image is logged, and the screen carries on
        // without it.
        try {
            rays.setImageResource(
                    ContextKt.getResourceId(this, R.attr.rays_levelup));
        } catch (OutOfMemoryError e) {
            Analytics.INSTANCE.logEvent("OUT_OF_MEMORY_ERROR");
        }

        TextView gxpAmount = ret.findViewById(R.id.level_up_gxp_amount);
        TextView gxpWord = ret.findViewById(R.id.level_up_gxp_word);
        View gxpIcon = ret.findViewById(R.id.level_up_gxp);

        TextView unitsAmount = ret.findViewById(R.id.level_up_units_amount);
        View unitsIcon = ret.findViewById(R.id.level_up_units_icon);
        View unitsBackground = ret.findViewById(R.id.level_up_units);

        TextView hint = ret.findViewById(R.id.level_up_hint);
        TextView description = ret.findViewById(R.id.level_up_description);

        PressableButton share_button = ret.findViewById(R.id.share_button);
        share_button.setEnabled(false);
        // A type matching none of these cases leaves the texts as laid out, but the spinner is
        // still set up.
        switch(levelUpBundle.type){
            case LevelUpBundle.GAME:
                setUpGameLevelUp(levelUpBundle, title, explanation, circle, gxpWord, hint, gxpAmount,
                        level, unitsAmount, unitsIcon);
                setUpLevelUpAnimations(unitsBackground, gxpIcon, hint, share_button);
                break;
            case LevelUpBundle.PLAYER:
                setUpPlayerLevelUp(levelUpBundle, title, explanation, gxpAmount, gxpWord, hint,
                        level, unitsAmount, unitsIcon);
                setUpLevelUpAnimations(unitsBackground, gxpIcon, hint, share_button);
                break;
            case LevelUpBundle.AVATAR:
                setUpAvatar(levelUpBundle, title, explanation, circle, description, hint,
                        level, gxpIcon, unitsBackground);
                setUpProfileButton(ret, levelUpBundle);
                setUpAvatarAnimations(description, share_button);
                break;
        }

        setUpSpinAnimation(rays);

        return ret;
    }

    private void setUpSpinAnimation(final View rays) {

        // Linear 0 to 360 degree rotation repeated forever, so the rays turn once every spinSpeed
        // milliseconds.
        raySpinner = ValueAnimator.ofFloat(0, 360);
        raySpinner.setDuration(spinSpeed);
        raySpinner.setInterpolator(new LinearInterpolator());
        raySpinner.setRepeatCount(ValueAnimator.INFINITE);
        raySpinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rays.setRotation((float)animation.getAnimatedValue());
            }
        });

        rays.setDrawingCacheEnabled(true);
        // The first screen (counter 0) is started by onResume after onCreate. Later screens are
        // built while the activity is already resumed, so they must start here.
        if(counter > 0)
            raySpinner.start();

    }

    /**
     * Plays the units, gxp and hint entrance. With no local user it returns before anything is
     * hidden or animated, so the share button then stays visible but disabled.
     */
    public void setUpLevelUpAnimations(final View unitsBackground,
                                        final View gxpIcon,
                                        final View hint,
                                        final View share_button) {
        if (UserManager.INSTANCE.localUser() == null) {
            return;
        }

        // getFader and getSizer set each view to its start alpha or scale immediately, so views
        // stay hidden during the set's start delay instead of flashing.
        ValueAnimator unitShow = getFader(1, 0, Collections.singletonList(unitsBackground)); // units
        ValueAnimator gxpShow = getFader(1, initialDelay, Collections.singletonList(gxpIcon)); // gxp stuff
        ValueAnimator hintShow = getFader(hintAlpha, 2 * initialDelay, Collections.singletonList(hint)); // hint
        // Units scale 0 to 1.5 to 1, while gxp scales from 0.6.
        ValueAnimator unitUp = getSizer(0, 0, Collections.singletonList(unitsBackground));
        ValueAnimator gxpUp = getSizer(startSize, initialDelay, Collections.singletonList(gxpIcon));

        share_button.setVisibility(View.INVISIBLE);

        unitsBackground.setDrawingCacheEnabled(true);
        gxpIcon.setDrawingCacheEnabled(true);
        hint.setDrawingCacheEnabled(true);

        final AnimatorSet animatorSet = new AnimatorSet();
        // All five animators play together, and their own start delays create the stagger.
        AnimatorSet.Builder builder = animatorSet.play(unitShow);

        builder.with(gxpShow);
        builder.with(hintShow);
        builder.with(unitUp);
        builder.with(gxpUp);
        animatorSet.setStartDelay(initialDelay);
        animatorSet.start();

    }

    /**
     * Sets the views' alpha to 0 at once, then fades them to alphaEnd over animationTime after
     * delay, for example 0 to 0.54 when hintAlpha is passed.
     */
    private ValueAnimator getFader(float alphaEnd, int delay, final List<? extends View> views) {

        for (View view : views) {
            view.setAlpha(0);
        }

        ValueAnimator fader = ValueAnimator.ofFloat(0, alphaEnd);
        fader.setDuration(animationTime);
        fader.setStartDelay(delay);
        fader.setRepeatCount(0);
        fader.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (View view : views) {
                    view.setAlpha((float)animation.getAnimatedValue());
                }
            }
        });
        return fader;
    }

    /**
     * Scales views through three keyframes, startWidth to endSize to 1, giving an overshoot. With
     * startSize this goes 0.6, then 1.5 midway, then 1.
     */
    private ValueAnimator getSizer(float startWidth, int delay, final List<? extends View> views) {

        for (View view : views) {
            view.setScaleX(startWidth);
            view.setScaleY(startWidth);
        }

        ValueAnimator sizer = ValueAnimator.ofFloat(startWidth, endSize, 1);
        sizer.setDuration(animationTime);
        sizer.setStartDelay(delay);
        sizer.setRepeatCount(0);
        sizer.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (View view : views) {
                    view.setScaleX((float)animation.getAnimatedValue());
                    view.setScaleY((float)animation.getAnimatedValue());
                }
            }
        });
        return sizer;
    }

    private void setUpGameLevelUp(final LevelUpBundle levelUpBundle,
                                  final TextView title,
                                  final TextView explanation,
                                  final ImageView circle,
                                  final TextView gxpWord,
                                  final TextView hint,
                                  final TextView gxpAmount,
                                  final TextView level,
                                  final TextView unitsAmount,
                                  final View unitsIcon) {

        // Time-economy games use the stage-up strings and the xp label instead of level-up and
        // pxp.
        boolean timeStage = levelUpBundle.economyVersion == Game.TIME_ECONOMY;

        title.setText(getString(timeStage ? R.string.time_stage_up : R.string.game_level_up));
        title.setTextColor(ContextKt.getAttrColor(this, R.attr.gameAccent));
        // The level number and game name are passed to insertStrings in that order.
        explanation.setText(StringHelper.insertStrings(getString(
                timeStage ? R.string.time_stage_up_exp : R.string.game_up_exp),
                Arrays.asList("" + levelUpBundle.level, levelUpBundle.name)));

        circle.setImageResource(ContextKt.getResourceId(LevelUp.this, R.attr.circle_game_up));

        level.setText(levelUpBundle.level + "");

        gxpWord.setText(getString(timeStage ? R.string.notification_xp : R.string.notification_pxp));
        gxpAmount.setText("+" + levelUpBundle.pxp);
        gxpWord.setBackgroundResource(
                ContextKt.getResourceId(LevelUp.this, R.attr.gxp_background_glevel));
        unitsAmount.setText("+" + Translator.getFormattedNumber(levelUpBundle.units));

        // Zero units hide the amount and icon, but their background is still animated by
        // setUpLevelUpAnimations.
        if (levelUpBundle.units == 0) {
            unitsAmount.setVisibility(View.GONE);
            unitsIcon.setVisibility(View.GONE);
        }

        if (levelUpBundle.pxp == 0) {
            gxpWord.setVisibility(View.GONE);
            gxpAmount.setVisibility(View.GONE);
        }

        hint.setText(getString(timeStage ? R.string.time_stage_up_hint : R.string.game_up_hint));

        Bundle bundle = new Bundle();
        bundle.putInt("GAME_LEVEL_UP", levelUpBundle.level);
        bundle.putString("GAME_NAME", levelUpBundle.name);
        Analytics.INSTANCE.logEvent("SEE_LEVEL_UP", bundle);
    }



    /**
     * Fills a player screen. The gxp slot shows the per-minute gxp rate bonus instead of pxp.
     */
    private void setUpPlayerLevelUp(final LevelUpBundle levelUpBundle,
                                    final TextView title,
                                    final TextView explanation,
                                    final TextView gxpAmount,
                                    final TextView gxpWord,
                                    final TextView hint,
                                    final TextView level,
                                    final TextView unitsAmount,
                                    final View unitsIcon) {


        title.setText(getString(R.string.player_level_up));
        explanation.setText(StringHelper.insertString(getString(R.string.player_up_exp), levelUpBundle.level + ""));

        level.setText(levelUpBundle.level + "");

        gxpWord.setText(getString(R.string.gxp_per_min));
        gxpAmount.setText("+" + levelUpBundle.gxpRateBonus);
        unitsAmount.setText("+" + Translator.getFormattedNumber(levelUpBundle.units));

        if (levelUpBundle.units == 0) {
            unitsAmount.setVisibility(View.GONE);
            unitsIcon.setVisibility(View.GONE);
        }

        // A zero bonus hides the gxp text and the hint, because the hint quotes the bonus.
        if (levelUpBundle.gxpRateBonus == 0) {
            gxpWord.setVisibility(View.GONE);
            gxpAmount.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);
        } else {
            hint.setText(StringHelper.insertString(getString(R.string.player_up_hint), levelUpBundle.gxpRateBonus + ""));

        }

        Bundle bundle = new Bundle();
        bundle.putInt("PLAYER_LEVEL_UP", levelUpBundle.level);
        Analytics.INSTANCE.logEvent("SEE_LEVEL_UP", bundle);
    }

    /**
     * Fills an avatar screen. The avatar image loads from the bundle URL into the circle, and the
     * level, gxp, units and hint views are made invisible rather than gone, so the layout keeps
     * their space.
     */
    private void setUpAvatar(final LevelUpBundle levelUpBundle,
                             final TextView title,
                             final TextView explanation,
                             final ImageView circle,
                             final TextView description,
                             final TextView hint,
                             final TextView level,
                             final View gxp,
                             final View units) {

        title.setText(getString(R.string.avatar_unlocked));
        title.setTextColor(ContextKt.getAttrColor(this, R.attr.gameAccent));
        explanation.setText(StringHelper.insertString(getString(R.string.avatar_joined), levelUpBundle.name));

        ImageHelper.INSTANCE.displayImageFromUrl(levelUpBundle.url, circle);

        level.setVisibility(View.INVISIBLE);
        gxp.setVisibility(View.INVISIBLE);
        units.setVisibility(View.INVISIBLE);
        hint.setVisibility(View.INVISIBLE);

        description.setText(StringKt.fromHtml(levelUpBundle.description));

        description.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putString("AVATAR_NAME", levelUpBundle.name);
        Analytics.INSTANCE.logEvent("SEE_LEVEL_UP", bundle);
    }

    /**
     * After the set's delay, the description fades to hintAlpha at once and the button fades in
     * 1000 ms later. The button is enabled only when its fade ends, so it cannot be tapped while
     * still transparent.
     */
    public void setUpAvatarAnimations(final View description, final View shareButton) {

        ValueAnimator descFade = getFader(hintAlpha, 0, Collections.singletonList(description));
        final ValueAnimator shareFade = getFader(1, initialDelay, Collections.singletonList(shareButton));

        shareFade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shareButton.setEnabled(true);
            }
        });

        description.setDrawingCacheEnabled(true);
        shareButton.setDrawingCacheEnabled(true);

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(initialDelay);
        set.play(descFade).with(shareFade);
        set.start();
    }

    private void setUpProfileButton(View ret, final LevelUpBundle levelUpBundle) {

        // The share button is reused as the profile button on avatar screens.
        PressableButton button = ret.findViewById(R.id.share_button);

        button.setMainString(getString(R.string.profile_word));

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a second tap from opening another AvatarActivity during the 200 ms before
                // the screen advances.
                if(profileClicked)
                    return;

                profileClicked = true;

                Bundle bundle = new Bundle();
                bundle.putString("AVATAR_NAME", levelUpBundle.name);
                Analytics.INSTANCE.logEvent("PROFILE_FROM_AVATAR_UNLOCK", bundle);

                Intent intent = new Intent(LevelUp.this, AvatarActivity.class);
                intent.putExtra("to_avatar", levelUpBundle.url);
                intent.putExtra("to_profile", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
                // After 200 ms this advances to the next level-up, or leaves, behind the avatar
                // screen just opened.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LevelUp.this.onBackPressed();
                    }
                }, 200);
            }
        });
    }
}
