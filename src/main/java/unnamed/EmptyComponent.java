/*
 * Final class implementing Component without declaring any fields or methods of its own.
 */
package unnamed;

public final class EmptyComponent implements Component {
}
