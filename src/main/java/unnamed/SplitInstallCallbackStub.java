/*
 * onTransact reads each code's arguments from the parcel in sequence and calls the matching
 * callback method; codes 2 to 13 return true, and any other code reads nothing and returns false.
 * The descriptor string is handed to BinderStub once, in the constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** Decodes incoming split install callback transactions and forwards them by transaction code. */
public abstract class SplitInstallCallbackStub extends BinderStub implements SplitInstallCallback2 {

  public SplitInstallCallbackStub() {
    super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
  }

  @Override
  public final boolean onTransact(int code, Parcel data) {
    switch (code) {
      case 2:
        // For codes 2, 4 and 5 the session int is read before the bundle; a Parcel is read in
        // sequence, so swapping the two reads would misread both values.
        onStartInstall(data.readInt(), (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      case 3: {
        int sessionId = data.readInt();
        // The bundle is read to consume it from the parcel but is not passed on.
        Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
        onCompleteInstall(sessionId);
        return true;
      }
      case 4:
        onCancelInstall(data.readInt(), (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      case 5:
        onGetSession(data.readInt(), (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      case 6:
        onDeferredUninstall((Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      case 7:
        // Code 7 carries a typed list of bundles instead of a single one.
        onGetSessionStates(data.createTypedArrayList(Bundle.CREATOR));
        return true;
      case 8:
        onDeferredInstall((Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      case 9:
        onDeferredLanguageInstall((Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      // Like code 3, codes 10 and 11 read the bundle only to advance the parcel; their callbacks
      // take no arguments.
      case 10: {
        Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
        onDeferredLanguageUninstall();
        return true;
      }
      case 11: {
        Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
        onCompleteInstallForAppUpdate();
        return true;
      }
      case 12:
        onGetSplitsForAppUpdate((Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      case 13:
        onError((Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR));
        return true;
      default:
        return false;
    }
  }
}
