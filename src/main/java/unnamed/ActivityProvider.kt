/*
 * Builds each new Session from a fresh flow taken from the wrapped source, and passes itself along
 * as the Session's factory.
 */
package unnamed

import com.brinetia.mixlist.data.repository.di.SessionFactory

class ActivityProvider(private val source: ActivitySource) : SessionFactory {

    override fun createSession(): Session {
        val flow = source.flow()
        return Session(flow, this)
    }
}
