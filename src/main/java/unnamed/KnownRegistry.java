/*
 * Registrable type holding one static HashSet shared by all instances.
 */
package unnamed;

import java.util.HashSet;

public class KnownRegistry implements Registrable {
    public static final HashSet REGISTERED = new HashSet<>();
}
