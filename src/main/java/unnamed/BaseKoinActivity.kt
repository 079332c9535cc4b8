package unnamed

import android.os.Bundle

abstract class BaseKoinActivity : androidx.appcompat.app.p(), ScopeComponent {
    /**
     * Both overrides are final, so subclasses cannot replace them.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw NullPointerException()
    }

    final override fun getKoinScope(): org.koin.core.scope.e {
        throw NullPointerException()
    }
}
