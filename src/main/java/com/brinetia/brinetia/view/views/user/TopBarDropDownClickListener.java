/*
 * Handles a tap on one of the top bar's drop-down buttons. Tapping the drop-down that is already
 * open collapses the tray. Tapping a different one sends the request through an
 * AccessLockController, which receives DropDownOpenAction as the action to run once access is
 * granted. The drop-down index also sets the two boolean flags of the lock request.
 */
package com.brinetia.brinetia.view.views.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinetia.brinetia.view.activity.user.AccessLockController;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.view.activity.user.RegionLockAction;
import com.brinetia.brinetia.view.activity.user.TermsLockAction;

public final class TopBarDropDownClickListener implements View.OnClickListener {
    public final RedesignedTopBar $topBar;
    public final int $dropDown;
    public final MainActivity $this_inflateDropDown;
    public final ConstraintLayout $container;
    public final int $anchor;

    @Override
    public final void onClick(View it) {
        RedesignedTopBar topBar = this.$topBar;
        int dropDown = this.$dropDown;
        MainActivity activity = this.$this_inflateDropDown;
        ConstraintLayout container = this.$container;
        int anchor = this.$anchor;
        int state = topBar.dropDownState;
        // Clicks are ignored while the top bar is in state 1 or 3.
        if (!(state == 1 || state == 3)) {
            if (topBar.currentDropDown == dropDown) {
                topBar.collapseTray();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("DROP_DOWN", dropDown);
                Context context = it.getContext();
                AccessLockController controller = new AccessLockController(context);
                // The flags depend on the drop-down index: index 3 gives false, false; indexes 0
                // and 4 give true, false; every other index, such as 1, gives true, true. The
                // bundle carries the index under "DROP_DOWN" and is also handed to
                // DropDownOpenAction.
                controller.createLockRequest(activity, bundle, dropDown != 3, !(dropDown == 0 || dropDown == 3 || dropDown == 4),
                        new TermsLockAction(controller), new RegionLockAction(controller),
                        new DropDownOpenAction(topBar, activity, dropDown, container, anchor, bundle)).onClick(it);
            }
        }
    }

    public TopBarDropDownClickListener(RedesignedTopBar topBar, int dropDown, MainActivity activity, ConstraintLayout container, int anchor) {
        this.$topBar = topBar;
        this.$dropDown = dropDown;
        this.$this_inflateDropDown = activity;
        this.$container = container;
        this.$anchor = anchor;
    }
}
