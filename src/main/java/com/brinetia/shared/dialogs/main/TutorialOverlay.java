/*
 * Runs a step-by-step onboarding overlay using only static methods and static state. The current
 * step is cached in static fields and persisted through PrefUtils. show() uses shouldShowTutorial
 * and correctBackground to check that the step belongs to the current activity or page.
 * getRightView then picks the step's text, target measurements, progress circles and tap listener,
 * and setUpIdView turns them into a cut-out hole, an arrow, text and buttons inside the activity's
 * R.id.tutorial view. Taps advance through the handler from getClickListener, which redraws the
 * next step in place or hides the overlay when that step belongs elsewhere or the tutorial is
 * over.
 */
package com.brinetia.shared.dialogs.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.dialogs.base.PredefinedDialogs;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.game.GameManager;
import com.brinetia.shared.gamedetails.GameDetails;
import com.brinetia.shared.gamedetails.gameviews.GameDetailsViewPager;
import com.brinetia.shared.imageutils.CircleCount;
import com.brinetia.shared.io.CommunicationManager;
import com.brinetia.shared.io.PrefUtils;
import com.brinetia.shared.main.MainActivity;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.FeatureManager;
import com.brinetia.shared.utils.ScreenUtils;
import com.brinetia.shared.views.BlockView;
import com.brinetia.shared.views.HoleView;

public class TutorialOverlay {

    public static final int MIN_SCREEN_SIZE = 788;

    /**
     * Converted with ScreenUtils.getPixels and passed, together with CIRCLE_SPACING, to every
     * CircleCount progress drawable.
     */
    private static final float CIRCLE_SIZE = 3.5f;
    private static final int CIRCLE_SPACING = 5;

    /**
     * These sizes are fed through ScreenUtils.getPixels before use; HOLE_PADDING is added on each
     * side of a padded hole and is also the side margin of fixed and full-width holes.
     */
    private static final int ARROW_HEIGHT = 30;
    private static final int ARROW_WIDTH = 21;
    private static final int HOLE_PADDING = 5;
    private static final int ARROW_SPACING = 15;

    /**
     * Number of progress circles requested for every step; the selected count passed with it marks
     * the step's position.
     */
    private static final int FIRST_SECTION = 7;

    /**
     * Terms of the progress image width, padding + width·n + space·(n−1), converted with
     * getPixels; for seven circles that is 4 + 70 + 42 = 116.
     */
    private static final int CALCULATED_CIRCLE_PADDING = 4;
    private static final int CALCULATED_CIRCLE_WIDTH = 10;
    private static final int CALCULATED_CIRCLE_SPACE = 7;

    /**
     * Caches of the three persisted values, where -1 means not yet read; loadTutorialState rereads
     * all three while any is negative, and only v2LongState is ever written by saveTutorialState.
     */
    private static int oldState = -1;
    private static int v2ShortState = -1;
    private static int v2LongState = -1;

    /**
     * Set by setUpInviteDialog and kept until replaced; when both are present the UNITS step opens
     * an invite dialog instead of advancing.
     */
    private static MaterialDialog.SingleButtonCallback inviteListener;
    private static String inviteBody;

    /**
     * Preference keys for the three stored values; resetTutorial writes "0" to every key, while
     * the step itself is saved only under NEW_TUTORIAL_KEY.
     */
    private enum TutorialKeys {

        TUTORIAL_PROGRESS_KEY("tutorialProgress"),
        NEW_TUTORIAL_KEY("newTutKey"),
        NEW_OLD_TUTORIAL_KEY("newOldTutKey");

        private String key;

        TutorialKeys(String key) {
            this.key = key;
        }

        /**
         * Returns the raw key string, which is what PrefUtils receives.
         */
        @Override
        public String toString() {
            return key;
        }

    }

    /**
     * Step numbers in display order; advancing always adds one, so reordering or inserting a
     * constant changes which screen follows which.
     */
    public static class TutorialStates {
        public static final int WELCOME = 0;
        public static final int UNITS = 1;
        public static final int CHECK_SHOP = 2;
        public static final int SHOP = 3;
        public static final int CHECK_GAMES = 4;
        public static final int GAMES = 5;
        public static final int GXP = 6;
        public static final int GXP2 = 7;
        public static final int UNIT_MULTIPLIER = 8;
        public static final int PXP_MULTIPLIER = 9;

        /**
         * Step count at which the tutorial counts as finished; the new-economy total of 6 ends it
         * right after GAMES, so those users never reach the GXP and multiplier steps.
         */
        private static final int TOTAL_STATES = 10;
        private static final int TOTAL_STATES_NEW_ECONOMY = 6;
    }

    /**
     * Screen a step must be drawn on, checked by correctBackground: MainActivity on any page, its
     * games page (0), its shop page (2), or GameDetails.
     */
    private static class TutorialBackgrounds {
        private static final int MAIN_ACTIVITY = 0;
        private static final int GAME_FRAGMENT = 1;
        private static final int SHOP_FRAGMENT = 2;
        private static final int GAME_DETAILS = 3;
    }

    /**
     * Describes one step's highlighted target: either a view found by viewId (optionally a tab, or
     * an item in the GameDetails list) or, when viewId is 0, a fixed hole given by top and height
     * in unscaled units. The static instances are built once at class initialization and shared by
     * every call.
     */
    private static class TutorialMeasurements {

        static TutorialMeasurements welcome = getWelcomeMeasurements(TutorialBackgrounds.MAIN_ACTIVITY, TutorialStates.WELCOME);
        static TutorialMeasurements units = getIDMeasurements(R.id.units_layout, 2, 0, TutorialBackgrounds.MAIN_ACTIVITY, TutorialStates.UNITS);
        static TutorialMeasurements checkShop = getTabMeasurements(2, 1, TutorialBackgrounds.MAIN_ACTIVITY, TutorialStates.CHECK_SHOP);
        static TutorialMeasurements shop = getBigHoleMeasurements(130, 210, 0, TutorialBackgrounds.SHOP_FRAGMENT, TutorialStates.SHOP);
        static TutorialMeasurements checkGames = getTabMeasurements(0, 0, TutorialBackgrounds.MAIN_ACTIVITY, TutorialStates.CHECK_GAMES);
        static TutorialMeasurements games = getBigHoleMeasurements(130, 200, 135, TutorialBackgrounds.GAME_FRAGMENT, TutorialStates.GAMES);
        /**
         * gxp and gxp2 target the same view with identical settings (item 0, centred text, arrow
         * below); only their text and circle count differ in getRightView.
         */
        static TutorialMeasurements gxp = getGameDetailsIDMeasurements(R.id.level_view_background, 0, 1, 0, false, TutorialStates.GXP);
        static TutorialMeasurements gxp2 = getGameDetailsIDMeasurements(R.id.level_view_background, 0, 1, 0, false, TutorialStates.GXP2);
        /**
         * The multiplier steps target item 1 at full width, with start-aligned text and the arrow
         * above the hole.
         */
        static TutorialMeasurements unitMultiplier = getGameDetailsIDMeasurements(R.id.unit_multiplier_word, 1, 0, 1, true, TutorialStates.UNIT_MULTIPLIER);
        static TutorialMeasurements pxpMultiplier = getGameDetailsIDMeasurements(R.id.pxp_multiplier_word, 1, 0, 1, true, TutorialStates.PXP_MULTIPLIER);

        public String key;

        public int background;
        public int state;

        /**
         * 0 selects the fixed-hole path in setUpIdView.
         */
        int viewId;
        /**
         * -1 means no tab; otherwise the child index inside the TabLayout's first child, which
         * also lets a narrow tab go without hole padding.
         */
        int tabIndex;
        /**
         * 0, 1 or 2 aligns the text to start, centre or end; for wide holes 0 and 2 also move the
         * arrow to the left or right quarter.
         */
        int gravity;
        /**
         * 0 puts the arrow below the hole with text under it; any other value puts the arrow above
         * the hole, rotated 180 degrees, with text above it.
         */
        int arrowPlacement;
        /**
         * Makes the hole span the screen width minus HOLE_PADDING on both sides instead of the
         * target's width.
         */
        boolean fillWidth;
        /**
         * Adapter position of the list item holding viewId on GameDetails.
         */
        int viewPosition;

        /**
         * Hole top for fixed holes, converted with getPixels.
         */
        private int top;

        /**
         * Not the hole height itself: setUpIdView subtracts its pixel value from the screen height
         * to get that.
         */
        private int height;

        /**
         * Height for the BlockView; when it converts to 0 the block is set to MATCH_PARENT
         * instead.
         */
        private int blockHeight;

        /**
         * tabIndex starts at -1 so that only getTabMeasurements marks a step as a tab; the other
         * fields keep Java defaults (viewId 0, gravity 0, arrowPlacement 0, fillWidth false).
         */
        private TutorialMeasurements(int background, int state) {
            this.background = background;
            this.state = state;
            this.tabIndex = -1;
            this.key = "";
        }

        /**
         * Fixed-hole step with centred text and the arrow above the hole; viewId stays 0, so
         * setUpIdView uses top and height instead of a view.
         */
        private static TutorialMeasurements getBigHoleMeasurements(int top, int height, int blockHeight, int background,
                                                                   int state) {

            TutorialMeasurements measurements = new TutorialMeasurements(background, state);

            measurements.top = top;
            measurements.height = height;
            measurements.gravity = 1;
            measurements.arrowPlacement = 1;
            measurements.blockHeight = blockHeight;

            return measurements;

        }

        /**
         * GameDetails step: the target is viewId inside the list item at position pos of the
         * details fragment's content_view list.
         */
        private static TutorialMeasurements getGameDetailsIDMeasurements(int id, int pos, int gravity, int arrow, boolean fillWidth,
                                                                         int state) {

            TutorialMeasurements measurements =
                    new TutorialMeasurements(TutorialBackgrounds.GAME_DETAILS, state);

            measurements.viewId = id;
            measurements.viewPosition = pos;
            measurements.gravity = gravity;
            measurements.arrowPlacement = arrow;
            measurements.fillWidth = fillWidth;

            return measurements;

        }

        /**
         * Step whose target is looked up directly in the activity by id.
         */
        private static TutorialMeasurements getIDMeasurements(int id, int gravity, int arrow, int background,
                                                              int state) {

            TutorialMeasurements measurements = new TutorialMeasurements(background, state);

            measurements.viewId = id;
            measurements.gravity = gravity;
            measurements.arrowPlacement = arrow;

            return measurements;

        }

        /**
         * Step pointing at one tab of the R.id.tabs TabLayout, always with the arrow below it.
         */
        private static TutorialMeasurements getTabMeasurements(int tab, int gravity, int background,
                                                               int state) {

            TutorialMeasurements measurements = new TutorialMeasurements(background, state);

            measurements.viewId = R.id.tabs;
            measurements.tabIndex = tab;
            measurements.gravity = gravity;
            measurements.arrowPlacement = 0;

            return measurements;

        }

        /**
         * Carries only background and state; getRightView draws the welcome step through
         * getWelcomeView and never passes it to setUpIdView.
         */
        private static TutorialMeasurements getWelcomeMeasurements(int background, int state) {
            return new TutorialMeasurements(background, state);
        }

        /**
         * Both converters scale the stored units with ScreenUtils.getPixels at call time, so the
         * results follow the given context's screen.
         */
        int getBlockHeightPixels(Context context) {
            return ScreenUtils.getPixels(context, blockHeight);
        }

        public int getTop(Context context) {
            return ScreenUtils.getPixels(context, top);
        }

    }

    /**
     * Package-level setter that persists the step; like saveTutorialState, it does nothing without
     * a local user.
     */
    static void setTutorialState(int state) {
        saveTutorialState(state);
    }

    /**
     * True while the step is UNIT_MULTIPLIER or PXP_MULTIPLIER and the activity has no
     * R.id.badges_title view.
     */
    public static boolean badgesNotEnabled(Activity activity) {

        int tutorialState = loadTutorialState();

        return ((tutorialState == TutorialStates.PXP_MULTIPLIER ||
                 tutorialState == TutorialStates.UNIT_MULTIPLIER) &&
                activity.findViewById(R.id.badges_title) == null);

    }

    /**
     * Reports whether context is the screen the step's measurements require; a null context, a
     * step with no measurements such as TOTAL_STATES, or any other screen gives false.
     */
    private static boolean correctBackground(Context context, int state) {

        if (context == null) {
            return false;
        }

        TutorialMeasurements m = getMeasurementsFromState(state);

        if (m == null) {
            return false;
        }

        switch (m.background) {
            case TutorialBackgrounds.MAIN_ACTIVITY:
                return context instanceof MainActivity;
            case TutorialBackgrounds.GAME_FRAGMENT:
                // isPage(0) is the games page and isPage(2) the shop, matching the goToPage calls
                // in the CHECK_GAMES and CHECK_SHOP listeners.
                return context instanceof MainActivity && ((MainActivity) context).isPage(0);
            case TutorialBackgrounds.SHOP_FRAGMENT:
                return context instanceof MainActivity && ((MainActivity) context).isPage(2);
            case TutorialBackgrounds.GAME_DETAILS:
                return context instanceof GameDetails;
        }

        return false;

    }

    /**
     * Only hides the overlay view; the stored step is unchanged, so a later show call can bring it
     * back.
     */
    public static void dismiss(Context context) {

        if (context == null) {
            return;
        }

        if (context instanceof Activity) {

            View tutorial = ((Activity) context).findViewById(R.id.tutorial);

            if (tutorial != null) {
                tutorial.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Steps back one, never below 0, and redraws at once; the second loadTutorialState read is
     * served from the cache.
     */
    public static void forceDecrementState(Activity activity) {

        if (loadTutorialState() <= 0) {
            return;
        }

        saveTutorialState(loadTutorialState() - 1);

        show(activity);

    }

    /**
     * Has no upper bound; going past the total simply makes isTutorialFinished true.
     */
    public static void forceIncrementState() {
        saveTutorialState(loadTutorialState() + 1);
    }

    /**
     * Sets the tutorial to the end, for skip
     */
    public static void forceTutorialEnd() {
        // Stores the ten-step total, which is at or past the end for both the ten-step and the
        // six-step tutorials.
        saveTutorialState(TutorialStates.TOTAL_STATES);
    }

    /**
     * Builds the shared advance handler: it saves step + 1, logs the step just left, and tries to
     * draw the new step in the same activity. The overlay is dismissed when the new step reaches
     * the total (also logging completion and storing TOTAL_STATES), when the view has no activity
     * context, or when getRightView cannot draw the step here, for example because it belongs to
     * another screen or page.
     */
    private static View.OnClickListener getClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Despite its name, prevState is the new step; the bundle gets prevState - 1, the
                // step that was on screen. For example, leaving UNITS (1) saves 2 and logs 1.
                int prevState = loadTutorialState() + 1;
                setTutorialState(prevState);

                Bundle bundle = new Bundle();
                bundle.putInt("TUTORIAL_STATE", prevState - 1);
                bundle.putInt("IS_OLD", 0);
                Analytics.logEvent("TUTORIAL_VIEW", bundle);

                Context context = v.getContext();
                int totalStates = getTotalStates();

                // getRightView runs only when the first two tests pass; if it succeeds it has
                // already redrawn the overlay, so nothing more happens.
                if (prevState >= totalStates || !(context instanceof Activity) ||
                    !getRightView((Activity) context, prevState)) {

                    if (prevState >= totalStates) {

                        // For six-step users this stores 10 rather than 6; both values count as
                        // finished.
                        forceTutorialEnd();

                        Bundle completeBundle = new Bundle();
                        completeBundle.putInt("IS_OLD", 0);
                        Analytics.logEvent("TUTORIAL_COMPLETE", completeBundle);

                    }

                    dismiss(context);

                }

            }
        };

    }

    /**
     * Maps a step number to its shared measurement instance; any value outside 0–9 yields null.
     */
    private static TutorialMeasurements getMeasurementsFromState(int state) {
        switch (state) {
            case TutorialStates.WELCOME:
                return TutorialMeasurements.welcome;
            case TutorialStates.UNITS:
                return TutorialMeasurements.units;
            case TutorialStates.CHECK_SHOP:
                return TutorialMeasurements.checkShop;
            case TutorialStates.SHOP:
                return TutorialMeasurements.shop;
            case TutorialStates.CHECK_GAMES:
                return TutorialMeasurements.checkGames;
            case TutorialStates.GAMES:
                return TutorialMeasurements.games;
            case TutorialStates.GXP:
                return TutorialMeasurements.gxp;
            case TutorialStates.GXP2:
                return TutorialMeasurements.gxp2;
            case TutorialStates.UNIT_MULTIPLIER:
                return TutorialMeasurements.unitMultiplier;
            case TutorialStates.PXP_MULTIPLIER:
                return TutorialMeasurements.pxpMultiplier;
        }

        return null;

    }
    /**
     * Fills the overlay for one step and reports whether it could be drawn. Each case chooses the
     * text, measurements, selected progress circle, whether Next shows, the tap listener, and
     * whether that listener goes on the hole (isButton) or on the Next button; setUpIdView then
     * lays everything out. A missing user, missing overlay view, unknown step or, for GAMES, an
     * empty game list returns false, which callers treat as hide.
     */
    private static boolean getRightView(Activity activity, int state) {

        User user = UserManager.INSTANCE.localUser();

        if (user == null || activity == null) {
            return false;
        }

        final View tutorialView = activity.findViewById(R.id.tutorial);

        if (tutorialView == null)
            return false;

        SpannableString text;
        boolean showNext = false;
        TutorialMeasurements m;
        CircleCount tutorialCircles;
        View.OnClickListener listener;
        boolean isButton = false;

        switch (state) {

            case TutorialStates.WELCOME:
                return getWelcomeView(activity, tutorialView);
            case TutorialStates.UNITS:
                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_units),
                        activity.getString(R.string.units));
                m = TutorialMeasurements.units;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 2);
                showNext = true;

                // With both invite values set, this tap clears the text, hides the arrow and opens
                // a success dialog whose positive button runs the stored invite callback; this
                // branch does not advance the step itself. Otherwise it acts as the shared advance
                // handler.
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getInviteBody() != null && inviteListener != null) {
                            TextView textView = ((TextView) tutorialView.findViewById(R.id.tutorial_text));
                            textView.setText("");
                            tutorialView.findViewById(R.id.tutorial_arrow).setVisibility(View.INVISIBLE);

                            PredefinedDialogs.INSTANCE.getSuccessDialog(v.getContext()).setTitle(v.getContext().getString(R.string.invite_bonus))
                                    .setDescription(TutorialOverlay.getInviteBody())
                                    .setPositiveText(v.getContext().getString(R.string.sweet_confirm))
                                    .onPositive(TutorialOverlay.inviteListener)
                                    .show();
                        } else {
                            getClickListener().onClick(v);
                        }
                    }
                };

                break;
            case TutorialStates.CHECK_SHOP:
                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_check_shop),
                        activity.getString(R.string.reward_shop));
                m = TutorialMeasurements.checkShop;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 3);
                // Switches MainActivity to the shop page before advancing, so the following SHOP
                // step passes correctBackground and is redrawn in place; on any other activity the
                // tap is ignored.
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Context context = v.getContext();

                        if (!(context instanceof MainActivity)) {
                            return;
                        }

                        ((MainActivity) context).goToPage(2);

                        getClickListener().onClick(v);

                    }
                };
                // Makes setUpIdView attach the listener to the clickable area laid over the hole,
                // so the user taps the tab itself.
                isButton = true;
                break;
            case TutorialStates.SHOP:
                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_shop),
                        activity.getString(R.string.reward_shop));
                m = TutorialMeasurements.shop;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 3);
                showNext = true;
                listener = getClickListener();
                break;
            case TutorialStates.CHECK_GAMES:
                text = new SpannableString(activity.getString(R.string.tutorial_check_games));
                m = TutorialMeasurements.checkGames;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 4);
                // Same pattern for the games page (page 0), which prepares the GAMES step.
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Context context = v.getContext();

                        if (!(context instanceof MainActivity)) {
                            return;
                        }

                        ((MainActivity) context).goToPage(0);

                        getClickListener().onClick(v);

                    }
                };
                isButton = true;
                break;
            case TutorialStates.GAMES:
                int games = GameManager.getInstance().getNumberOfGames();

                // With no games there is nothing to point at, so the overlay is hidden.
                if (games == 0) {
                    return false;
                }

                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_pick_game),
                        activity.getString(R.string.tutorial_games));
                m = TutorialMeasurements.games;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 4);
                // With no listener, neither the hole nor Next reacts, no Next button shows and the
                // arrow bounces; the overlay itself offers no way to advance from this step.
                listener = null;
                break;
            case TutorialStates.GXP:
                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_gxp),
                        activity.getString(R.string.gxp));
                m = TutorialMeasurements.gxp;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 4);
                listener = getClickListener();
                showNext = true;
                break;
            case TutorialStates.GXP2:
                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_gxp2),
                        activity.getString(R.string.units));
                m = TutorialMeasurements.gxp2;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 5);
                listener = getClickListener();
                showNext = true;
                break;
            case TutorialStates.UNIT_MULTIPLIER:
                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_unit_multiplier),
                        activity.getString(R.string.units));
                m = TutorialMeasurements.unitMultiplier;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 6);
                listener = getClickListener();
                showNext = true;
                break;
            case TutorialStates.PXP_MULTIPLIER:
                text = StringHelper.insertBoldString(activity, activity.getString(R.string.tutorial_pxp_multiplier),
                        activity.getString(R.string.pxp));
                m = TutorialMeasurements.pxpMultiplier;
                tutorialCircles = getTutorialCircles(activity, FIRST_SECTION, 7);
                listener = getClickListener();
                showNext = true;
                break;
            default:
                return false;
        }

        // isButton becomes setUpIdView's inHole flag.
        boolean shown = setUpIdView(activity, tutorialView, text, m, tutorialCircles, showNext, listener, isButton);

        // Clears the skip link, which only the welcome step can show.
        hideSkip(tutorialView);

        return shown;

    }

    // Users on the time economy get a shorter tutorial
    private static int getTotalStates() {
        // A missing user falls back to the full ten-step count.
        User user = UserManager.INSTANCE.localUser();
        return (user != null && user.economyVersion == Game.TIME_ECONOMY) ? TutorialStates.TOTAL_STATES_NEW_ECONOMY : TutorialStates.TOTAL_STATES;
    }

    /**
     * Every progress drawable asks for `items` circles, takes its colours from theme resources and
     * its size from CIRCLE_SIZE and the screen density, and then gets setCount(selected); WELCOME
     * uses 1 and the last step 7.
     */
    private static CircleCount getTutorialCircles(Context context, int items, int selected) {

        return new CircleCount(ContextCompat.getColor(context, R.color.colorPrimaryText),
                ContextCompat.getColor(context, R.color.drawableBackground), 0, ScreenUtils.getPixels(context, CIRCLE_SIZE),
                ScreenUtils.getDensity(context), items, CIRCLE_SPACING).setCount(selected);

    }

    /**
     * Draws the greeting step: a personalised title, a full-height block, intro text, a Let's go
     * button and an optional skip link, with the arrow, step text, hole and hole click area all
     * cleared. Returns false only when there is no local user.
     */
    private static boolean getWelcomeView(Context context, View tutorial) {

        User user = UserManager.INSTANCE.localUser();

        if (user == null) {
            return false;
        }

        TextView welcome = tutorial.findViewById(R.id.tutorial_welcome);
        welcome.setVisibility(View.VISIBLE);
        String welcomeBase = context.getString(R.string.tutorial_welcome);
        welcome.setText(StringHelper.insertString(welcomeBase, user.getName()));

        // The block is stretched to MATCH_PARENT here; setUpIdView sets its height again for later
        // steps.
        BlockView background = tutorial.findViewById(R.id.tutorial_block);
        ViewGroup.LayoutParams lp = background.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        background.setLayoutParams(lp);

        TextView intro = tutorial.findViewById(R.id.tutorial_intro);
        intro.setVisibility(View.VISIBLE);
        intro.setText(context.getString(R.string.tutorial_intro));

        TextView nextText = tutorial.findViewById(R.id.tutorial_next);
        nextText.setText(context.getString(R.string.letsgo_button));

        // The skip link appears only when the "tutorial" feature is enabled; later steps clear it
        // again with hideSkip.
        if (FeatureManager.INSTANCE.checkEnabled("tutorial")) {
            showSkip(tutorial);
        }

        ImageView progressBar = tutorial.findViewById(R.id.tutorial_progress);
        CircleCount drawable = getTutorialCircles(context, FIRST_SECTION, 1);

        RelativeLayout.LayoutParams pLp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        progressBar.setVisibility(View.VISIBLE);
        int progressCircles = drawable.getTotalCircles();
        // Same width formula as in setUpIdView; for example, seven circles give getPixels(116).
        pLp.width = ScreenUtils.getPixels(context, CALCULATED_CIRCLE_PADDING + CALCULATED_CIRCLE_WIDTH * progressCircles + CALCULATED_CIRCLE_SPACE * (progressCircles - 1));
        progressBar.setLayoutParams(pLp);
        progressBar.setImageDrawable(drawable);

        View view = tutorial.findViewById(R.id.tutorial_arrow);
        // clearAnimation stops any bounce left from an earlier step before the arrow is hidden.
        view.clearAnimation();
        view.setVisibility(View.GONE);

        view = tutorial.findViewById(R.id.tutorial_text);
        view.setVisibility(View.GONE);

        View skipButton = tutorial.findViewById(R.id.tutorial_button);
        // The hole click area from a previous step loses its listener so it cannot advance from
        // here.
        skipButton.setOnClickListener(null);

        HoleView holeView = tutorial.findViewById(R.id.tutorial_back);
        holeView.setParameters(0, 0, 0, 0);

        holeView.invalidate();

        view = tutorial.findViewById(R.id.tutorial_next_button);
        view.setVisibility(View.VISIBLE);
        // Let's go advances through the shared handler, moving on to UNITS.
        view.setOnClickListener(getClickListener());

        return true;

    }

    /**
     * Empties and detaches the skip link rather than hiding the view; a layout without
     * R.id.tutorial_skip is tolerated.
     */
    private static void hideSkip(View tutorial) {

        TextView skip = tutorial.findViewById(R.id.tutorial_skip);

        if (skip == null) {
            return;
        }

        skip.setText("");
        skip.setOnClickListener(null);

    }

    /**
     * Writes only the v2 long value and updates its cache first, so loadTutorialState sees it
     * without rereading; with no local user nothing is written or cached.
     */
    private static void saveTutorialState(int state) {
        final User user = UserManager.INSTANCE.localUser();

        if (user == null) {
            return;
        }

        v2LongState = state;
        // Stored as a decimal string and read back with PrefUtils.getInt.
        PrefUtils.saveToPrefs(TutorialKeys.NEW_TUTORIAL_KEY.toString(),
                v2LongState + "");

    }

    public static boolean isTutorialFinished() {
        return loadTutorialState() >= getTotalStates();
    }

    /**
     * Returns the step to draw, or the total step count when the tutorial counts as finished. Any
     * call made while a cache is still negative reads all three preferences. A positive value
     * under TUTORIAL_PROGRESS_KEY or NEW_OLD_TUTORIAL_KEY, or no local user, counts as finished;
     * otherwise the NEW_TUTORIAL_KEY value is returned, so 3 means SHOP.
     */
    public static int loadTutorialState() {

        if (oldState < 0 || v2ShortState < 0 || v2LongState < 0) {
            oldState = PrefUtils.getInt(TutorialKeys.TUTORIAL_PROGRESS_KEY.toString());
            v2ShortState = PrefUtils.getInt(TutorialKeys.NEW_OLD_TUTORIAL_KEY.toString());
            v2LongState = PrefUtils.getInt(TutorialKeys.NEW_TUTORIAL_KEY.toString());
        }

        User user = UserManager.INSTANCE.localUser();

        if (oldState > 0 || user == null || v2ShortState > 0) {
            return getTotalStates();
        }

        return v2LongState;

    }

    /**
     * Lays out the overlay for a non-welcome step and returns whether it did. It checks the
     * screen, finds the target view, computes the hole rectangle in pixels, then places the click
     * area, text, arrow, progress circles and Next button around it. A missing view anywhere in
     * the lookup chain returns false before any overlay view is changed.
     */
    private static boolean setUpIdView(Activity activity, View tutorial, SpannableString text, TutorialMeasurements m,
                                       CircleCount tutorialCircles, boolean showNext, View.OnClickListener listener,
                                       boolean inHole) {

        if (!correctBackground(activity, m.state)) {
            return false;
        }

        View paramsView = null;

        if (m.viewId != 0) {

            // On GameDetails the target sits inside a list item, so the lookup goes view pager,
            // details fragment view, content_view RecyclerView, layout manager, then the item at
            // viewPosition; an item that is not laid out has no view, and the step fails.
            if (activity instanceof GameDetails) {

                GameDetailsViewPager viewPager = ((GameDetails) activity).getViewPager();

                if (viewPager == null) {
                    return false;
                }

                View detailsView = viewPager.getGameDetailsFragment().getView();

                if (detailsView == null) {
                    return false;
                }

                View recyclerView = detailsView.findViewById(R.id.content_view);

                if (!(recyclerView instanceof RecyclerView)) {
                    return false;
                }

                RecyclerView.LayoutManager lm = ((RecyclerView) recyclerView).getLayoutManager();

                if (lm == null) {
                    return false;
                }

                View itemView = lm.findViewByPosition(m.viewPosition);

                if (itemView == null) {
                    return false;
                }

                paramsView = itemView.findViewById(m.viewId);

            } else {

                paramsView = activity.findViewById(m.viewId);

                if (m.tabIndex >= 0) {

                    if (!(paramsView instanceof TabLayout)) {
                        return false;
                    }

                    // A TabLayout keeps its tabs inside its first child, so the tab at tabIndex is
                    // a child of that child.
                    View layout = ((TabLayout) paramsView).getChildAt(0);

                    if (!(layout instanceof ViewGroup)) {
                        return false;
                    }

                    paramsView = ((ViewGroup) layout).getChildAt(m.tabIndex);

                }

            }


            if (paramsView == null) {
                return false;
            }

        }

        // The location stays (0, 0) for fixed holes, which take their rectangle from the
        // measurements instead.
        int[] location = new int[] {0, 0};

        if (paramsView != null) { // Get location of paramsView
            paramsView.getLocationOnScreen(location);
        }

        // Pad the hole around the target, except for a tab that fits on screen with padding
        boolean hole = !(m.tabIndex != -1 && (paramsView == null || paramsView.getMeasuredWidth() + 2 * ScreenUtils.getPixels(activity, HOLE_PADDING) < ScreenUtils.getScreenWidthPixels(activity)));
        // Each of the four values below comes from the target view when there is one, and from the
        // measurements otherwise. For example, a padded target at screen (40, 300) sized 200 ×
        // 100, with a 72-pixel status bar and 15-pixel padding, gives top 213, left 25, height 130
        // and width 230.
        int data;

        if (paramsView != null) {
            // The status bar height is subtracted to turn the on-screen coordinate into one
            // measured below the status bar.
            data = location[1] - ScreenUtils.getStatusBarHeight(activity) - (hole ? ScreenUtils.getPixels(activity, HOLE_PADDING) : 0);
        } else {
            data = m.getTop(activity);
        }

        int top = data;

        if (paramsView != null) {
            data = location[0] - (hole ? ScreenUtils.getPixels(activity, HOLE_PADDING) : 0);
        } else {
            // Fixed holes start HOLE_PADDING from the left edge and, through the width branch
            // below, end HOLE_PADDING from the right edge.
            data = ScreenUtils.getPixels(activity, HOLE_PADDING);
        }

        int left = data;

        if (paramsView != null) {
            data = paramsView.getMeasuredHeight() + (hole ? 2 * ScreenUtils.getPixels(activity, HOLE_PADDING) : 0);
        } else {
            // For example, SHOP with getPixels(130) = 390 and getPixels(210) = 630 on a
            // 1920-pixel-tall screen gives top 390 and height 1290.
            data = ScreenUtils.getScreenHeightPixels(activity) - ScreenUtils.getPixels(activity, m.height);
        }

        int height = data;

        // With fillWidth the target's left edge is kept, but the width is the fixed full width.
        if (paramsView != null && !m.fillWidth) {
            data = paramsView.getMeasuredWidth() + (hole ? 2 * ScreenUtils.getPixels(activity, HOLE_PADDING) : 0);
        } else {
            data = ScreenUtils.getScreenWidthPixels(activity) - 2 * ScreenUtils.getPixels(activity, HOLE_PADDING);
        }

        int width = data;

        HoleView holeView = tutorial.findViewById(R.id.tutorial_back);
        holeView.setParameters(top, left, width, height);

        BlockView blockView = tutorial.findViewById(R.id.tutorial_block);
        ViewGroup.LayoutParams lp = blockView.getLayoutParams();
        data = m.getBlockHeightPixels(activity);
        // A block height that converts to 0 means fill the parent; every step sets this height,
        // because the layout params carry over between steps.
        if (data == 0) {
            data = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.height = data;
        blockView.setLayoutParams(lp);

        View tutorialHole = tutorial.findViewById(R.id.tutorial_button);
        View tutorialNext = tutorial.findViewById(R.id.tutorial_next_button);

        // The listener goes on exactly one of the two controls and the other is cleared, so a
        // listener from an earlier step does not linger. The click area takes the hole's
        // rectangle, so taps on the highlighted target reach it.
        if (inHole) {

            tutorialHole.setOnClickListener(listener);

            RelativeLayout.LayoutParams holeLp = (RelativeLayout.LayoutParams) tutorialHole.getLayoutParams();

            holeLp.width = width;
            holeLp.height = height;
            holeLp.topMargin = top;
            holeLp.leftMargin = left;

            tutorialHole.setLayoutParams(holeLp);

            tutorialNext.setOnClickListener(null);

        } else {

            tutorialHole.setOnClickListener(null);
            tutorialNext.setOnClickListener(listener);

        }


        TextView textView = tutorial.findViewById(R.id.tutorial_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);

        RelativeLayout.LayoutParams textLp = (RelativeLayout.LayoutParams) textView.getLayoutParams();

        // addRule with 0 removes a rule; this is needed because these params keep the rules set by
        // the previous step.
        if (m.gravity == 0) {
            textView.setGravity(Gravity.START);
            textLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        } else if (m.gravity == 1) {
            textView.setGravity(Gravity.CENTER);
            textLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (m.gravity == 2) {
            textView.setGravity(Gravity.END);
            textLp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        }

        // Below the hole, the text follows the arrow at ARROW_SPACING; otherwise the text is
        // placed above the arrow and only its bottom margin is set.
        if (m.arrowPlacement == 0) {
            textLp.addRule(RelativeLayout.BELOW, R.id.tutorial_arrow);
            textLp.addRule(RelativeLayout.ABOVE, 0);
            textLp.topMargin = ScreenUtils.getPixels(activity, ARROW_SPACING);
            textLp.bottomMargin = 0;
        } else {
            textLp.addRule(RelativeLayout.BELOW, 0);
            textLp.addRule(RelativeLayout.ABOVE, R.id.tutorial_arrow);
            textLp.bottomMargin = ScreenUtils.getPixels(activity, ARROW_HEIGHT) - top + 2 * ScreenUtils.getPixels(activity, ARROW_SPACING);
            textLp.topMargin = 0;
        }

        textView.setLayoutParams(textLp);

        ImageView arrow = tutorial.findViewById(R.id.tutorial_arrow);

        Drawable drawable = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_tut_arrow, null);
        arrow.setImageDrawable(drawable);
        arrow.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams arrowLp = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
        // Centres the arrow on the hole; ARROW_WIDTH / 2 is integer division, so getPixels(10) is
        // used. For example, left 25 and width 230 give 140 − getPixels(10).
        arrowLp.leftMargin = left + width / 2 - ScreenUtils.getPixels(activity, ARROW_WIDTH / 2);

        // For a hole wider than half the screen, start- or end-aligned text moves the arrow near
        // the quarter or three-quarter point of the screen width; centred text keeps it on the
        // hole's centre.
        if (width > ScreenUtils.getScreenWidthPixels(activity) / 2) { //If view is wide
            if (m.gravity == 0) { //If left aligned
                arrowLp.leftMargin = ScreenUtils.getScreenWidthPixels(activity) / 4 - ScreenUtils.getPixels(activity, ARROW_WIDTH);
            } else if (m.gravity == 2) { //If right
                arrowLp.leftMargin = 3 * ScreenUtils.getScreenWidthPixels(activity) / 4 - ScreenUtils.getPixels(activity, ARROW_WIDTH);
            }
        }

        // Below the hole the arrow starts one spacing under the hole's bottom edge; above it, the
        // arrow ends one spacing over its top edge.
        arrowLp.topMargin = m.arrowPlacement == 0 ? top + height + ScreenUtils.getPixels(activity, ARROW_SPACING) :
                top - ScreenUtils.getPixels(activity, ARROW_HEIGHT) - ScreenUtils.getPixels(activity, ARROW_SPACING);
        arrow.setLayoutParams(arrowLp);

        // The rotation is reset to 0 for arrows below the hole, because the same view is reused
        // across steps.
        arrow.setRotation(m.arrowPlacement == 1 ? 180 : 0);
        // The bounce runs when the user must tap the target itself (inHole) or has nothing to tap
        // in the overlay, and never while CommunicationManager reports a test run.
        if ((inHole || listener == null) && !CommunicationManager.isRunningTest()) {
            arrow.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
        } else {
            arrow.clearAnimation();
        }

        ImageView progressBar = tutorial.findViewById(R.id.tutorial_progress);

        RelativeLayout.LayoutParams pLp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();

        // Hidden when there is no drawable or it reports no circles.
        if (tutorialCircles != null && tutorialCircles.getTotalCircles() > 0) {

            progressBar.setVisibility(View.VISIBLE);
            int progressCircles = tutorialCircles.getTotalCircles();
            pLp.width = ScreenUtils.getPixels(activity, CALCULATED_CIRCLE_PADDING + CALCULATED_CIRCLE_WIDTH * progressCircles + CALCULATED_CIRCLE_SPACE * (progressCircles - 1));

            progressBar.setLayoutParams(pLp);

            progressBar.setImageDrawable(tutorialCircles);

        } else {
            progressBar.setVisibility(View.GONE);
        }

        TextView next = tutorial.findViewById(R.id.tutorial_next);

        if (showNext) {
            tutorialNext.setVisibility(View.VISIBLE);
            // The button reads got-it on the last step (total − 1, which is PXP_MULTIPLIER in the
            // ten-step tutorial) and next otherwise.
            next.setText(m.state >= getTotalStates() - 1 ? next.getContext().getString(R.string.got_it_confirm) : next.getContext().getString(R.string.next_button));
        } else {
            next.setText("");
            tutorialNext.setVisibility(View.GONE);
        }

        // Hides the greeting views that getWelcomeView may have left visible.
        tutorial.findViewById(R.id.tutorial_welcome).setVisibility(View.GONE);
        tutorial.findViewById(R.id.tutorial_intro).setVisibility(View.GONE);

        tutorial.invalidate();
        holeView.invalidate();

        return true;

    }

    /**
     * Zeroes the caches and all three keys; zero is not negative, so loadTutorialState keeps the
     * caches and returns WELCOME (0).
     */
    public static void resetTutorial() {

        oldState = 0;
        v2ShortState = 0;
        v2LongState = 0;

        for (TutorialKeys key : TutorialKeys.values()) {
            PrefUtils.saveToPrefs(key.toString(), "0");
        }

    }

    /**
     * Stores the invite text and callback statically; the UNITS step uses them only when both are
     * non-null.
     */
    public static void setUpInviteDialog(String body, MaterialDialog.SingleButtonCallback listener) {
        TutorialOverlay.inviteBody = body;
        TutorialOverlay.inviteListener = listener;
    }

    static String getInviteBody() {
        return inviteBody;
    }

    /**
     * Decides whether the stored step should appear on this context. No user or the wrong screen
     * gives false; steps up to CHECK_GAMES always show, GAMES shows only when the game list is not
     * empty, and later steps show while they are below the total.
     */
    public static boolean shouldShowTutorial(Context context) {

        User user = UserManager.INSTANCE.localUser();

        if (user == null) {
            return false;
        }

        int tutorialState = loadTutorialState();

        if (!correctBackground(context, tutorialState)) {
            return false;
        }

        if (tutorialState <= TutorialStates.CHECK_GAMES) {
            return true;
        } else if (tutorialState <= TutorialStates.GAMES) {
            return GameManager.getInstance().getNumberOfGames() > 0;
        } else if (tutorialState < getTotalStates()) {
            return true;
        }

        return false;

    }

    /**
     * Entry point for screens: hides the overlay when the step does not belong here, otherwise
     * draws it and makes it visible only if drawing succeeded. Non-activity contexts and layouts
     * without R.id.tutorial are ignored.
     */
    public static void show(Context context) {

        if (context == null) {
            return;
        }

        if (context instanceof Activity) {

            Activity activity = (Activity) context;

            View tutorial = activity.findViewById(R.id.tutorial);

            if (tutorial == null) {
                return;
            }

            if (!shouldShowTutorial(context)) {
                tutorial.setVisibility(View.GONE);
                return;
            }

            if (getRightView(activity, loadTutorialState())) {
                tutorial.setVisibility(View.VISIBLE);
            } else {
                tutorial.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Shows a skip link that stores the finished value and hides the overlay; a layout without the
     * link is tolerated.
     */
    private static void showSkip(View tutorial) {

        TextView skip = tutorial.findViewById(R.id.tutorial_skip);

        if (skip == null) {
            return;
        }

        skip.setText(R.string.skip_button);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                forceTutorialEnd();

                dismiss(v.getContext());

            }
        });

    }

}
