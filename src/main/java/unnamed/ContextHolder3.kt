package unnamed

import android.content.Context

/**
 * JvmField exposes the context as a plain field without a getter.
 */
@Preserved
public class ContextHolder3(@JvmField public val context: Context)
