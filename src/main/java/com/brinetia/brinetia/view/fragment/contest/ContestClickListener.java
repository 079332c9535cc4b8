/*
 * Click handler for the contest details screen that hands a context to UserManager.logout together
 * with a follow-up action built from its captured fragment, button and two callbacks. The clicked
 * view does not matter; actionType alone picks the follow-up. A value of 0 builds a
 * ContestJoinAction from the stored view. Any other value builds a ContestPayAction from that
 * view's context. All captured values are final, so one instance always takes the same path.
 */
package com.brinetia.brinetia.view.fragment.contest;

import android.content.Context;
import android.view.View;

import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.model.singleton.user.UserManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ContestClickListener implements View.OnClickListener
{
    public final int actionType;
    public final View view;
    public final ContestDetailsFragment fragment;
    public final PressableButton button;
    public final Function0 onSuccess;
    public final Function3 onFailure;

    /**
     * The trailing int becomes actionType: 0 selects the join path in onClick, and any other
     * value, such as 1, selects the pay path.
     */
    public ContestClickListener(View view, ContestDetailsFragment contestDetailsFragment, PressableButton pressableButton, Function0 onSuccess, Function3 onFailure, int i) {
        this.actionType = i;
        this.view = view;
        this.fragment = contestDetailsFragment;
        this.button = pressableButton;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final View view2;
        switch (this.actionType) {
            case 0: {
                view2 = this.view;
                int stableFlags = ContestDetailsFragment.STABLE_FLAGS;
                // Each captured value is checked before use, so a null one throws here rather than
                // inside the follow-up action.
                Intrinsics.checkNotNullParameter(view2, "$view");
                final ContestDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final PressableButton button = this.button;
                Intrinsics.checkNotNullParameter(button, "$button");
                final Function0 onSuccess = this.onSuccess;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                final Function3 onFailure = this.onFailure;
                Intrinsics.checkNotNullParameter(onFailure, "$onFailure");
                UserManager userManager = UserManager.INSTANCE;
                UserManager.logout(view2.getContext(), new ContestJoinAction(fragment, view2, button, onSuccess, onFailure));
                return;
            }
            default: {
                view2 = this.view;
                int stableFlags = ContestDetailsFragment.STABLE_FLAGS;
                Intrinsics.checkNotNullParameter(view2, "$view");
                final ContestDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final PressableButton button = this.button;
                Intrinsics.checkNotNullParameter(button, "$button");
                final Function0 onSuccess = this.onSuccess;
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                final Function3 onFailure = this.onFailure;
                Intrinsics.checkNotNullParameter(onFailure, "$onFailure");
                // The context is read once and shared by logout and ContestPayAction, whereas the
                // join branch gives ContestJoinAction the view itself.
                final Context context = view2.getContext();
                UserManager userManager = UserManager.INSTANCE;
                UserManager.logout(context, new ContestPayAction(fragment, context, button, onSuccess, onFailure));
                return;
            }
        }
    }
}
