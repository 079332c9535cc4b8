/*
 * Exposes a list of AppLocale as a read-only Collection. Factory.create reads the platform's
 * current locales and wraps each one in order. Membership, iteration, emptiness, equality and
 * hashing all delegate to the wrapped list.
 */
package unnamed

import androidx.compose.runtime.Immutable

/**
 * A read-only collection of locales.
 */
@Immutable
public class ReadOnlyLocaleList(locales: ArrayList<AppLocale>) : Collection<AppLocale> {

    /**
     * Keeps the caller's ArrayList itself, seen only through the read-only List type.
     */
    private val list: List<AppLocale> = locales

    object Factory {
        fun create(): ReadOnlyLocaleList {
            // Each call reads the platform's current locales; the new list is presized to their
            // count and keeps their order.
            val platformLocales = PlatformLocaleSource.instance.getCurrent()
            val locales = ArrayList<AppLocale>(platformLocales.size)
            val count = platformLocales.size
            for (i in 0 until count) {
                locales.add(AppLocale(platformLocales[i]))
            }
            return ReadOnlyLocaleList(locales)
        }
    }

    // Captured once when the list is created
    override val size: Int = locales.size

    override fun contains(element: AppLocale): Boolean {
        return list.contains(element)
    }

    /**
     * Lists compare element by element in order, so the same locales in a different order are
     * unequal; hashCode uses the same list, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyLocaleList) return false
        if (list != other.list) return false
        return true
    }

    override fun toString(): String {
        return "LocaleList(localeList=$list)"
    }

    override fun containsAll(elements: Collection<AppLocale>): Boolean {
        return list.containsAll(elements)
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun iterator(): Iterator<AppLocale> {
        return list.iterator()
    }
}
