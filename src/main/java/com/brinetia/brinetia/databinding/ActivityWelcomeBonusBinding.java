/*
 * Binds the views of R.layout.activity_welcome_bonus: texts for amount, title and subtitle, two
 * images, a PressableButton and a Guideline, under a TouchCaptureConstraintLayout root. inflate
 * builds the tree, and bind looks up all seven children by id, returning a binding only when every
 * one is found. At the first absent child, bind throws a NullPointerException naming that child's
 * resource and skips the lookups after it. The private constructor keeps bind as the only way to
 * get an instance, which is why every public field can be treated as non-null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityWelcomeBonusBinding implements ViewBinding {
    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final BrinetiaTextView bonusAmount;

    @NonNull
    public final ImageView bonusImage;

    @NonNull
    public final PressableButton button;

    /**
     * A ConstraintLayout Guideline, used as a positioning reference for other views; it is bound
     * like any other child and is also required.
     */
    @NonNull
    public final Guideline guide;

    @NonNull
    public final BrinetiaTextView subtitle;

    @NonNull
    public final BrinetiaTextView title;

    @NonNull
    public final ImageView unitsIcon;

    /**
     * Receives only views that bind has already found, so no argument is null.
     */
    private ActivityWelcomeBonusBinding(@NonNull TouchCaptureConstraintLayout rootView,
            @NonNull BrinetiaTextView bonusAmount, @NonNull ImageView bonusImage,
            @NonNull PressableButton button, @NonNull Guideline guide,
            @NonNull BrinetiaTextView subtitle, @NonNull BrinetiaTextView title,
            @NonNull ImageView unitsIcon) {
        this.rootView = rootView;
        this.bonusAmount = bonusAmount;
        this.bonusImage = bonusImage;
        this.button = button;
        this.guide = guide;
        this.subtitle = subtitle;
        this.title = title;
        this.unitsIcon = unitsIcon;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_welcome_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBonusBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is assigned before each lookup so that after a break it
        // identifies the missing view, such as R.id.guide when bonus_amount, bonus_image and
        // button were found but guide was not.
        int id;
        missingId: {
            id = R.id.bonus_amount;
            BrinetiaTextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
            if (bonusAmount == null) {
                break missingId;
            }

            id = R.id.bonus_image;
            ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
            if (bonusImage == null) {
                break missingId;
            }

            id = R.id.button;
            PressableButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.guide;
            Guideline guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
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

            id = R.id.units_icon;
            ImageView unitsIcon = ViewBindings.findChildViewById(rootView, id);
            if (unitsIcon == null) {
                break missingId;
            }

            // The root cast happens only here, after all seven lookups, so a root of another type
            // raises ClassCastException.
            return new ActivityWelcomeBonusBinding((TouchCaptureConstraintLayout) rootView,
                    bonusAmount, bonusImage, button, guide, subtitle, title, unitsIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
