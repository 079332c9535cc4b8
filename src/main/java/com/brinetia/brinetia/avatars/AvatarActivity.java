/*
 * Shows a horizontally snapping carousel of avatars, treats the one nearest the screen center as
 * the current choice, and saves it for the local user. onCreate wires the views and a scroll
 * listener; on each scroll change the listener finds the centered avatar through getCenterPosition
 * and updates the name, the description, their fade and whether the select button is enabled.
 * getAvatarSelection then fills the list and scrolls to the avatar named by the TO_AVATAR extra.
 * onAvatarClick stores the centered avatar locally, reports it to the server, and on success
 * closes the screen, first opening the profile when TO_PROFILE is set and the tutorial is
 * finished.
 */
package com.brinetia.brinetia.avatars;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.extensions.StringKt;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.profile.Profile;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.BrinetiaErrorDialog;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.brinetia.brinetia.views.pressableviews.PressableButton;

public class AvatarActivity extends BrinetiaActivity {

    public static final String TO_AVATAR = "to_avatar";
    public static final String TO_PROFILE = "to_profile";

    private LinearLayoutManager layoutManager;
    private AvatarAdapter adapter;

    /**
     * avatarWidth matches the adapter's full item width, and centerOffset is half of it, so an
     * item's left edge sits centerOffset left of screen center when the item is centered.
     */
    private static final int avatarWidth = 198, centerOffset = 99, gradientWidth = 100, fadeDistance = 80;

    /**
     * Image URL of the avatar to scroll to on open; null or an unknown URL resolves to position 0.
     */
    private String toAvatar;
    private boolean toProfile = false;

    private static final int heightSwitch = 500, questionTop = 60;

    private static int currView;

    /**
     * Returns 0 before the adapter exists; getPositionForUrl also returns 0 for a missed URL, so a
     * miss is indistinguishable from the first item.
     */
    private int getAvatarLocation(String avatar) {
        if (adapter == null) { return 0; }
        return adapter.getPositionForUrl(avatar);
    }

    /**
     * Picks the fully visible child whose left edge is closest to screen width / 2 minus the
     * converted centerOffset, which is the left edge a centered item would have. For example, with
     * a 1000 px screen and an offset of 300 px, the target is 200 px; a child at 230 px (distance
     * 30) beats one at 100 px (distance 100). If nothing is fully visible, first is -1, the loop
     * never runs, and -1 is returned.
     */
    public static int getCenterPosition(Context context, LinearLayoutManager manager) {
        int first = manager.findFirstCompletelyVisibleItemPosition(), last = manager.findLastCompletelyVisibleItemPosition(), p = first;

        // Start value larger than any on-screen distance, so the first child checked always wins
        // at first.
        int oldDist = 1000000;
        for (int i = first; i <= last; i++) {
            View child = manager.findViewByPosition(i);
            if (child == null) { continue; }

            int[] childLocation = new int[2];
            child.getLocationOnScreen(childLocation);
            int leftEdge = childLocation[0];

            int dist = Math.abs(leftEdge - ScreenUtils.getScreenWidthPixels(context) / 2 + ScreenUtils.getPixels(context, centerOffset));
            if (dist < oldDist) {
                oldDist = dist;
                p = i;
            }
        }
        return p;
    }

    private Avatar getCurrentAvatar() {
        if (layoutManager == null || adapter == null) { return null; }

        // A -1 or out-of-range position makes getAvatar return null, which callers treat as no
        // current avatar.
        return adapter.getAvatar(getCenterPosition(AvatarActivity.this, layoutManager));
    }

    private PressableButton avatarButton;

    /**
     * Reads the centered avatar at click time rather than from any stored selection, so it always
     * matches what the scroll listener last showed.
     */
    private void onAvatarClick() {
        final Avatar avatar = getCurrentAvatar();

        final User user = UserManager.INSTANCE.localUser();
        if (user == null) { return; }

        // Empty-URL items are the adapter's fillers and cannot be chosen; locked avatars are also
        // ignored even though the button should already be disabled for them.
        if (avatar == null || avatar.getUrl().isEmpty()) { return; }
        if (avatar.isLocked(user)) { return; }

        // The choice is saved to the local user before the server call, so it stays saved whatever
        // the response.
        user.avatarUrl = avatar.getUrl();
        UserManager.INSTANCE.saveLocalUser(user);

        Bundle bundle = new Bundle();
        bundle.putString("AVATAR_URL", user.avatarUrl);
        Analytics.INSTANCE.logEvent("AVATAR_PICK", bundle);

        avatarButton.addLoad();

        final AvatarActivity activity = this;

        // The request sends the new avatar URL along with the user's existing birthday and gender.
        CommunicationManager.getInstance().profileInfo(AvatarActivity.this, user.avatarUrl, user.bday.toString(), user.gender, new BrinetiaHttpResponseHandler() {

            @Override
            public void onFailure(String errorType, String errorTitle, int httpStatusCode) {
                // Both callbacks return early unless avatarButton.isWaiting(), so a response is
                // handled only while the button still reports the pending load set by addLoad.
                if (!avatarButton.isWaiting()) { return; }

                avatarButton.removeLoad(true);

                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errorType, errorTitle, httpStatusCode);
            }

            @Override
            public void onSuccess(BrinetiaServerResponse response) {
                if (!avatarButton.isWaiting()) { return; }

                // Finishing happens either way; the profile is opened first only when TO_PROFILE
                // was passed and the tutorial is finished.
                if (toProfile && TutorialOverlay.INSTANCE.isTutorialFinished()) { Profile.startProfileActivity(activity); }

                AvatarActivity.this.finish();
                AvatarActivity.this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same slide-to-bottom exit as the X button and a successful pick, so every exit looks the
        // same.
        super.onBackPressed();

        AvatarActivity.this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_avatar);

        ScreenUtils.setDarkStatusBar(AvatarActivity.this);

        final User user = UserManager.INSTANCE.localUser();
        // Without a local user, the screen redirects and returns before any view is wired, which
        // is why onPause and onResume null-check avatarButton.
        if (user == null) {
            AppManager.goToAppropriateScreen(AvatarActivity.this);
            return;
        }
        toAvatar = getIntent().getStringExtra(TO_AVATAR);
        toProfile = getIntent().getBooleanExtra(TO_PROFILE, false);

        Button xButton = findViewById(R.id.avatar_x_button);
        xButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AvatarActivity.this.finish();
                AvatarActivity.this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
            }
        });

        recyclerView = findViewById(R.id.avatar_scroll);
        layoutManager = new LinearLayoutManager(AvatarActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        LinearSnapHelper snapHelper = new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Only the sign of the fling is used, so speed never skips more than one item.
                int movement = (int)Math.signum(velocityX);

                // A fling moves at most one item from the snapped view in its direction, or none
                // at zero velocity.
                int currentItem = layoutManager.getItemCount();

                // Here currentItem holds the item count, not a position; an empty list gives no
                // snap target.
                if (currentItem == 0) {
                    return RecyclerView.NO_POSITION;
                }

                final View currentView2 = findSnapView(layoutManager);
                if (currentView2 == null) {
                    return RecyclerView.NO_POSITION;
                }

                int current = layoutManager.getPosition(currentView2);
                if (current == RecyclerView.NO_POSITION) {
                    return RecyclerView.NO_POSITION;
                }

                // Clamped to 0..count-1: snapped at 3 with a leftward fling gives 2, while snapped
                // at 0 with a leftward fling stays 0.
                int currentView = current + movement;
                if (currentView < 0) {
                    currentView = 0;
                }
                if (currentView >= currentItem) {
                    currentView = currentItem - 1;
                }

                return currentView;
            }
        };
        snapHelper.attachToRecyclerView(recyclerView);

        ImageView gradientLeft = findViewById(R.id.avatar_gradient_left);
        ImageView gradientRight = findViewById(R.id.avatar_gradient_right);
        // Each edge gradient spans from the screen edge to gradientWidth short of the center.
        int width = ScreenUtils.getScreenWidthPixels(AvatarActivity.this) / 2 - ScreenUtils.getPixels(AvatarActivity.this, gradientWidth);
        ViewGroup.LayoutParams leftParams = gradientLeft.getLayoutParams();
        leftParams.width = width;
        gradientLeft.setLayoutParams(leftParams);
        ViewGroup.LayoutParams rightParams = gradientRight.getLayoutParams();
        rightParams.width = width;
        gradientRight.setLayoutParams(rightParams);

        TextView avatarText = findViewById(R.id.avatar_text);
        avatarText.setText(getString(R.string.avatar_pick));
        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) avatarText.getLayoutParams();
        // Screens taller than the converted heightSwitch put the prompt a quarter of the screen
        // height down; shorter ones use the fixed converted questionTop.
        textParams.topMargin = ScreenUtils.getScreenHeightPixels(AvatarActivity.this) > ScreenUtils.getPixels(AvatarActivity.this, heightSwitch) ? ScreenUtils.getScreenHeightPixels(AvatarActivity.this)/4 : ScreenUtils.getPixels(AvatarActivity.this, questionTop);
        avatarText.setLayoutParams(textParams);

        avatarButton = findViewById(R.id.continue_button);
        avatarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAvatarClick();
            }
        });
        avatarButton.setMainString(getString(R.string.select_button));

        final float fadeDist = ScreenUtils.getPixels(AvatarActivity.this, fadeDistance);

        final TextView nameText = findViewById(R.id.avatar_name), descText = findViewById(R.id.avatar_desc);
        nameText.setText("");
        descText.setText("");
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Runs on every scroll change, so all state below is recomputed from the centered
                // avatar each time.
                Avatar avatar = getCurrentAvatar();
                if (avatar == null) { return; }

                // The enabled flag and alpha are changed only when the lock state differs from the
                // button state, avoiding redundant updates.
                if (avatar.isLocked(user) && avatarButton.isEnabled()) {
                    avatarButton.setEnabled(false);
                    avatarButton.setAlpha(0.5f);
                }
                else if (!avatar.isLocked(user) && !avatarButton.isEnabled()) {
                    avatarButton.setEnabled(true);
                    avatarButton.setAlpha(1.0f);
                }

                nameText.setText(avatar.getName());
                // Locked avatars show their unlock level inserted into avatar_unlocks_at instead
                // of their HTML description.
                descText.setText(avatar.isLocked(user) ? StringHelper.insertString(getString(R.string.avatar_unlocks_at), "" + avatar.getUnlockAt()) : StringKt.fromHtml(avatar.getDesc()));

                float offset = getCenterOffset(layoutManager);

                // Linear fade: with fadeDist 240 px, an offset of 60 px gives alpha (240 - 60) /
                // 240 = 0.75, and 240 px or more gives 0.
                float alpha = offset >= fadeDist ? 0 : (fadeDist - offset) / fadeDist;

                nameText.setAlpha(alpha);
                descText.setAlpha(alpha);
            }
        });

        getAvatarSelection();
    }

    private RecyclerView recyclerView;

    /**
     * Same search as getCenterPosition, but returns the smallest distance instead of the position;
     * with no fully visible child it returns 1000000, which fades the texts to 0.
     */
    public int getCenterOffset(LinearLayoutManager manager) {
        int first = manager.findFirstCompletelyVisibleItemPosition(), last = manager.findLastCompletelyVisibleItemPosition();

        int oldDist = 1000000;
        for (int i = first; i <= last; i++) {
            View child = manager.findViewByPosition(i);
            if (child == null) { continue; }

            int[] childLocation = new int[2];
            child.getLocationOnScreen(childLocation);
            int leftEdge = childLocation[0];

            int dist = Math.abs(leftEdge - ScreenUtils.getScreenWidthPixels(AvatarActivity.this) / 2 + ScreenUtils.getPixels(AvatarActivity.this, centerOffset));
            if (dist < oldDist) { oldDist = dist; }
        }
        return oldDist;
    }

    public static void setCurrView(int i) {
        // Negative indices are stored as 0.
        if (i < 0) { i = 0; }
        currView = i;
    }

    public void getAvatarSelection() {

        // Kept invisible until the delayed scroll below has positioned the list, so the unscrolled
        // start is never shown.
        recyclerView.setVisibility(View.INVISIBLE);

        // The adapter copies the list, so later changes to the manager's list do not reach the
        // carousel.
        adapter = new AvatarAdapter(AvatarManager.INSTANCE.getAvatarsForDisplay());
        recyclerView.setAdapter(adapter);

        final AvatarActivity activity = AvatarActivity.this;

        // Stupid hack to get item primary position //
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If index 0 is the adapter's half-width empty-URL filler, scrolling by (index -
                // 1) item widths leaves the target's left edge at half the screen minus half an
                // item, which centers it. When getAvatarLocation returns 0 the scroll is negative
                // and the list stays at its start.
                recyclerView.scrollBy(ScreenUtils.getPixels(activity, (getAvatarLocation(toAvatar) - 1) * avatarWidth), 0);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (avatarButton != null) { avatarButton.onPause(); }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears any loading state left from a pick made before the activity was paused.
        if (avatarButton != null) { avatarButton.removeLoad(true); }
    }
}
