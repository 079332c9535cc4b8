/*
 * Declares a map view that hands its node and eight new EntryCursor objects to its base.
 */
package unnamed

class PartitionedMapView<K, V>(node: MapNode) : PartitionedMapBase<K, V, Map.Entry<K, V>>(node, Array(8) { EntryCursor() })
