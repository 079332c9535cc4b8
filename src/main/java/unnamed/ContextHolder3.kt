package unnamed

import android.content.Context
import androidx.annotation.Keep as Preserved

/**
 * JvmField exposes the context as a plain field without a getter.
 */
@Preserved
public class ContextHolder3(@JvmField public val context: Context)
