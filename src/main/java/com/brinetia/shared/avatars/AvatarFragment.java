/*
 * Lets the user pick an avatar from a horizontal carousel and save it to their profile.
 * onCreateView inflates the layout, and onActivityCreated wires the carousel, edge gradients,
 * continue button and a scroll listener, then calls updateAvatars, which shows the AvatarManager
 * list directly or, when it holds two or fewer entries, fetches profile stats first. On every
 * scroll change the item nearest the screen center decides whether the button is enabled, and its
 * name and description fade with their distance from center. The continue button logs the pick and
 * either advances profile creation or sends the profile to the server and saves the returned user;
 * localUser, adapter and layoutManager are shared across these paths.
 */
package com.brinetia.shared.avatars;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.io.CommunicationManager;
import com.brinetia.shared.io.BrinetiaHttpResponseHandler;
import com.brinetia.shared.io.BrinetiaServerResponse;
import com.brinetia.shared.profile.create.CreateProfileActivity;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.BrinetiaErrorDialog;
import com.brinetia.shared.utils.ScreenUtils;
import com.brinetia.shared.views.LoaderView;
import com.brinetia.shared.views.ShrinkableFuturaButton;

import java.util.List;

import org.json.JSONObject;

public class AvatarFragment extends Fragment {
    /**
     * Half of avatarWidth: adding 99dp to an item's left edge gives the center of a 198dp item,
     * which the centering math compares against half the screen width.
     */
    private static final int centerOffset = 99; //dp;
    private static final int avatarWidth = 198; //dp;
    /**
     * Distance from center, in dp, over which the name and description fade from fully opaque to
     * invisible.
     */
    private static final int fadeDistance = 80; //dp;

    private ShrinkableFuturaButton avatarButton;
    private LoaderView mLoader;

    private static int currView;

    /**
     * Each edge gradient is sized to half the screen width minus this many dp.
     */
    private static final int gradientWidth = 100; //dp
    /**
     * Screens taller than this many dp place the question text at a quarter of the screen height;
     * shorter screens use questionTop instead.
     */
    private static final int heightSwitch = 500; //dp
    private static final int questionTop = 60; //dp

    private Activity context;
    private AvatarAdapter adapter;
    private List<Avatar> avatars;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private User localUser;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    private View root;

    //Gets the location of an Avatar into the adapter list by id.
    private int getAvatarLocation(String id) {
        // Returns 0 while no adapter has been created yet, i.e. before getAvatarSelection has run.
        if (adapter == null) { return 0; }
        return adapter.a(id);
    }

    //Gets the current Avatar for the selection.
    private Avatar getCurrentAvatar() {
        // Both stay null until onActivityCreated and getAvatarSelection set them, so early callers
        // such as the scroll listener get null and do nothing.
        if (layoutManager == null || adapter == null) { return null; }
        return adapter.a(getCenterPosition(layoutManager));
    }

    private void onAvatarClick() {
        // Ignores taps while a profile request is already in flight, so one pick cannot send two
        // requests.
        if (avatarButton.isWaiting()) { return; }
        Avatar avatar = getCurrentAvatar();
        // Refreshes from UserManager when it holds a user; otherwise keeps the user found in
        // onActivityCreated, which may have come from CreateProfileActivity.
        if (UserManager.INSTANCE.localUser() != null) { localUser = UserManager.INSTANCE.localUser(); }

        if (localUser == null || avatar == null) { return; }
        // Locked avatars cannot be chosen; the scroll listener also disables the button for them.
        if (avatar.isLocked(localUser)) { return; }
        String url = avatar.getUrl();

        if (url.isEmpty()) {
            return;
        }

        // The URL is set on the in-memory user before any request, so the incomplete-profile path
        // below carries it to the next step without sending it.
        localUser.avatarUrl = url;
        Bundle bundle = new Bundle();
        bundle.putString("AVATAR_URL", localUser.avatarUrl);
        Analytics.logEvent("AVATAR_PICK", bundle);

        // During profile creation nothing is sent here; the host activity just moves to its next
        // step.
        if (!localUser.isProfileComplete()) {
            if (context instanceof CreateProfileActivity) {
                ((CreateProfileActivity) context).goForwardOneStep();
            }
            return;
        }
        // Puts the button into the waiting state that both callbacks check before acting.
        avatarButton.addLoad();

        final Activity activity = context;
        // Sends the avatar URL together with birthday, gender and both consent flags; bday must be
        // non-null because toString is called on it.
        CommunicationManager.getInstance().profileInfo(activity, localUser.avatarUrl,
                localUser.bday.toString(), localUser.gender, localUser.parentalConsent,
                localUser.consentToTerms,
                new BrinetiaHttpResponseHandler() {
            @Override
            public void onFailure(@NonNull String reason, String stringResponse, int responseCode) {
                // Returns early when the button is no longer waiting, for example after onResume
                // cleared it, so a late response shows no dialog.
                if (!avatarButton.isWaiting()) { return; }
                avatarButton.removeLoad(true);
                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, reason,
                        stringResponse, responseCode);
            }

            @Override
            public void onSuccess(@NonNull BrinetiaServerResponse response) {
                if (!avatarButton.isWaiting()) { return; }
                avatarButton.removeLoad(false);
                Analytics.logEvent("AVATAR_SUCCESS");
                // The server's "user" object replaces localUser and is persisted; if it is
                // missing, the button has already stopped loading but nothing is saved or
                // advanced.
                JSONObject userObject = JSONParser.parseJSONObject(response.getData(), "user");
                if (userObject == null) { return; }

                localUser = new User(userObject);
                UserManager.INSTANCE.saveLocalUser(localUser);

                // The activity refreshes its copy of the user before stepping forward, so later
                // steps see the saved avatar.
                if (context instanceof CreateProfileActivity) {
                    ((CreateProfileActivity) context).updateLocalUser();
                    ((CreateProfileActivity) context).goForwardOneStep();
                }
            }
        });
    }

    /**
     * Clamps negative values to zero, e.g. -3 stores 0.
     */
    public static void setCurrView(int view) {
        currView = view < 0 ? 0 : view;
    }

    //Gets the avatars and stats from the server.
    private void updateAvatarsFromServer() {
        // The loader is shown and the list hidden until the response arrives; on success both are
        // restored before parsing.
        if (mLoader != null ) { mLoader.show(); }
        if (recyclerView != null) { recyclerView.setVisibility(View.INVISIBLE); }
        CommunicationManager.getInstance().profileStats(context, new BrinetiaHttpResponseHandler() {
            @Override
            public void onSuccess(@NonNull BrinetiaServerResponse response) {
                if (mLoader != null) { mLoader.cancel(); }
                if (recyclerView != null) { recyclerView.setVisibility(View.VISIBLE); }
                // Requires a "user" object in the response data before avatars are parsed, even
                // though only the avatar list is used here.
                JSONObject user = JSONParser.parseJSONObject(response.getData(), "user");
                if (user == null) { return; }

                // AvatarManager parses and keeps the avatars, and the display list is then read
                // back from it, the same source updateAvatars uses.
                AvatarManager.INSTANCE.parseAvatars(response.getData());
                avatars = AvatarManager.INSTANCE.getAvatarsForDisplay();

                getAvatarSelection(avatars);
            }

            @Override
            public void onFailure(@NonNull String reason, String stringResponse, int responseCode) {
                if (mLoader != null) { mLoader.cancel(); }
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, reason,
                        stringResponse, responseCode);
            }
        });


    }

    //Shows the given avatars in the recyclerView and, after a short delay, scrolls it
    //to the avatar's location.
    public void getAvatarSelection(List<Avatar> spinnerList) {
        // Does nothing before onActivityCreated has found the RecyclerView.
        if (recyclerView == null) { return; }
        adapter = new AvatarAdapter(spinnerList);
        recyclerView.setAdapter(adapter);
        // Posting the scroll 100 ms later gives the new adapter's items a chance to be laid out
        // first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls by (location - 1) item widths from the start; e.g. location 3 scrolls
                // 396dp right, location 1 does not scroll, and location 0 scrolls -198dp.
                recyclerView.scrollBy(ScreenUtils.getPixels(getContext(),
                        (getAvatarLocation(localUser != null ? localUser.avatarUrl : null) - 1) * avatarWidth), 0);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    //Gets the offset of the current recyclerView view from the center of the screen.
    public int getCenterOffset(LinearLayoutManager linearLayoutManager) {
        // This sentinel is returned when no completely visible item has a view, which makes the
        // fade alpha 0.
        int centerDiff = 1000000;
        int startPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int endPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        for (int i = startPos; i <= endPos; i++) {
            View itemView = linearLayoutManager.findViewByPosition(i);
            if (itemView == null) { continue; }
            int[] coordinates = new int[2];
            itemView.getLocationOnScreen(coordinates);
            // E.g. at density 1 on a 1080px screen, an item whose left edge is at 441px gives x =
            // 540, a difference of 0 from the 540px midpoint.
            int x = coordinates[0] + ScreenUtils.getPixels(getContext(), centerOffset);
            int newDiff = Math.abs(x - (ScreenUtils.getScreenWidthPixels(getContext()) / 2));
            if (newDiff < centerDiff) {
                centerDiff = newDiff;
            }
        }
        return centerDiff;
    }

    //Gets the position of the recyclerView item closest to the center of the screen.
    public int getCenterPosition(LinearLayoutManager linearLayoutManager) {
        int centerDiff = 1000000;
        int startPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        // Starting at startPos means that position is returned when no view beats the sentinel,
        // including RecyclerView's NO_POSITION when no item is completely visible.
        int resultPos = startPos;
        int endPos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        for (int i = startPos; i <= endPos; i++) {
            View itemView = linearLayoutManager.findViewByPosition(i);
            if (itemView == null) { continue; }
            int[] coordinates = new int[2];
            itemView.getLocationOnScreen(coordinates);
            int x = coordinates[0] + ScreenUtils.getPixels(getContext(), centerOffset);
            int newDiff = Math.abs(x - (ScreenUtils.getScreenWidthPixels(getContext()) / 2));
            if (newDiff < centerDiff) {
                centerDiff = newDiff;
                resultPos = i;
            }
        }
        return resultPos;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        localUser = UserManager.INSTANCE.localUser();
        // If neither UserManager nor CreateProfileActivity supplies a user, the app is redirected
        // and setup stops; in any other host setup continues with a null user, and onAvatarClick
        // does nothing until one exists.
        if (localUser == null) {
            if (context instanceof CreateProfileActivity) {
                localUser = ((CreateProfileActivity) context).localUser;
                if (localUser == null) {
                    AppManager.goToAppropriateScreen(context);
                    return;
                }
            }
        }
        View avatarX = root.findViewById(R.id.avatar_x);
        avatarX.setVisibility(View.INVISIBLE);
        context = getActivity();

        AvatarFragment.this.recyclerView = root.findViewById(R.id.avatar_scroll);
        AvatarFragment.this.layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        AvatarFragment.this.recyclerView.setLayoutManager(layoutManager);

        // Replaces fling targeting only; the inherited findSnapView still chooses the view the
        // fling starts from, so any fling moves at most one item whatever its speed.
        LinearSnapHelper snapHelper = new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                              int velocityX, int velocityY) {
                int delta = (int) Math.signum(velocityX);
                int itemCount = layoutManager.getItemCount();

                if (itemCount == 0) { return RecyclerView.NO_POSITION; }

                View currentView = findSnapView(layoutManager);
                if (currentView == null) { return RecyclerView.NO_POSITION; }

                int currentPos = layoutManager.getPosition(currentView);
                if (currentPos == RecyclerView.NO_POSITION) { return RecyclerView.NO_POSITION; }

                // Targets one step from currentPos in the fling direction (signum of velocityX
                // gives -1, 0 or 1), then clamps into [0, itemCount - 1]. Only a zero count or a
                // missing snap view makes it return NO_POSITION.
                int retPos = delta + currentPos;
                if (retPos < 0) { retPos = 0; }
                if (retPos >= itemCount) { retPos = itemCount - 1; }
                return retPos;
            }
        };
        snapHelper.attachToRecyclerView(AvatarFragment.this.recyclerView);

        ImageView left = root.findViewById(R.id.avatar_gradient_left);
        ImageView right = root.findViewById(R.id.avatar_gradient_right);
        // E.g. a 1080px-wide screen at density 3 gives 540 - 300 = 240px for each gradient.
        int width = (ScreenUtils.getScreenWidthPixels(context) / 2) -
                ScreenUtils.getPixels(context, gradientWidth);
        ViewGroup.LayoutParams leftLayout = left.getLayoutParams();
        leftLayout.width = width;
        left.setLayoutParams(leftLayout);
        ViewGroup.LayoutParams rightLayout = right.getLayoutParams();
        rightLayout.width = width;
        right.setLayoutParams(rightLayout);

        TextView avatarText = root.findViewById(R.id.avatar_text);
        avatarText.setText(this.getString(R.string.avatar_pick));
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) avatarText.getLayoutParams();
        // E.g. at density 3, 500dp is 1500px: a 2400px-tall screen gets a 600px top margin, while
        // a 1200px-tall one gets 60dp, i.e. 180px.
        params.topMargin = (ScreenUtils.getScreenHeightPixels(context) >
                ScreenUtils.getPixels(context, heightSwitch)) ? ScreenUtils.getScreenHeightPixels(context) / 4 : ScreenUtils.getPixels(context, questionTop);
        avatarText.setLayoutParams(params);

        avatarButton = root.findViewById(R.id.continue_button);
        avatarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvatarFragment.this.onAvatarClick();
            }
        });
        avatarButton.setMainString(getString(R.string.continue_button));

        mLoader = root.findViewById(R.id.loader);

        // Fade distance converted to pixels once, for use in the alpha formula below.
        final float DISTANCE_PER_FADE = ScreenUtils.getPixels(getContext(), fadeDistance);

        final TextView name = root.findViewById(R.id.avatar_name);
        final TextView desc = root.findViewById(R.id.avatar_desc);

        name.setText("");
        desc.setText("");

        // The listener is kept in a field so onDestroyView can remove it from the view tree
        // observer.
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Avatar currAvatar = getCurrentAvatar();
                if (currAvatar == null) { return; }

                // Only toggles when the lock state and the button state disagree, so enabled and
                // alpha are set only when the centered avatar changes between locked and unlocked.
                if (currAvatar.isLocked(localUser) && avatarButton.isEnabled()) {
                    avatarButton.setEnabled(false);
                    avatarButton.setAlpha(0.5f);
                } else if (!currAvatar.isLocked(localUser) && !avatarButton.isEnabled()) {
                    avatarButton.setEnabled(true);
                    avatarButton.setAlpha(1f);
                }

                name.setText(currAvatar.getName());

                if (currAvatar.isLocked(localUser)) {
                    // Locked avatars show the unlock value inserted into the avatar_unlocks_at
                    // string instead of their HTML description.
                    desc.setText(StringHelper.insertString(AvatarFragment.this.getString(R.string.avatar_unlocks_at), currAvatar.getUnlockAt() + ""));
                } else {
                    //noinspection deprecation
                    desc.setText(Html.fromHtml(currAvatar.getDesc()));
                }
                final float offset = getCenterOffset(layoutManager);
                // E.g. with a 240px fade distance and an offset of 60px, alpha is (240 - 60) / 240
                // = 0.75; any offset of 240px or more gives 0.
                final float alpha = (offset >= DISTANCE_PER_FADE) ? 0 : (DISTANCE_PER_FADE - offset) / DISTANCE_PER_FADE;

                name.setAlpha(alpha);
                desc.setAlpha(alpha);
            }
        });

        updateAvatars();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept in root because onActivityCreated looks up every child view
        // through it; attachToRoot is false so the fragment manager attaches it.
        root = inflater.inflate(R.layout.activity_avatar, container, false);

        return root;
    }


    @Override
    public void onDestroyView() {
        // The listener is only created after recyclerView is assigned, so a non-null listener
        // means recyclerView is set; removing it stops callbacks into views that are being
        // destroyed.
        if (scrollChangedListener != null) { recyclerView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener); }
        scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (avatarButton != null) {
            // Clearing the waiting state makes any pending profile callbacks return early once the
            // user is back.
            avatarButton.removeLoad(true);
        }
    }

    public void updateAvatars() {
        avatars = AvatarManager.INSTANCE.getAvatarsForDisplay();
        // More than two cached avatars are shown at once; with zero, one or two the list is
        // fetched, and the success callback then calls getAvatarSelection.
        if (avatars.size() > 2) {
            getAvatarSelection(avatars);
        } else {
            updateAvatarsFromServer();
        }
    }
}
