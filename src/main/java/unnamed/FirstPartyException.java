/*
 * Exception subtype marked with ShowFirstParty that only forwards its status message to
 * FirstPartyBaseException.
 */
package unnamed;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public final class FirstPartyException extends FirstPartyBaseException {
  public FirstPartyException(String statusMessage) {
    super(statusMessage);
  }
}
