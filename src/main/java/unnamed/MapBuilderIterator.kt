/*
 * Mutable iterator over a MapBuilder's hash trie that walks entries through the inherited stack of
 * node cursors. next records the key it is about to return. remove deletes that key through the
 * builder; because removal can reshape the trie, rebuildPath then re-walks from the new root to
 * the entry that would come next. expectedModCount is resynced after the iterator's own removals,
 * so only other changes make next throw.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class MapBuilderIterator<K, V, T>(builder: MapBuilder<K, V>, path: Array<NodeCursor<K, V, T>>) :
    MapPathIterator<K, V, T>(builder.root, path), MutableIterator<T> {
    @JvmField
    var lastKey: K? = null

    /**
     * Set by next and cleared by remove, so each returned entry can be removed once.
     */
    @JvmField
    var canRemove = false

    @JvmField
    val builder: MapBuilder<K, V>

    @JvmField
    var expectedModCount: Int

    init {
        this.builder = builder
        expectedModCount = builder.modCount
    }

    fun rebuildPath(
        keyHash: Int,
        node: MapNode<*, *>,
        key: Any?,
        pathShift: Int
    ) {
        // Each level consumes 5 hash bits, and past shift 30 only collision nodes remain. For
        // keyHash 37, level 0 takes slot 37 & 31 = 5 (mask 32) and level 1 takes slot 37 >> 5 = 1
        // (mask 2).
        val shift: Int = pathShift * 5
        if (shift <= 30) {
            val positionMask: Int = 1 shl (keyHash shr shift and 31)
            if (node.hasEntryAt(positionMask)) {
                val index = node.entryIndex(positionMask)
                val cursor = super.path[pathShift]
                cursor.buffer = node.buffer
                // Data entries are key–value pairs, so they span bitCount(dataBitmap) × 2 buffer
                // slots.
                cursor.dataSize = Integer.bitCount(node.dataBitmap) * 2
                cursor.index = index
                pathLastIndex = pathShift
            } else {
                val index = node.nodeIndex(positionMask)
                val currentNode = node.nodeAt(index)
                val cursor = super.path[pathShift]
                cursor.buffer = node.buffer
                cursor.dataSize = Integer.bitCount(node.dataBitmap) * 2
                cursor.index = index
                rebuildPath(keyHash, currentNode, key, pathShift + 1)
            }
        } else {
            // Collision node: scan its keys for the one to continue from
            val buffer = node.buffer
            val bufferSize = buffer.size
            val cursor = super.path[pathShift]
            cursor.buffer = buffer
            cursor.dataSize = bufferSize
            cursor.index = 0
            // Keys sit at even slots, so the scan steps by 2; the key must be in this node.
            while (true) {
                if (super.path[pathShift].buffer[super.path[pathShift].index] == key) {
                    break
                }
                super.path[pathShift].index = super.path[pathShift].index + 2
            }
            pathLastIndex = pathShift
        }
    }

    override fun next(): T {
        if (builder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // The cursor still points at the entry being returned, so its key is read before
        // super.next advances.
        lastKey = super.path[pathLastIndex].buffer[super.path[pathLastIndex].index] as K?
        canRemove = true
        return super.next()
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }
        if (hasNext()) {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val currentKey = super.path[pathLastIndex].buffer[super.path[pathLastIndex].index]
            val builder = this.builder
            val lastKey = this.lastKey
            CollectionChecks.ensureMutable(builder)
            run { builder.remove(lastKey as K) as V }
            // The path is recomputed from the possibly new root toward the saved next key; a null
            // key hashes to 0.
            rebuildPath(
                if (currentKey != null) currentKey.hashCode() else 0,
                builder.root,
                currentKey,
                0
            )
        } else {
            val builder = this.builder
            val lastKey = this.lastKey
            CollectionChecks.ensureMutable(builder)
            run { builder.remove(lastKey as K) as V }
        }
        lastKey = null
        canRemove = false
        expectedModCount = this.builder.modCount
    }
}
