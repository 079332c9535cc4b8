/*
 * Callback that takes a Bundle together with a string value.
 */
package unnamed;

import android.os.Bundle;

public interface BundleConsumer {
    void accept(Bundle bundle, String value);
}
