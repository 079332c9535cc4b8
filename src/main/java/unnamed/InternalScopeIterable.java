/*
 * Interface for types that iterate over InternalMarker2 elements, adding nothing else.
 */
package unnamed;

public interface InternalScopeIterable extends Iterable<InternalMarker2> {}
