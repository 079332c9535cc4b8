/*
 * Declares a final CustomMessageException subclass, marked ShowFirstParty, that passes its message
 * straight up.
 */
package unnamed;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public final class FirstPartyException2 extends CustomMessageException {
    public FirstPartyException2(String str) {
        super(str);
    }
}
