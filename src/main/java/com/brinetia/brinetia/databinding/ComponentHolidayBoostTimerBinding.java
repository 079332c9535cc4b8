/*
 * Wraps the component_holiday_boost_timer layout. inflate builds it detached, adds it to a parent
 * when asked, and hands it to bind. bind finds the two child views by ID and uses the root itself
 * as itemEndsInTimerBubble. A missing child aborts with an exception naming its resource ID.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ComponentHolidayBoostTimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView boostIcon;

    @NonNull
    public final BrinetiaTextView endsIn;

    @NonNull
    public final ConstraintLayout itemEndsInTimerBubble;

    private ComponentHolidayBoostTimerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView boostIcon, @NonNull BrinetiaTextView endsIn,
        @NonNull ConstraintLayout itemEndsInTimerBubble) {
        this.rootView = rootView;
        this.boostIcon = boostIcon;
        this.endsIn = endsIn;
        this.itemEndsInTimerBubble = itemEndsInTimerBubble;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentHolidayBoostTimerBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentHolidayBoostTimerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is false so that inflate returns the layout root for bind rather than the parent.
        // A true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.component_holiday_boost_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentHolidayBoostTimerBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        // A miss on boost_icon ends the search, so an absent ends_in is reported only when
        // boost_icon is present.
        missingId: {
            ImageView boostIcon = ViewBindings.findChildViewById(rootView, R.id.boost_icon);
            if (boostIcon == null) {
                id = R.id.boost_icon;
                break missingId;
            }

            BrinetiaTextView endsIn = ViewBindings.findChildViewById(rootView, R.id.ends_in);
            if (endsIn == null) {
                id = R.id.ends_in;
                break missingId;
            }

            // The root is cast only after both lookups pass. A non-ConstraintLayout root with a
            // missing child gets the missing-ID error; with both children present, it fails here
            // with ClassCastException.
            ConstraintLayout itemEndsInTimerBubble = (ConstraintLayout) rootView;

            return new ComponentHolidayBoostTimerBinding((ConstraintLayout) rootView, boostIcon, endsIn, itemEndsInTimerBubble);
        }
        // Resolves the numeric ID to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
