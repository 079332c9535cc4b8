package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import java.io.Serializable

/**
 * Describes an activity-result exchange: createIntent builds the launch Intent, and
 * getSynchronousResult can return a ready value instead (null by default). parseResult turns the
 * result code and returned Intent into O.
 */
public abstract class IntentResultContract<in I : Any?, out O : Any?> {

    public class SynchronousResult<out T>(value: Serializable?) {
        public val value: Any? = value
    }

    public abstract fun createIntent(context: ComponentActivity, input: I): Intent

    public open fun getSynchronousResult(
        context: ComponentActivity,
        input: I,
    ): SynchronousResult<@UnsafeVariance O>? = null

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
