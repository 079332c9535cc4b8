/*
 * Shows the user a horizontal, snapping carousel of avatars and saves the one centred on screen
 * when the continue button is pressed. onCreateView must inflate root before onActivityCreated
 * looks up its views, configures the carousel and finally calls updateAvatars. updateAvatars uses
 * AvatarManager's list when it holds more than two avatars and otherwise fetches one from the
 * server before building the adapter. A scroll listener keeps the name, the description, their
 * fade and the button's enabled state in step with the centred item. A pick either advances
 * CreateProfileActivity directly (incomplete profile) or is first sent to the server.
 */
package com.brinetia.brinetia.avatars;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.extensions.StringKt;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.BrinetiaErrorDialog;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.brinetia.brinetia.views.LoaderView;
import com.brinetia.brinetia.views.pressableviews.PressableButton;

import java.util.List;

import org.json.JSONObject;

public class AvatarFragment extends Fragment
{
    /**
     * Width of one carousel item in dp; getAvatarSelection scrolls in steps of this width.
     */
    private static final int avatarWidth = 198;
    /**
     * Half of avatarWidth in dp, added to an item's left edge so that a difference of 0 means the
     * item's centre sits on the screen centre.
     */
    private static final int centerOffset = 99;
    private static final int questionTop = 60;
    private static final int gradientWidth = 100;
    private static final int heightSwitch = 500;
    private static final int fadeDistance = 80;

    /**
     * Written only through setCurrView, which stores negative values as 0.
     */
    private static int currView = 0;

    private AvatarAdapter adapter;
    private Activity context;
    private LinearLayoutManager layoutManager;

    private PressableButton avatarButton;
    private LoaderView mLoader;
    private RecyclerView recyclerView;
    private View root;
    private List<Avatar> avatars;

    private User localUser;

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Yields 0 while there is no adapter; getAvatarSelection then computes (0 - 1) * 198 = -198
     * dp, a scroll toward the start.
     */
    private int getAvatarLocation(String url)
    {
        if (adapter == null) return 0;
        return adapter.getPositionForUrl(url);
    }

    /**
     * The selected avatar is whichever item getCenterPosition finds nearest the screen centre, not
     * a stored selection.
     */
    private Avatar getCurrentAvatar()
    {
        if (layoutManager == null || adapter == null) return null;
        return adapter.getAvatar(getCenterPosition(layoutManager));
    }

    private void onAvatarClick()
    {
        // A request is already in flight while the button is waiting, so repeated taps send
        // nothing.
        if (avatarButton.isWaiting()) return;

        final Avatar avatar = getCurrentAvatar();

        // Keeps the previous localUser, which onActivityCreated may have taken from
        // CreateProfileActivity, when UserManager has none.
        if (UserManager.INSTANCE.localUser() != null) localUser = UserManager.INSTANCE.localUser();
        if (localUser == null || avatar == null) return;

        //if the avatar is locked, do not allow the user to click on it.
        if (avatar.isLocked(localUser)) return;

        String url = avatar.getUrl();
        if (url.isEmpty()) return;

        // The URL is set on the in-memory user before any request, so both branches below see the
        // new avatar.
        localUser.avatarUrl = url;

        Bundle bundle = new Bundle();
        bundle.putString("AVATAR_URL", localUser.avatarUrl);
        Analytics.INSTANCE.logEvent("AVATAR_PICK", bundle);

        // An incomplete profile skips the server call entirely; the flow only advances when the
        // host is CreateProfileActivity.
        if (localUser.isProfileComplete() == false)
        {
            if (context instanceof CreateProfileActivity)
            {
                CreateProfileActivity activity = (CreateProfileActivity) context;

                activity.goForwardOneStep();
            }

            return;
        }

        // Puts the button into its waiting state; both callbacks check that state before acting.
        avatarButton.addLoad();

        CommunicationManager.getInstance().profileInfo(context,
                localUser.username,
                localUser.avatarUrl,
                localUser.bday.toString(),
                localUser.gender,
                localUser.parentalConsent,
                localUser.consentToTerms,
                new BrinetiaHttpResponseHandler()
                {
                    @Override
                    public void onFailure(String error,
                                          String errorCode,
                                          int errorCodeNumber)
                    {
                        // If onResume has already cleared the load, a late failure is dropped
                        // without showing a dialog.
                        if (avatarButton.isWaiting() == false) return;

                        avatarButton.removeLoad(true);
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, error, errorCode, errorCodeNumber);
                    }

                    @Override
                    public void onSuccess(BrinetiaServerResponse res)
                    {
                        // Same guard as onFailure: a success arriving after the load was cleared
                        // is ignored, and the user is neither rebuilt nor saved.
                        if (avatarButton.isWaiting() == false) return;

                        avatarButton.removeLoad(false);
                        Analytics.INSTANCE.logEvent("AVATAR_SUCCESS");

                        JSONObject userJSON = JSONParser.parseJSONObject(res.getData(), "user");
                        if (userJSON == null) return;

                        // The server's user object replaces the local one, so fields the server
                        // changed win over the local edit.
                        localUser = new User(userJSON);
                        UserManager.INSTANCE.saveLocalUser(localUser);

                        if (context instanceof CreateProfileActivity)
                        {
                            CreateProfileActivity activity = (CreateProfileActivity) context;

                            activity.updateLocalUser();
                            activity.goForwardOneStep();
                        }
                    }
                });
    }

    public static void setCurrView(int c)
    {
        currView = (c < 0) ? 0 : c;
    }

    /**
     * The carousel is hidden while the request runs and shown again on success.
     */
    private void updateAvatarsFromServer()
    {
        if (mLoader != null) mLoader.show();
        if (recyclerView != null) recyclerView.setVisibility(View.INVISIBLE);

        CommunicationManager.getInstance().profileStats(this.context, new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onSuccess(BrinetiaServerResponse res)
            {
                if (mLoader != null) mLoader.cancel();
                if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);

                JSONObject userJSON = JSONParser.parseJSONObject(res.getData(), "user");
                // Avatars are parsed only when the response also carries a user object; without it
                // the carousel stays as it was.
                if (userJSON == null) return;

                // AvatarManager parses the whole response data, not just the user object, and
                // getAvatarsForDisplay then supplies the list.
                AvatarManager.INSTANCE.parseAvatars(res.getData());
                avatars = AvatarManager.INSTANCE.getAvatarsForDisplay();
                getAvatarSelection(avatars);
            }

            @Override
            public void onFailure(String error, String errorCode, int errorCodeNumber)
            {
                if (mLoader != null) mLoader.cancel();
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, error, errorCode, errorCodeNumber);
            }
        });
    }

    public void getAvatarSelection(List<Avatar> list)
    {
        // Called before the views exist, there is nothing to fill, so it returns.
        if (recyclerView == null) return;

        // A fresh adapter is built on each call, replacing any earlier list.
        adapter = new AvatarAdapter(list);
        recyclerView.setAdapter(adapter);

        if (mLoader != null) mLoader.cancel();

        // Scrolling is posted to run 100 ms after the adapter is set instead of at once, and the
        // carousel becomes visible only after that scroll.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The user's current avatar is scrolled to by one item less than its
                // index, in dp steps of avatarWidth; for example index 4 scrolls (4 - 1) * 198 =
                // 594 dp, converted to pixels before scrolling.
                int scroll = (getAvatarLocation(localUser != null ? localUser.avatarUrl : null) - 1) * avatarWidth;
                recyclerView.scrollBy(ScreenUtils.getPixels(getContext(), scroll), 0);

                recyclerView.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * Measures, for each completely visible item, left edge on screen minus half the screen width
     * plus centerOffset in pixels, and returns the smallest absolute value. Example: 1080 px
     * screen at density 3, item left edge at 243 px gives 243 - 540 + 297 = 0, a centred item.
     */
    public int getCenterOffset(LinearLayoutManager manager)
    {
        // Sentinel kept when no item is measured, which makes the text alpha in onScrollChanged 0.
        int closest = 1_000_000;
        int pos = manager.findFirstCompletelyVisibleItemPosition();
        int last = manager.findLastCompletelyVisibleItemPosition();

        while (pos <= last)
        {
            View v = manager.findViewByPosition(pos);

            if (v != null)
            {
                int[] location = new int[2];
                v.getLocationOnScreen(location);

                int difference = location[0] - ScreenUtils.getScreenWidthPixels(getContext()) / 2;
                int offset = ScreenUtils.getPixels(getContext(), centerOffset);
                difference += offset;

                difference = Math.abs(difference);

                if (difference < closest) closest = difference;
            }

            pos++;
        }

        return closest;
    }

    /**
     * Uses the same distance as getCenterOffset but returns the position of the nearest item.
     */
    public int getCenterPosition(LinearLayoutManager manager)
    {
        int closest = 1_000_000;
        int pos = manager.findFirstCompletelyVisibleItemPosition();
        // With no measurable item the answer stays the first completely visible position, which is
        // RecyclerView.NO_POSITION when no item is fully visible.
        int answer = pos;

        int last = manager.findLastCompletelyVisibleItemPosition();

        while (pos <= last)
        {
            View v = manager.findViewByPosition(pos);

            if (v != null)
            {
                int[] location = new int[2];
                v.getLocationOnScreen(location);

                int difference = location[0] - ScreenUtils.getScreenWidthPixels(getContext()) / 2;
                int offset = ScreenUtils.getPixels(getContext(), centerOffset);
                difference += offset;

                difference = Math.abs(difference);

                if (difference < closest)
                {
                    closest = difference;
                    answer = pos;
                }
            }

            pos++;
        }

        return answer;
    }

    @Override
    public void onActivityCreated(Bundle state)
    {
        super.onActivityCreated(state);

        context = getActivity();

        // Falls back to the user held by CreateProfileActivity; if that is also null the app
        // navigates elsewhere and none of the views below are set up.
        localUser = UserManager.INSTANCE.localUser();
        if (localUser == null)
        {
            if (context instanceof CreateProfileActivity)
            {
                CreateProfileActivity activity = (CreateProfileActivity) context;

                localUser = activity.localUser;
                if (localUser == null)
                {
                    AppManager.goToAppropriateScreen(context);
                    return;
                }
            }
        }

        View x = root.findViewById(R.id.avatar_x);
        x.setVisibility(View.INVISIBLE);

        context = getActivity();
        recyclerView = (RecyclerView)root.findViewById(R.id.avatar_scroll);

        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Overrides the default fling targeting so that a fling never skips more than one avatar.
        LinearSnapHelper helper = new LinearSnapHelper()
        {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY)
            {
                int dir = (int) Math.signum(velocityX);

                int itemCount = layoutManager.getItemCount();
                // An empty list or no snap view gives NO_POSITION, which tells the snap helper not
                // to snap.
                if (itemCount == 0) return RecyclerView.NO_POSITION;

                View currentView = findSnapView(layoutManager);
                if (currentView == null) return RecyclerView.NO_POSITION;

                int currentPosition = layoutManager.getPosition(currentView);
                if (currentPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION;

                // The swipe target moves at most one item from the snapped view per fling in the
                // direction of velocityX (dir is -1, 0 or 1), clamped to 0..itemCount-1.
                currentPosition = currentPosition + dir;

                if (currentPosition < 0) currentPosition = 0;
                if (currentPosition >= itemCount) currentPosition = itemCount - 1;

                return currentPosition;
            }
        };

        helper.attachToRecyclerView(recyclerView);

        ImageView obLeft = (ImageView)root.findViewById(R.id.avatar_gradient_left);
        ImageView obRight = (ImageView)root.findViewById(R.id.avatar_gradient_right);

        // Each side gradient covers half the screen minus gradientWidth; at 1080 px and density 3
        // that is 540 - 300 = 240 px.
        int g = ScreenUtils.getScreenWidthPixels(context) / 2 - ScreenUtils.getPixels(context, gradientWidth);

        ViewGroup.LayoutParams left = obLeft.getLayoutParams();
        left.width = g;

        obLeft.setLayoutParams(left);

        ViewGroup.LayoutParams right = obRight.getLayoutParams();
        right.width = g;

        obRight.setLayoutParams(right);

        TextView avatarText = (TextView)root.findViewById(R.id.avatar_text);
        avatarText.setText(getString(R.string.avatar_pick));

        RelativeLayout.LayoutParams aparams = (RelativeLayout.LayoutParams)avatarText.getLayoutParams();

        // On screens taller than heightSwitch (500 dp) the question sits a quarter of the screen
        // down; at 2400 px and density 3, 2400 > 1500, so top = 600 px instead of 180 px.
        int top = ScreenUtils.getPixels(context, questionTop);
        if (ScreenUtils.getScreenHeightPixels(context) > ScreenUtils.getPixels(context, heightSwitch)) top = ScreenUtils.getScreenHeightPixels(context) / 4;

        aparams.topMargin = top;
        avatarText.setLayoutParams(aparams);

        avatarButton = (PressableButton) root.findViewById(R.id.continue_button);
        avatarButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onAvatarClick();
            }
        });

        avatarButton.setMainString(getString(R.string.continue_button));

        mLoader = (LoaderView)root.findViewById(R.id.loader);

        // Distance in pixels over which the texts fade; at density 3, 80 dp = 240 px.
        final float fadeRate = ScreenUtils.getPixels(getContext(), fadeDistance);

        //update the name and description every time the user scrolls
        final TextView nameView = (TextView) root.findViewById(R.id.avatar_name);
        final TextView descView = (TextView) root.findViewById(R.id.avatar_desc);

        // Texts start empty and are filled only by the first scroll event.
        nameView.setText("");
        descView.setText("");

        // The listener is kept in a field so onDestroyView can detach it from the view tree
        // observer.
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                Avatar avatar = getCurrentAvatar();
                if (avatar == null) return;

                //disable the button if current avatar is locked and vice versa
                if (avatar.isLocked(localUser) && avatarButton.isEnabled())
                {
                    // Enabled state and alpha change only on a transition, not on every scroll
                    // event.
                    avatarButton.setEnabled(false);
                    avatarButton.setAlpha(0.5f);
                }
                else if (avatar.isLocked(localUser) == false && avatarButton.isEnabled() == false)
                {
                    avatarButton.setEnabled(true);
                    avatarButton.setAlpha(1.0f);
                }

                nameView.setText(avatar.getName());
                // A locked avatar shows the unlock-at text with its unlock value inserted; an
                // unlocked one shows its description rendered from HTML.
                descView.setText(avatar.isLocked(localUser) ? StringHelper.insertString(getString(R.string.avatar_unlocks_at), "" + avatar.getUnlockAt()) : StringKt.fromHtml(avatar.getDesc()));

                //fade the texts out as the avatar moves away from the center
                float dist = getCenterOffset(layoutManager);
                float min = 0.0f;

                // Alpha falls linearly from 1 at the centre to 0 at fadeRate; with fadeRate 240
                // px, a distance of 60 px gives (240 - 60) / 240 = 0.75.
                float v = (dist >= fadeRate) ? min : (fadeRate - dist) / fadeRate;

                nameView.setAlpha(v);
                descView.setAlpha(v);
            }
        });

        // Runs last because getAvatarSelection needs recyclerView, mLoader and the listener
        // already in place.
        updateAvatars();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // Kept in root because onActivityCreated finds every view through it.
        root = inflater.inflate(R.layout.activity_avatar, container, false);

        return root;
    }

    @Override
    public void onDestroyView()
    {
        // The listener is only ever set after recyclerView, so recyclerView is non-null here;
        // clearing the field prevents a second removal.
        if (scrollChangedListener != null) recyclerView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clears any waiting state on return; a response that arrives afterwards is then ignored
        // by the isWaiting checks.
        if (avatarButton != null) avatarButton.removeLoad(true);
    }

    public void updateAvatars()
    {
        avatars = AvatarManager.INSTANCE.getAvatarsForDisplay();
        // A cached list of more than two avatars is used directly; two or fewer triggers a server
        // fetch.
        if (avatars.size() > 2) getAvatarSelection(avatars);
        else updateAvatarsFromServer();
    }
}
