/*
 * Handles a click on a badge-redeem dialog button by logging an analytics event whose Bundle
 * carries the PBGID string, then closing the owning dialog. The kind field chooses the event: 0
 * logs the dismissal event and any other value logs the other one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class BadgeClickListener implements View.OnClickListener {
    public final int kind;
    public final String pbgid;
    public final PermissionDialogController owner;

    public BadgeClickListener(String str, PermissionDialogController permissionDialogController, int i) {
        this.kind = i;
        this.pbgid = str;
        this.owner = permissionDialogController;
    }

    @Override
    public final void onClick(View view) {
        // The two branches differ only in the event name, and in both, close() is called only
        // after the event has been logged.
        switch (this.kind) {
            case 0:
                String str = this.pbgid;
                DialogHost host = this.owner;
                // If owner is null, this throws before any event is logged or any close is
                // attempted.
                Intrinsics.checkNotNullParameter(host, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("PBGID", str);
                Analytics.INSTANCE.logEvent("BADGE_REDEEM_DISMISSED", bundle);
                host.close();
                return;
            default:
                String str2 = this.pbgid;
                DialogHost host2 = this.owner;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putString("PBGID", str2);
                Analytics.INSTANCE.logEvent("BADGE_REDEEM_SWEET", bundle2);
                host2.close();
                return;
        }
    }
}
