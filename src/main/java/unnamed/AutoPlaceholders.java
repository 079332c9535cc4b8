/*
 * Lists the two accepted spellings of the auto placeholder, with and without inner spaces.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class AutoPlaceholders {
    public static final List AUTO_VALUES = Arrays.asList("{{auto}}", "{{ auto }}");
}
