/*
 * Shows a waiting screen while a game's package installs, then either launches the game or offers
 * a play button. onCreate reads the Game from the intent and loads a background image. If the game
 * is already installed it shows the play view; otherwise it wires three animators: a repeating
 * ring fill that polls PackageInstaller sessions on each cycle, a blink that ends once the ring is
 * full after install, and a go animation whose end launches the game. The listeners share
 * percentLoaded, autoLaunch and randBlinkDone. onResume starts the blink and the fill, and onPause
 * stops them.
 */
package com.brinetia.brinetia.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.imageutils.MistBlink;
import com.brinetia.brinetia.imageutils.ProgressRingDrawable;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.timeplay.TimeHelper;
import com.brinetia.brinetia.utils.ScreenUtils;

import java.io.Serializable;
import java.util.List;

public class InstallActivity extends BrinetiaActivity {

    private Game game;
    /**
     * Highest fill fraction shown so far, from 0 to 1; the update listener only ever raises it, so
     * the ring and the text never move backward, and the repeat listener uses it as the next
     * starting point.
     */
    private float percentLoaded;
    /**
     * Gates the blinker-end and go-end listeners; onCreate and onResume set it true, and onPause
     * sets it false.
     */
    private boolean autoLaunch;
    /**
     * Milliseconds per fill cycle, which is also the interval between installer polls, since
     * polling happens on each repeat.
     */
    private static final int progressTime = 4000;
    /**
     * This and progressSize are converted by ScreenUtils.getPixels before they reach the ring
     * drawable.
     */
    private static final int progressStroke = 6;
    private static final float progressSize = 57.5f;

    private ValueAnimator blinker;
    private ValueAnimator goBlink;
    private ValueAnimator percent;

    /**
     * Set once the blinker has been ended at a full ring, so later repeats take the else branch
     * and re-target 1 instead of ending the blink again.
     */
    private boolean randBlinkDone;

    /**
     * Despite its name, reports only whether pid matches the package name of some installed
     * package; a null or empty list gives false, and null entries are skipped.
     */
    private boolean isGameCompleted(PackageManager mp, String pid){
        List<PackageInfo> curPacks = mp.getInstalledPackages(PackageManager.GET_META_DATA);
        if(curPacks == null || curPacks.isEmpty()){
            return false;
        }
        for(PackageInfo curInfo : curPacks){
            if(curInfo == null){
                continue;
            }
            String pack = curInfo.packageName;
            if(pack != null && pack.equals(pid)){
                                /* Game Completed */
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the ring, blink and percent text and shows the play view; if the package has no launch
     * intent, a click on it does nothing.
     */
    private void switchToPlay() {
        final ImageView progLoad = (ImageView) findViewById(R.id.progress_load);
        ImageView mistBlink = (ImageView) findViewById(R.id.mist_blink);
        final TextView progressText = (TextView) findViewById(R.id.progress_text);
        progressText.setVisibility(View.INVISIBLE);
        mistBlink.setVisibility(View.INVISIBLE);
        progLoad.setVisibility(View.INVISIBLE);

        View playGame = findViewById(R.id.play_game_view);
        playGame.setVisibility(View.VISIBLE);

        TextView playWord = (TextView) findViewById(R.id.play_game_word);
        playWord.setText(getString(R.string.play_game));
        playGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchApp = v.getContext().getPackageManager().getLaunchIntentForPackage(game.packageNumber);
                if(launchApp == null){
                    return;
                }
                // Before launching, moves the game into the keep-playing list, drops it from the
                // discover-weekly and more lists, and starts the time service for this package.
                GameManager.getInstance().addKeepPlayingGame(game);
                GameManager.getInstance().removeDiscoverWeeklyGame(game.packageNumber);
                GameManager.getInstance().removeMoreGame(game.packageNumber);
                // NEW_TASK makes the game start in its own task rather than on top of this screen.
                launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TimeHelper.startTimeService(InstallActivity.this, true, game.packageNumber);
                startActivity(launchApp);
            }
        });
    }

    @Override
    protected boolean shouldShowBottomNav() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_install);
        ScreenUtils.setDarkStatusBar(this);
        // A missing or non-Game extra leaves before any field or animator is set, so onResume then
        // sees a null game and onPause sees null animators.
        final Serializable extra = getIntent().getSerializableExtra("game");
        if(!(extra instanceof Game)){
            AppManager.goToAppropriateScreen(this);
            return;
        }
        game = (Game) extra;
        percentLoaded = 0;
        autoLaunch = true;
        randBlinkDone = false;

        final ImageView backImage = (ImageView) findViewById(R.id.back_image);
        // Uses the loadImg URL when it is non-empty, otherwise the best fit from imgList; with
        // neither, the image view is left as it is.
        if(game != null) {
            if (game.loadImg != null && !game.loadImg.equals("")) {
                ImageHelper.INSTANCE.displayImageFromUrl(game.loadImg, backImage);
            } else if (game.imgList != null && !game.imgList.isEmpty()) {
                ImageHelper.INSTANCE.insertBestFit(backImage, game.imgList, 0.5f, 0, 3);
            }
        }

        findViewById(R.id.install_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final ImageView progLoad = (ImageView) findViewById(R.id.progress_load);
        final ImageView mistBlink = (ImageView) findViewById(R.id.mist_blink);
        final TextView progressText = (TextView) findViewById(R.id.progress_text);
        // An installed game skips all animator setup, leaving the animators null so that onResume
        // and onPause pass over them.
        if(game != null && TimeHelper.isGameInstalled(game, InstallActivity.this)){
            switchToPlay();
            return;
        }
        progressText.setText(StringHelper.insertString(getString(R.string.percent_loaded), "0"));
        // Session progress is read only from Lollipop on; below that the installer stays null and
        // the repeat listener returns before touching it.
        final PackageInstaller sessionInstaller;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sessionInstaller = getPackageManager().getPackageInstaller();
        } else {
            sessionInstaller = null;
        }
        final PackageManager packageManager = getPackageManager();
        final MistBlink blink = new MistBlink(this, 1.1f);
        final ProgressRingDrawable progressRing = new ProgressRingDrawable(this, R.attr.colorAccent,
                ScreenUtils.getPixels(this, progressSize), ScreenUtils.getPixels(this, progressStroke), R.attr.colorHintText);
        progLoad.setImageDrawable(progressRing);
        mistBlink.setImageDrawable(blink);
        progressRing.removeBackground(true);
        blinker = blink.getBlinkAnimator();
        goBlink = blink.getGoAnimator();
        percent = progressRing.getProgressFill();
        // Infinite repeats turn each onAnimationRepeat into a poll point.
        percent.setRepeatCount(ValueAnimator.INFINITE);
        percent.setDuration(progressTime);
        percent.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    return;
                }
                // While a session for this package exists, the ring advances only when the session
                // reports more than percentLoaded, and the completion check is skipped. For
                // example, at 0.3 with a session reporting 0.55, the next cycle fills from 0.3 to
                // 0.55.
                List<PackageInstaller.SessionInfo> mySessions = sessionInstaller.getAllSessions();
                for(PackageInstaller.SessionInfo mySesh : mySessions){
                    if(mySesh.getAppPackageName() != null && mySesh.getAppPackageName().equals(game.packageNumber)){
                        if(mySesh.getProgress() <= percentLoaded){
                            return;
                        }
                        progressRing.setStartingPercentage(percentLoaded);
                        progressRing.setFinalPercentage(mySesh.getProgress());
                        return;
                    }
                }
                // Completion needs the package installed and TimeHelper.getCurrentApp to report
                // this app's own package. Below a full ring, the ring is re-targeted to 1; once
                // percentLoaded equals 1, the blinker is ended, and its end listener starts
                // goBlink.
                if(isGameCompleted(packageManager, game.packageNumber) &&
                        TimeHelper.getCurrentApp(InstallActivity.this).equals((getPackageName()))){
                                /* Game Completed */
                    if(percentLoaded == 1 && !randBlinkDone){
                        progressRing.setStartingPercentage(percentLoaded);
                        blinker.end();
                        randBlinkDone = true;
                    } else{
                        progressRing.setStartingPercentage(percentLoaded);
                        progressRing.setFinalPercentage(1f);
                    }
                }
            }
        });
        goBlink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(isGameCompleted(packageManager, game.packageNumber) &&
                        TimeHelper.getCurrentApp(InstallActivity.this).equals((getPackageName())) &&
                        autoLaunch){
                                /* Game Completed */
                    Intent launchApp = getPackageManager().getLaunchIntentForPackage(game.packageNumber);
                    if(launchApp == null){
                        return;
                    }
                    GameManager.getInstance().addKeepPlayingGame(game);
                    GameManager.getInstance().removeDiscoverWeeklyGame(game.packageNumber);
                    GameManager.getInstance().removeMoreGame(game.packageNumber);
                    // Only this automatic path logs INSTALL_LAUNCHED; the play-button path does
                    // not.
                    Analytics.INSTANCE.logEvent("INSTALL_LAUNCHED");
                    launchApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TimeHelper.startTimeService(InstallActivity.this, true, game.packageNumber);
                    startActivity(launchApp);
                }
            }
        });
        blinker.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(!autoLaunch){
                    return;
                }
                // Chains blink into go, so a launch happens only after the blink has ended and
                // goBlink has finished.
                Analytics.INSTANCE.logEvent("INSTALL_COMPLETE");
                goBlink.start();
            }
        });
        percent.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Values not above percentLoaded are ignored, so a cycle restarting from its
                // starting percentage does not redraw. The text truncates the value: 0.427 becomes
                // 42.
                float newProg = (Float) animation.getAnimatedValue();
                if(newProg <= percentLoaded){
                    return;
                }
                percentLoaded = newProg;
                // setIncrementalPercentage returns the drawable that must be invalidated for the
                // ring to redraw.
                progLoad.invalidateDrawable(progressRing.setIncrementalPercentage(newProg));
                progressText.setText(StringHelper.insertString(getString(R.string.percent_loaded), ((int)(newProg * 100)) + ""));
            }
        });
        blinker.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Both blink animators drive the same MistBlink drawable through updateValues.
                mistBlink.invalidateDrawable(blink.updateValues(animation));
            }
        });
        goBlink.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mistBlink.invalidateDrawable(blink.updateValues(animation));
            }
        });
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancel fires onAnimationEnd on these animators. With autoLaunch cleared first, the go
        // end listener and the blinker end listener do nothing.
        autoLaunch = false;
        if(blinker != null) {
            blinker.cancel();
        }
        if(goBlink != null) {
            goBlink.cancel();
        }
        if(percent != null) {
            percent.cancel();
        }
    }


    @Override
    public void onResume(){
        super.onResume();
        // A null game, or a package that is already present, sends the user elsewhere; only after
        // that is TimeHelper's own installed check used to pick the play view.
        if(game == null || isGameCompleted(getPackageManager(), game.packageNumber)) {
            AppManager.goToAppropriateScreen(this);
            return;
        }
        if(TimeHelper.isGameInstalled(game, InstallActivity.this)){
            ScreenUtils.removeFullScreen(this);
            switchToPlay();
            return;
        }
        // Otherwise goes full screen, re-arms the autoLaunch flag that onPause cleared, and
        // restarts the blink and the fill; the animators are null when onCreate returned early.
        ScreenUtils.fullScreen(this, R.attr.colorBackground);
        autoLaunch = true;
        if(blinker != null) {
            blinker.start();
        }
        if(percent != null) {
            percent.start();
        }
    }
}
