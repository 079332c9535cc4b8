/*
 * Empty final class whose only content is implementing Holdable.
 */
package unnamed;

public final class Holder implements Holdable {
}
