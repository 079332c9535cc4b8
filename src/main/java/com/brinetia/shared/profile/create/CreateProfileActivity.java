/*
 * Runs profile setup as ViewPager pages, built once from what the user still lacks: consent,
 * avatar, tutorial, usage permission or overlay permission. Signup and account flags come from the
 * intent or from prefs and are written back, so a relaunch keeps the same mode until cleanupPrefs
 * clears them. The public step methods move the pager and the progress bar together, and
 * currentIndex tracks the page shown. When no page is needed, or the user's setup is complete,
 * endProfileSetup hands off to AppManager.
 */
package com.brinetia.shared.profile.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.BrinetiaActivity;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.avatars.AvatarFragment;
import com.brinetia.shared.game.GameManager;
import com.brinetia.shared.imageutils.DiscreteProgressBar;
import com.brinetia.shared.io.PrefUtils;
import com.brinetia.shared.timeplay.TimeHelper;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.FeatureManager;
import com.brinetia.shared.utils.ScreenUtils;

import java.util.LinkedList;
import java.util.List;

public class CreateProfileActivity extends BrinetiaActivity  {

    /**
     * Kept equal to the pager's position. onPageSelected compares the new position against it to
     * choose the progress animation direction.
     */
    private int currentIndex;
    private ViewPager viewPager;
    private CreateProfileAdapter adapter;
    private ImageView header;
    private DiscreteProgressBar progressBar;
    private AvatarFragment avatarFragment;
    private UsageFragment usageFragment;
    private boolean cameFromSignup;
    private boolean signedUp;

    /**
     * Public; updateLocalUser replaces it with the user held by UserManager.
     */
    public User localUser;

    /**
     * Passed to DiscreteProgressBar together with the page count.
     */
    public static final int DURATION = 300;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile);

        final Intent enclosingIntent = getIntent();

        // Signup mode is taken from the intent, or from prefs saved by an earlier launch of this activity
        signedUp = enclosingIntent.getBooleanExtra("The user has an account now.", false) || (PrefUtils.getInt("The user has an account now.") == 1);

        cameFromSignup = enclosingIntent.getBooleanExtra("The user is signing up.", false) || (PrefUtils.getInt("The user is signing up.") == 1);

        // Flags are stored as "1" and read back through PrefUtils.getInt(...) == 1.
        if (signedUp) {
            PrefUtils.saveToPrefs("The user has an account now.", "1");
        }
        if (cameFromSignup) {
            PrefUtils.saveToPrefs("The user is signing up.", "1");
        }

        // The parcel is used only during a signup that has no account yet; every other case reads
        // the saved user.
        localUser = cameFromSignup && !signedUp ? enclosingIntent.getParcelableExtra("This is a SignupUser.") : UserManager.INSTANCE.localUser();

        if (localUser == null) {
            AppManager.goToAppropriateScreen(this);
            return;
        }

        ScreenUtils.transparentStatusBar(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Pages are computed once per activity instance from the user's current state.
        if (this.adapter == null || this.adapter.getCount() == 0 ) {
            final int numberOfFragments;
            {
                final List<Fragment> needFragments = getMissingFragments();
                numberOfFragments = needFragments.size();
                header = (ImageView) findViewById(R.id.progress_bar);

                if (needFragments.isEmpty()) {
                    endProfileSetup();
                    return;
                }

                // A single page hides the header. With more pages, the bar is built inside
                // header.post so that getWidth returns the laid-out width; three pages give three
                // segments.
                if (numberOfFragments == 1) {
                    header.setVisibility(View.GONE);
                } else if (numberOfFragments > 1) {
                    header.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar = new DiscreteProgressBar(
                                            ContextCompat.getColor(CreateProfileActivity.this, R.color.text_color),
                                            ContextCompat.getColor(CreateProfileActivity.this, R.color.colorAccent),
                                            header.getWidth(), 10f, 10f, DURATION, numberOfFragments);
                            header.setImageDrawable(progressBar);
                        }
                    });
                }
                adapter = new CreateProfileAdapter(getSupportFragmentManager(), needFragments);
            }

            // When overlay permission is missing, setUpOverlay stores the page count in prefs.
            if (!TimeHelper.isOverlayAllowed(this)) {
                setUpOverlay();
            }

            viewPager = findViewById(R.id.viewPager);
            viewPager.setAdapter(adapter);
            // Keeps two pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(2);
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Animates only when the position changes, so a swipe from page 1 to page 2
                    // moves the bar forward once.
                    if (progressBar != null && position > currentIndex) progressBar.animateForward();
                    else if (progressBar != null && position < currentIndex) progressBar.animateBackward();
                    currentIndex = position;
                    Bundle bundle = new Bundle();
                    String pageName = getPageName(position);
                    bundle.putString("PAGE_NAME", pageName == null ? position + "" : pageName);
                    Analytics.logEvent("CREATE_PROFILE_PAGE_CHANGE", bundle);

                    // Avatar pages refresh their avatars every time they are selected.
                    Fragment currentFragment = adapter.getItem(position);
                    if (currentFragment instanceof AvatarFragment) {
                        ((AvatarFragment) currentFragment).updateAvatars();
                    }
                }
            });

            if (adapter != null) {
                Bundle bundle = new Bundle();
                // Logs the page class names in order, along with whether this is a signup.
                String[] fragments = new String[adapter.getCount()];
                for (int i = 0; i < adapter.getCount(); i++) {
                    fragments[i] = adapter.getItem(i).getClass().getSimpleName();
                }
                bundle.putStringArray("FRAGMENTS", fragments);
                bundle.putBoolean("FROM_SIGNUP", cameFromSignup);

                Analytics.logEvent("CREATE_PROFILE_VIEW", bundle);
            }
        }
    }


    /**
     * Removes all four keys this activity writes to prefs, resetting the signup mode for the next
     * launch.
     */
    public static void cleanupPrefs() {
        PrefUtils.removeFromPrefs("The user has an account now.");
        PrefUtils.removeFromPrefs("The user is signing up.");
        PrefUtils.removeFromPrefs("Progress bar segments");
        PrefUtils.removeFromPrefs("Progress bar current segment");
    }

    public boolean hasSignedUp() {
        return signedUp;
    }

    public boolean didComeFromSignup() {
        return cameFromSignup;
    }

    public void updateLocalUser() {
        localUser = UserManager.INSTANCE.localUser();
    }

    @NonNull
    private List<Fragment> getMissingFragments() {
        // The order in which pages are added is the order the pager shows them.
        final List<Fragment> needFragments = new LinkedList<>();
        // Add in the right order
        if (localUser == null) {
            return needFragments;
        }

        // Legal
        if (localUser.requireExplicitConsent() && !localUser.consentToTerms) {
            // The parent page appears only together with the agreement page, and before it.
            if (localUser.requireParentalConsent()) {
                needFragments.add(new GetParentFragment());
            }

            needFragments.add(new UserAgreementFragment());
        }
        // Avatar
        if (localUser.avatarUrl == null || localUser.avatarUrl.equals("")) {
            avatarFragment = new AvatarFragment();
            needFragments.add(avatarFragment);
        }

        // Tutorial
        boolean showTutorial = FeatureManager.INSTANCE.checkEnabled("tutorial");
        boolean showNewTutorial = FeatureManager.INSTANCE.getBooleanFromIntParam("tutorial",
                "show_new");
        // The two tutorial pages are added only for non-EU users when the tutorial feature and its
        // "show_new" parameter are both on.
        if (!localUser.isCountryInEU() && showTutorial && showNewTutorial) {
            needFragments.add(new TutorialWelcomeFragment());
            needFragments.add(new TutorialBasicsFragment());
        }

        // Usage permission
        if (!TimeHelper.isTimeServiceConnectedWithUsageDialogFeature(this)) {
            usageFragment = new UsageFragment();
            needFragments.add(usageFragment);
        }

          if (!TimeHelper.isOverlayAllowed(this)) {
              // An empty Fragment fills the final page when overlay permission is missing.
              needFragments.add(new Fragment());
          }

        return needFragments;
    }

    /**
     * Returns "" if the adapter yields no fragment; otherwise returns the page's simple class
     * name.
     */
    private String getPageName(int index) {
        Fragment fragment = adapter.getItem(index);
        if (fragment == null) {
            return "";
        }

        return fragment.getClass().getSimpleName();
    }

    public void setUpOverlay() {
        // With 5 pages this stores segments "5" and current segment "4", the last page index.
        PrefUtils.saveToPrefs("Progress bar segments", "" + adapter.getCount());
        PrefUtils.saveToPrefs("Progress bar current segment", "" + (adapter.getCount() - 1));
    }

    public void endProfileSetup() {
        // Clears games before handing off to AppManager.
        GameManager.getInstance().clearGames();
        AppManager.goToAppropriateScreen(this);
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
    }

    public void goForwardOneStep() {
        // Uses the same tutorial condition as getMissingFragments.
        boolean watchTutorial = !localUser.isCountryInEU() && FeatureManager.INSTANCE.checkEnabled("tutorial") &&
                FeatureManager.INSTANCE.getBooleanFromIntParam("tutorial", "show_new");
        // Setup ends as soon as the user's setup is complete and the tutorial is either not needed
        // or finished, skipping any remaining pages.
        if (localUser.isSetupComplete(this) && (!watchTutorial || TutorialBasicsFragment.Companion.isFinished())) {
            endProfileSetup();
            return;
        }

        if (progressBar != null) {
            progressBar.animateForward();
        }

        // currentIndex moves before setCurrentItem, so onPageSelected sees an equal position and
        // the bar animates only once.
        currentIndex++;
        viewPager.setCurrentItem(currentIndex);
    }

    public void goBackOneStep() {
        // currentIndex is decreased first for the same reason; onBackPressed calls this only when
        // the index is above 0.
        currentIndex--;
        viewPager.setCurrentItem(currentIndex);

        if (progressBar != null) {
            progressBar.animateBackward();
        }
    }

    @Override
    public void onBackPressed() {
        // Once an account exists, back is ignored. On the first page outside signup it does
        // nothing either.
        if (signedUp) {
            return;
        }

        if (currentIndex > 0) {
            goBackOneStep();
        } else if (currentIndex == 0 && cameFromSignup) {
            super.onBackPressed();
            overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
        }
    }


    public void removeUsageFragment() {
        if (usageFragment != null) {
            // The adapter's POSITION_NONE makes the pager rebuild its pages without this one.
            adapter.removeFragment(usageFragment);
        }
    }

    public void onSignup() {
        signedUp = true;
        // Persists the flag so that a relaunch of this activity also reads signedUp as true.
        PrefUtils.saveToPrefs("The user has an account now.", "1");
    }
}
