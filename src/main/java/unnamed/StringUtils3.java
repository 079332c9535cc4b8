/*
 * Capitalizes a string in the root locale by upper-casing the first char and lower-casing the
 * rest, so "hELLO" gives "Hello"; null or empty input is returned as is.
 */
package unnamed;

import java.util.Locale;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class StringUtils3 {
    public static String capitalize(String str) {
        Locale contract = Locale.ROOT;
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase(contract) + str.substring(1).toLowerCase(contract);
    }
}
