/*
 * View binding for the game picker layout. inflate creates the layout, and bind fetches its button
 * and recycler by id, throwing an exception if either one is absent.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

@SuppressWarnings("unused")
public final class ActivityGamePickerBinding implements ViewBinding {

    @NonNull
    private final TouchCaptureConstraintLayout rootView;

    @NonNull
    public final PressableButton button;

    @NonNull
    public final RecyclerView recycler;

    private ActivityGamePickerBinding(
            @NonNull TouchCaptureConstraintLayout rootView, @NonNull PressableButton button,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.button = button;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public TouchCaptureConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGamePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only affects inflation, and attaching happens through the addView call below.
        // That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_game_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGamePickerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // button is checked before recycler, so when both are missing the exception names
            // button.
            id = R.id.button;
            PressableButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root of the wrong type therefore
            // throws ClassCastException here, not the missing-view exception.
            return new ActivityGamePickerBinding((TouchCaptureConstraintLayout) rootView, button,
                    recycler);
        }
        // Reached only through a break, with id holding the identifier of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
