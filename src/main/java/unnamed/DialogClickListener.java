/*
 * Routes a dialog button click to one of several handlers chosen by kind, with payload holding the
 * object that handler needs.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;
import com.leanplum.ActionContext;
import com.leanplum.messagetemplates.actions.AlertMessage;
import com.leanplum.messagetemplates.actions.ConfirmMessage;

public final class DialogClickListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    public DialogClickListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 leaves the switch for the alert handler below, kinds 1 and 2 go to the two
        // confirm handlers, and any other kind treats payload as a DeviceAuthDialog. A payload of
        // the wrong type fails the cast.
        switch (this.kind) {
            default: {
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog)this.payload;
                View view = deviceAuthDialog.n(false);
                Dialog dialog = deviceAuthDialog.getDialog();
                // The dialog may be absent, so the new view is set only when getDialog returns
                // one; likewise, u runs only when a_12 is not null.
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                LoginClient.Request request = deviceAuthDialog.a_12;
                if (request != null) {
                    deviceAuthDialog.u(request);
                }
                return;
            }
            case 2: {
                ConfirmMessage.a((ActionContext)this.payload, dialogInterface, which);
                return;
            }
            case 1: {
                ConfirmMessage.b((ActionContext)this.payload, dialogInterface, which);
                return;
            }
            case 0: 
        }
        AlertMessage.a((ActionContext)this.payload, dialogInterface, which);
    }
}
