/*
 * NamedTypeKey whose name and type are both null; its static block looks up the package logger and
 * discards it.
 */
package unnamed;

import java.util.logging.Logger;

public class NullTypeDescriptionAdapter extends NamedTypeKey {
    static {
        Logger.getLogger(NullTypeDescriptionAdapter.class.getPackage().getName());
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final Class getType() {
        return null;
    }
}
