/*
 * Concrete subclass of ObjectList that adds no members and stays open for extension.
 */
package unnamed;

public class ObjectListImpl extends ObjectList {
}
