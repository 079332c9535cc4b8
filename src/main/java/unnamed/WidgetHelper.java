package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Supertype of WidgetGroup, with the members WidgetGroup overrides.
 */
public interface WidgetHelper {
    void a();
}
