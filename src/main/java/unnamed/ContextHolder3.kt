/*
 * Declares a kept class that exposes its Android Context as a field.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep

@Keep
public class ContextHolder3(@JvmField public val context: Context)
