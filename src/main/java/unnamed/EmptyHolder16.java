/*
 * Class with no members; it declares no state or behavior of its own.
 */
package unnamed;

public class EmptyHolder16 {
}
