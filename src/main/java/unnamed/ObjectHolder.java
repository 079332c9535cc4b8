/*
 * Class with no fields or methods.
 */
package unnamed;

public class ObjectHolder {
}
