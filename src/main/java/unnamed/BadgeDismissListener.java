/*
 * On any dialog dismissal, replaces the static BadgeView.counter with a new AtomicReference
 * holding 0; code still holding the previous reference keeps its old value.
 */
package unnamed;

import android.content.DialogInterface;

import com.brinetia.brinetia.view.views.badge.BadgeView;

import java.util.concurrent.atomic.AtomicReference;

public final class BadgeDismissListener implements DialogInterface.OnDismissListener {

    public BadgeDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BadgeView.counter = new AtomicReference<>(Integer.valueOf(0));
    }
}
