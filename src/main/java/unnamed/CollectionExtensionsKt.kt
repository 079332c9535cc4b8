/*
 * Adds an extension that wraps its receiver in a new CollectionView.
 */
package unnamed

public fun androidx.collection.g.wrapCollection(): CollectionView = CollectionView(this)
