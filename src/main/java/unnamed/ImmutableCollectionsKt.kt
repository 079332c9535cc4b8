package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Creates an immutable persistent list based on the underlying [ArrayList].
 * If the [ArrayList] is already immutable, it is returned as it is.
 * If the [ArrayList] implements [PersistentList.Builder], the underlying persistent list
 * is extracted and returned.
 * Otherwise the copy of the current list is used as backing for the immutable list.
 */
internal fun <T> ArrayList<T>.toImmutableList(): ImmutableList<T> =
    this as? ImmutableList<T> ?: toPersistentList()

/**
 * Creates an immutable persistent list based on the underlying [List].
 * If the [List] is already a [PersistentList], it is returned as it is.
 * If the [List] implements [PersistentList.Builder], the underlying persistent list
 * is extracted and returned.
 * Otherwise the copy of the current collection is used as backing for the immutable list.
 */
internal fun <T> List<T>.toPersistentList(): PersistentList<T> =
    this as? PersistentList<T>
        ?: (this as? PersistentList.Builder<T>)?.build()
        ?: persistentListOf<T>().addAll(this)
