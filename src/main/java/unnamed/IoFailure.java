/*
 * Checked IOException subtype that only carries a message string.
 */
package unnamed;

import java.io.IOException;

public class IoFailure extends IOException {

    public IoFailure(String msg) {
        super(msg);
    }
}
