/*
 * Abstract AppCompat activity that also implements ScopeComponent and marks both onCreate, which
 * calls super first, and getKoinScope final, so subclasses cannot override either.
 */
package unnamed

import android.os.Bundle
import org.koin.core.scope.Scope

abstract class BaseKoinActivity : androidx.appcompat.app.AppCompatActivity(), ScopeComponent {
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NullPointerException()
    }

    final override fun getKoinScope(): Scope {
        throw NullPointerException()
    }
}
