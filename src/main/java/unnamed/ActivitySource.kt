package unnamed

import com.brinetia.mixlist.data.repository.di.SessionFactory

/**
 * Supertype of ActivityProvider, with the members ActivityProvider overrides.
 */
interface ActivitySource {
    fun createSession(): Session
}
