/*
 * Supplies a fixed value chosen by mode: mode 0 yields null, and every other mode yields the
 * shared empty set from Collections.emptySet().
 */
package unnamed;

import java.util.Collections;

public final class ConstantSupplier implements ValueSupplier {
    public final int mode;

    public ConstantSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object getValue() {
        switch (mode) {
            case 0: {
                return null;
            }
            default: {
                return Collections.emptySet();
            }
        }
    }
}
