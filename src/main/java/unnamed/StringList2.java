/*
 * List of String that declares no extra members.
 */
package unnamed;

import java.util.List;

public interface StringList2 extends List<String> {
}
