package unnamed;

import android.view.ViewTreeObserver;

import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity;

/*
 * Scroll information can change with or without the user triggering a scroll.
 * This listener passes every such change on to the activity.
 */
public final class UserAgreementScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final UserAgreementUpdateActivity activity;

    public UserAgreementScrollListener(final UserAgreementUpdateActivity
                                               activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        // No scroll position is passed; the activity has to read the current state itself on each
        // call.
        this.activity.handleScrollChanged();
    }
}
