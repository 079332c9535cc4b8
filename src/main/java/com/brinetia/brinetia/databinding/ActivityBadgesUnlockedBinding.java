/*
 * Gives typed access to the activity_badges_unlocked layout. inflate builds the view tree and
 * hands its root to bind, which finds seven children by id and returns only when all exist. The
 * root fills two fields, rootView and unlockDialog, so both refer to the same object. A missing
 * child ends bind with an exception naming its id, so a returned instance has no null field.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityBadgesUnlockedBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a TouchCaptureConstraintLayout so callers need no cast.
     */
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView badgeRays;

    @NonNull
    public final PressableButton button;

    @NonNull
    public final RoundCornerShrinkable gameImage;

    @NonNull
    public final BrinetiaTextView gameName;

    @NonNull
    public final BrinetiaTextView subtitle;

    @NonNull
    public final BrinetiaTextView title;

    /**
     * The same object as rootView, since bind assigns both from the one root; a change made
     * through either is visible through the other.
     */
    @NonNull
    public final TouchCaptureConstraintLayout unlockDialog;

    /**
     * Only bind calls this, after every child lookup has returned a view.
     */
    private ActivityBadgesUnlockedBinding(
            @NonNull TouchCaptureConstraintLayout rootView,
            @NonNull ImageView badgeIcon,
            @NonNull ImageView badgeRays,
            @NonNull PressableButton button,
            @NonNull RoundCornerShrinkable gameImage,
            @NonNull BrinetiaTextView gameName,
            @NonNull BrinetiaTextView subtitle,
            @NonNull BrinetiaTextView title,
            @NonNull TouchCaptureConstraintLayout unlockDialog) {
        this.rootView = rootView;
        this.badgeIcon = badgeIcon;
        this.badgeRays = badgeRays;
        this.button = button;
        this.gameImage = gameImage;
        this.gameName = gameName;
        this.subtitle = subtitle;
        this.title = title;
        this.unlockDialog = unlockDialog;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBadgesUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is added before bind runs, so a bind
     * failure leaves it attached.
     */
    @NonNull
    public static ActivityBadgesUnlockedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result the layout root, which bind casts; parent only supplies the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_badges_unlocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks badge_icon through title in field order. If both game_name and title were missing,
     * the message would name game_name, the earlier of the two.
     */
    @NonNull
    public static ActivityBadgesUnlockedBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.badge_icon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.badge_rays;
            ImageView badgeRays = ViewBindings.findChildViewById(rootView, id);
            if (badgeRays == null) {
                break missingId;
            }

            id = R.id.button;
            PressableButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.game_image;
            RoundCornerShrinkable gameImage = ViewBindings.findChildViewById(rootView, id);
            if (gameImage == null) {
                break missingId;
            }

            id = R.id.game_name;
            BrinetiaTextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.subtitle;
            BrinetiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The dialog view is the root itself, so it is cast rather than looked up by id. This
            // cast and the one below throw ClassCastException if the root has another class, and
            // only after all seven lookups have passed.
            TouchCaptureConstraintLayout unlockDialog = (TouchCaptureConstraintLayout) rootView;

            return new ActivityBadgesUnlockedBinding((TouchCaptureConstraintLayout) rootView,
                    badgeIcon, badgeRays, button, gameImage, gameName, subtitle, title,
                    unlockDialog);
        }
        // Only reached by break, with id holding the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
