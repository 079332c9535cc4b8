/*
 * FirstPartyBase subclass marked ShowFirstParty that passes its id straight to the base
 * constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public final class FirstPartyToken extends FirstPartyBase {
    public FirstPartyToken(String notificationId) {
        super(notificationId);
    }
}
