/*
 * Dialog button listener whose behaviour is fixed at construction by a kind number, not by which
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.brinetia.brinetia.view.activity.badge.BadgeDetails;

public final class BadgeDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The kind chosen by the creator; the button index passed to onClick is never read.
     */
    public final int which;

    public BadgeDialogClickListener(final int n) {
        which = n;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Kind 1 and any unlisted value dismiss the dialog; kinds 0 and 2 only read
        // BadgeDetails.stable and leave it open.
        switch (which) {
            default: {
                final int stable = BadgeDetails.stable;
                dialogInterface.dismiss();
                break;
            }
            case 2: {
                final int stable = BadgeDetails.stable;
                break;
            }
            case 1: {
                final int stable = BadgeDetails.stable;
                dialogInterface.dismiss();
                break;
            }
            case 0: {
                final int stable = BadgeDetails.stable;
                break;
            }
        }
    }
}
