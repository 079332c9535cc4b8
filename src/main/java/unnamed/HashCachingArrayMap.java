/*
 * ArrayMap that caches its hash code; each overridden mutator clears the cache before delegating
 * to the superclass.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachingArrayMap<K, V>
extends ArrayMap<K, V> {
    /**
     * 0 means not yet computed, so a map whose real hash is 0 recomputes it on every hashCode
     * call.
     */
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        HashCachingArrayMap.super.clear();
    }

    @Override
    public final int hashCode() {
        // Computed on the first call after a change; the cached value is right only while every
        // change to the contents resets this field, as the overrides here do.
        if (this.cachedHash == 0) {
            this.cachedHash = HashCachingArrayMap.super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.cachedHash = 0;
        HashCachingArrayMap.super.putAll(map);
    }

    @Override
    public final V j(int index) {
        this.cachedHash = 0;
        return HashCachingArrayMap.super.j(index);
    }

    @Override
    public final V setValueAt(int index, V value) {
        this.cachedHash = 0;
        return HashCachingArrayMap.super.setValueAt(index, value);
    }

    @Override
    public final V put(K key, V value) {
        this.cachedHash = 0;
        return HashCachingArrayMap.super.put(key, value);
    }
}
