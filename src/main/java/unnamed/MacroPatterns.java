/*
 * Deprecated holder whose static block compiles a regex on class load without keeping the Pattern.
 */
package unnamed;

import java.util.regex.Pattern;

@Deprecated
public final class MacroPatterns
{
    static {
        Pattern.compile("\\$\\.(?<macro>[A-Z]*)");
    }
}
