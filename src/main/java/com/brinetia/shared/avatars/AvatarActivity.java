/*
 * Lets the local user pick an avatar from a horizontally scrolling, snapping list and save it.
 * onCreate sizes the layout and attaches a snap helper that moves one item per fling, plus a
 * scroll listener. It then calls getAvatarSelection, which fills the list and, after a short
 * delay, scrolls to the avatar named in the TO_AVATAR extra. On every scroll, the item nearest the
 * screen centre sets the name and description text, their fade, and whether the select button is
 * enabled. Pressing the button stores the centred avatar on the local user and reports it to the
 * server; on success the screen closes, first opening the profile when TO_PROFILE was set and the
 * tutorial is finished.
 */
package com.brinetia.shared.avatars;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.BrinetiaActivity;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.dialogs.main.TutorialOverlay;
import com.brinetia.shared.io.CommunicationManager;
import com.brinetia.shared.io.BrinetiaHttpResponseHandler;
import com.brinetia.shared.io.BrinetiaServerResponse;
import com.brinetia.shared.profile.Profile;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.BrinetiaErrorDialog;
import com.brinetia.shared.utils.ScreenUtils;
import com.brinetia.shared.views.ShrinkableFuturaButton;

public class AvatarActivity extends BrinetiaActivity {

  public static final String TO_AVATAR = "to_avatar";
  public static final String TO_PROFILE = "to_profile";

  /**
   * Item width in dp. The adapter sizes avatar items to the same 198dp, and the scroll and
   * centring math below assumes the two match.
   */
  private static final int avatarWidth = 198;
  private static final int questionTop = 60; //60dp
  /**
   * Half of avatarWidth, so an item's left edge plus this offset is the item's centre.
   */
  private static final int centerOffset = 99; //99dp
  private static final int gradientWidth = 100; //100dp
  private static final int fadeDistance = 80;
  /**
   * Screen height in dp above which the prompt text is placed a quarter of the way down instead of
   * at questionTop.
   */
  private static final int heightSwitch = 500;

  /**
   * Static, so it is shared by every instance and survives the activity.
   */
  private static int currView = 0;
  private AvatarAdapter adapter;
  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  private ShrinkableFuturaButton avatarButton;
  private String toAvatar;
  private boolean toProfile = false;

  /**
   * Returns the adapter position of the fully visible item whose centre is closest to the screen's
   * horizontal centre. It compares each item's on-screen left edge plus centerOffset against half
   * the screen width. For example, on a 1080px screen at density 3, centerOffset is 297px, so an
   * item with its left edge at 243px gives |243 − 540 + 297| = 0 and wins. If no item view is
   * found, the first completely visible position is returned unchanged.
   */
  public static int getCenterPosition(Context context, LinearLayoutManager layoutManager) {
    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
    int last = layoutManager.findLastCompletelyVisibleItemPosition();

    int start = first;
    int min = 1000000;

    for (int i = first; i <= last; i++) {
      View cView = layoutManager.findViewByPosition(i);
      if (cView != null) {
        int[] pos = new int[2];
        cView.getLocationOnScreen(pos);
        int val =
            Math.abs(pos[0] - (ScreenUtils.getScreenWidthPixels(context) / 2)
                + ScreenUtils.getPixels(context, centerOffset));
        if (val < min) {
          start = i;
          min = val;
        }
      }
    }

    return start;
  }

  /**
   * Falls back to position 0 when the list has not been built yet; the adapter also returns 0 for
   * a null or unknown URL.
   */
  private int getAvatarLocation(String avatarUrl) {
    if (adapter == null) {
      return 0;
    } else {
      return adapter.getPositionForUrl(avatarUrl);
    }
  }

  /**
   * Null until onCreate has created the layout manager and getAvatarSelection the adapter, and
   * also when the centre position lies outside the list.
   */
  private Avatar getCurrentAvatar() {
    if (layoutManager == null || adapter == null) {
      return null;
    }

    int pos = getCenterPosition(this, layoutManager);
    return adapter.getAvatar(pos);
  }

  /**
   * Does nothing without a local user, for an empty-URL spacer entry, or for a locked avatar. The
   * choice is saved locally before the server call, and the button stays in its loading state
   * until the response arrives.
   */
  private void onAvatarClick() {
    Avatar avatar = getCurrentAvatar();
    User user = UserManager.INSTANCE.localUser();
    if (user == null || avatar == null || avatar.getUrl().isEmpty()) {
      return;
    }

    if (avatar.isLocked(user)) {
      return;
    }

    user.avatarUrl = avatar.getUrl();
    UserManager.INSTANCE.saveLocalUser(user);
    Bundle b = new Bundle();
    b.putString("AVATAR_URL", user.avatarUrl);
    Analytics.logEvent("AVATAR_PICK", b);
    avatarButton.addLoad();

    final AvatarActivity activity = this;
    CommunicationManager.getInstance()
        .profileInfo(this, user.avatarUrl, user.bday.toString(), user.gender,
            new BrinetiaHttpResponseHandler() {
              @Override
              public void onFailure(String title, String info, int code) {
                // Responses arriving after the loading state was cleared, as onResume does, are
                // dropped, so they neither show an error nor close the screen.
                if (!avatarButton.isWaiting()) {
                  return;
                }
                avatarButton.removeLoad(true);
                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, title, info, code);
              }

              @Override
              public void onSuccess(BrinetiaServerResponse response) {
                if (!avatarButton.isWaiting()) {
                  return;
                }
                // The profile opens only when requested through TO_PROFILE and the tutorial is
                // done; either way this screen closes with the slide-down animation.
                if (toProfile && TutorialOverlay.isTutorialFinished()) {
                  Profile.startProfileActivity(activity);
                }
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
              }
            });
  }

  /**
   * Negative values are clamped to 0 before being stored in the shared static field.
   */
  public static void setCurrView(int newCurr) {
    if (newCurr < 0) {
      newCurr = 0;
    }
    currView = newCurr;
  }

  /**
   * Builds a new adapter and keeps the list invisible while it lays out, so the later jump is not
   * seen. After 100ms it scrolls by (k − 1) item widths, where k is toAvatar's position, and then
   * shows the list. When position 0 is an empty-URL spacer, which the adapter sizes to half the
   * screen minus half an item, this scroll centres position k. An unknown URL gives k = 0, and the
   * resulting negative scroll stays at the start.
   */
  public void getAvatarSelection() {

    recyclerView.setVisibility(View.INVISIBLE);
    adapter = new AvatarAdapter(AvatarManager.INSTANCE.getAvatarsForDisplay());
    recyclerView.setAdapter(adapter);
    final AvatarActivity activity = this;
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        recyclerView.scrollBy(ScreenUtils.getPixels(activity, (getAvatarLocation(toAvatar) - 1) * avatarWidth), 0);
        recyclerView.setVisibility(View.VISIBLE);
      }
    }, 100);
  }

  /**
   * Uses the same scan as getCenterPosition but returns the smallest centre distance in pixels. It
   * stays 1000000 when no item view is found, which fades the texts fully out.
   */
  public int getCenterOffset(LinearLayoutManager layoutManager) {
    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
    int last = layoutManager.findLastCompletelyVisibleItemPosition();

    int min = 1000000;
    for (int i = first; i <= last; i++) {
      View cView = layoutManager.findViewByPosition(i);
      if (cView != null) {
        int[] pos = new int[2];
        cView.getLocationOnScreen(pos);
        int val =
            Math.abs(pos[0] - (ScreenUtils.getScreenWidthPixels(this) / 2) + ScreenUtils.getPixels(
                this, centerOffset));
        if (val < min) {
          min = val;
        }
      }
    }

    return min;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_avatar);

    ScreenUtils.transparentStatusBar(this);

    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    // Without a local user, the screen hands off navigation and returns before any view is wired,
    // leaving the fields null; onPause and onResume check for that.
    final User user = UserManager.INSTANCE.localUser();
    if (user == null) {
      AppManager.goToAppropriateScreen(this);
      return;
    }

    this.toAvatar = getIntent().getStringExtra(AvatarActivity.TO_AVATAR);
    this.toProfile = getIntent().getBooleanExtra(TO_PROFILE, false);

    final Button moveBackButton = findViewById(R.id.avatar_x_button);

    moveBackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
      }
    });

    recyclerView = findViewById(R.id.avatar_scroll);
    layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);

    // Each fling moves exactly one item from the centred item in the fling's direction, whatever its
    // speed, clamped to the list bounds. A zero velocity keeps the current item.
    LinearSnapHelper snapHelper = new LinearSnapHelper() {
      @Override
      public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
          int velocityY) {
        // The sign of the horizontal velocity gives −1, 0 or +1 items to move.
        int direction = (int) Math.signum(velocityX);
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
          // Returning −1 (RecyclerView.NO_POSITION) gives no snap target for this fling.
          return -1;
        }

        View centerView = findSnapView(layoutManager);
        if (centerView == null) {
          return -1;
        }

        int position = layoutManager.getPosition(centerView);
        if (position == RecyclerView.NO_POSITION) {
          return -1;
        }

        int newCurr = position + direction;
        if (newCurr < 0) {
          newCurr = 0;
        }
        if (newCurr >= itemCount) {
          newCurr = itemCount - 1;
        }
        return newCurr;
      }
    };

    snapHelper.attachToRecyclerView(recyclerView);

    final ImageView leftGradient = findViewById(R.id.avatar_gradient_left);
    final ImageView rightGradient = findViewById(R.id.avatar_gradient_right);
    // Each side gradient covers half the screen minus gradientWidth, leaving a clear middle band
    // 200dp wide; on a 1080px screen at density 3 that is 540 − 300 = 240px per side.
    int gWidth = (ScreenUtils.getScreenWidthPixels(this) / 2) - ScreenUtils.getPixels(this, gradientWidth);

    ViewGroup.LayoutParams leftParams = leftGradient.getLayoutParams();
    leftParams.width = gWidth;
    leftGradient.setLayoutParams(leftParams);
    ViewGroup.LayoutParams rightParams = rightGradient.getLayoutParams();
    rightParams.width = gWidth;
    rightGradient.setLayoutParams(rightParams);

    TextView avatarText = findViewById(R.id.avatar_text);
    avatarText.setText(getString(R.string.avatar_pick));

    RelativeLayout.LayoutParams textParams =
        (RelativeLayout.LayoutParams) avatarText.getLayoutParams();
    // Tall screens (over heightSwitch dp) place the prompt a quarter of the way down; shorter ones
    // use the fixed questionTop margin.
    if (ScreenUtils.getScreenHeightPixels(this) > ScreenUtils.getPixels(this, heightSwitch)) {
      textParams.topMargin = ScreenUtils.getScreenHeightPixels(this) / 4;
    } else {
      textParams.topMargin = ScreenUtils.getPixels(this, questionTop);
    }

    avatarText.setLayoutParams(textParams);

    avatarButton = findViewById(R.id.continue_button);
    avatarButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onAvatarClick();
      }
    });

    avatarButton.setMainString(getString(R.string.select_button));

    final float fadeDist = ScreenUtils.getPixels(this, fadeDistance);
    final TextView avatarName = findViewById(R.id.avatar_name);
    final TextView avatarDesc = findViewById(R.id.avatar_desc);
    avatarName.setText("");
    avatarDesc.setText("");
    recyclerView.getViewTreeObserver()
        .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
          @Override
          public void onScrollChanged() {
            Avatar avatar = getCurrentAvatar();
            if (avatar == null) {
              return;
            }
            // The button's enabled state and dimming change only when the lock state differs from
            // the button's current state.
            if (avatar.isLocked(user) && avatarButton.isEnabled()) {
              avatarButton.setEnabled(false);
              avatarButton.setAlpha(0.5f);
            } else if (!avatar.isLocked(user) && !avatarButton.isEnabled()){
              avatarButton.setEnabled(true);
              avatarButton.setAlpha(1.f);
            }

            avatarName.setText(avatar.getName());
            // Locked avatars show their unlock level instead of the description; otherwise the
            // description is parsed as HTML.
            avatarDesc.setText(avatar.isLocked(user) ? StringHelper.insertString(getString(R.string.avatar_unlocks_at), "" + avatar.getUnlockAt()) : Html.fromHtml(avatar.getDesc()));
            float pos = getCenterOffset(layoutManager);
            // Opacity falls linearly from 1 at exact centring to 0 at fadeDist. At density 2,
            // fadeDist is 160px, so an offset of 40px gives (160 − 40) / 160 = 0.75.
            float alpha = (pos >= fadeDist ? 0.f : (fadeDist - pos) / fadeDist);
            avatarName.setAlpha(alpha);
            avatarDesc.setAlpha(alpha);
          }
        });

    getAvatarSelection();
  }

  @Override
  public void onPause() {
    super.onPause();

    if (avatarButton != null) {
      avatarButton.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (avatarButton != null) {
      // Clears any loading state left from before the pause, so the isWaiting checks ignore a
      // later server response to that request.
      avatarButton.removeLoad(true);
    }
  }
}
