/*
 * Abstract accessors that subclasses fill in: an Android Context, an API key string, and two
 * separate TimeSource instances.
 */
package unnamed;

import android.content.Context;
import io.embrace.android.embracesdk.TimeSource;

public abstract class AppServiceConfig {

  public abstract Context getContext();

  public abstract String getApiKey();

  public abstract TimeSource getClock();

  public abstract TimeSource getUptimeClock();
}
