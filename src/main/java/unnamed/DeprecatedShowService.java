/*
 * A deprecated Android service that returns null from onBind, so clients cannot bind to it.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
@Deprecated
public class DeprecatedShowService extends Service {

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }
}
