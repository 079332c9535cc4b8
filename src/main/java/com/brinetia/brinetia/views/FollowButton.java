/*
 * Switches a follow button between a wide look for follow or follow back and a narrow icon look
 * that reveals a neighbouring chat button. setChatButton and setLayout must be called before any
 * state setter, because drawing reads the chat button, its layout params and the container's
 * width. Each setter refreshes buttonLayout from the current layout params, records drawMode (what
 * is drawn) and, except in the loading setter, currentState (the logical follow state), then calls
 * redrawButton. The two wide looks are posted to run after layout, while the narrow looks apply at
 * once.
 */
package com.brinetia.brinetia.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.utils.ScreenUtils;
import com.brinetia.brinetia.views.pressableviews.PressableButton;

public class FollowButton extends PressableButton {

    private static final int IMAGE_SIZE = 25;

    /**
     * Logical follow states, reported by getCurrentState.
     */
    public static final int FOLLOW = 0;
    public static final int FOLLOWING = 1;
    public static final int FOLLOW_BACK = 2;
    public int currentState;

    /**
     * Drawing modes. DRAW_FOLLOWING_LOAD has no matching logical state.
     */
    public static final int DRAW_FOLLOW = 0;
    public static final int DRAW_FOLLOWING = 1;
    public static final int DRAW_FOLLOW_BACK = 2;
    public static final int DRAW_FOLLOWING_LOAD = 3;
    /**
     * Starts at DRAW_FOLLOW, which redrawButton also uses for any unknown value.
     */
    public int drawMode = 0;

    private PressableButton chatButton;
    private ConstraintLayout cs;
    private ConstraintLayout.LayoutParams buttonLayout;
    private ConstraintLayout.LayoutParams chatLayout;



    public FollowButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChatButton(@NonNull PressableButton v) {
        this.chatButton = v;
        // Keeps the chat button's own params object so the narrow looks can change its width.
        this.chatLayout = (ConstraintLayout.LayoutParams) chatButton.getLayoutParams();
    }

    public void setLayout(@NonNull ConstraintLayout c) {
        this.cs = c;
    }

    public void redrawButton() {
        switch(drawMode) {
            case DRAW_FOLLOWING_LOAD:
                drawFollowingLoading();
                return;
            case DRAW_FOLLOWING:
                drawFollowing();
                return;
            case DRAW_FOLLOW_BACK:
                drawFollowBack();
                return;
            case DRAW_FOLLOW:
            default:
                drawFollow();
        }
    }

    public void setFollow() {
        buttonLayout = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        drawMode = DRAW_FOLLOW;
        currentState = FOLLOW;
        redrawButton();
    }

    public void setFollowing() {
        buttonLayout = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        drawMode = DRAW_FOLLOWING;
        currentState = FOLLOWING;
        redrawButton();
    }

    public void setFollowBack() {
        buttonLayout = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        drawMode = DRAW_FOLLOW_BACK;
        currentState = FOLLOW_BACK;
        redrawButton();
    }

    /**
     * Leaves currentState unchanged, so getCurrentState still reports the state from before the
     * load began.
     */
    public void setFollowingLoading() {
        buttonLayout = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        drawMode = DRAW_FOLLOWING_LOAD;
        redrawButton();
    }

    public int getCurrentState() {
        return currentState;
    }



    private void drawFollow() {
        // Posted so it runs after pending layout, when cs.getMeasuredWidth() reflects the
        // container's size.
        this.post(new Runnable() {
            @Override
            public void run() {
                // A later setter may change drawMode before this runnable runs; returning keeps
                // this older wide look from overwriting the newer one.
                if (drawMode != DRAW_FOLLOW) {
                    return;
                }
                setMainString(getContext().getString(R.string.follow_button_follow));
                // The wide look takes the container's full measured width and hides the chat
                // button.
                buttonLayout.width = cs.getMeasuredWidth();

                chatButton.setVisibility(GONE);
                setImage(0);
                setTopDrawable(R.attr.rounded_button);
                setBottomDrawable(R.attr.rounded_button_dark);

                setLayoutParams(buttonLayout);
            }
        });
    }

    private void drawFollowBack() {
        this.post(new Runnable() {
            @Override
            public void run() {
                if (drawMode != DRAW_FOLLOW_BACK) {
                    return;
                }
                setMainString(getContext().getString(R.string.follow_button_back));
                buttonLayout.width = cs.getMeasuredWidth();

                chatButton.setVisibility(GONE);
                setImage(0);
                setTopDrawable(R.attr.rounded_button);
                setBottomDrawable(R.attr.rounded_button_dark);

                setLayoutParams(buttonLayout);
            }
        });
    }

    private void drawFollowing() {
        setMainString("");
        // The width of 35 is converted by ScreenUtils.getPixels and, unlike the wide looks, is
        // applied right away.
        buttonLayout.width = ScreenUtils.getPixels(getContext(), 35);

        chatButton.setVisibility(VISIBLE);
        // In ConstraintLayout a width of 0 means match constraints, so the chat button's width
        // comes from its constraints.
        chatLayout.width = 0;

        setImage(R.attr.icon_followers);
        setImageSize(IMAGE_SIZE);
        setTopDrawable(R.attr.rounded_button_secondary);
        setBottomDrawable(R.attr.rounded_button_secondary_dark);

        setLayoutParams(buttonLayout);
    }

    /**
     * Draws the same as drawFollowing; only setFollowingLoading's handling of currentState
     * differs.
     */
    private void drawFollowingLoading() {
        setMainString("");
        buttonLayout.width = ScreenUtils.getPixels(getContext(), 35);
        chatLayout.width = 0;

        chatButton.setVisibility(VISIBLE);
        setImage(R.attr.icon_followers);
        setImageSize(IMAGE_SIZE);
        setTopDrawable(R.attr.rounded_button_secondary);
        setBottomDrawable(R.attr.rounded_button_secondary_dark);

        setLayoutParams(buttonLayout);
    }

}
