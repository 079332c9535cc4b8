/*
 * Returns a configured b with a GIF header, three colour fields set to R.color.dialogSuccess
 * resolved through a_9, a_5 set to 500, an animated white checkmark drawable and b_6 enabled.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.javiersantos.materialstyleddialogs.d.b
import com.brinetia.brinetia.R

fun createSuccessDialog(context: Context): b {
    return b(context).apply {
        a_10 = HeaderType.HEADER_WITH_GIF
        e = ContextCompat.getColor(a_9, R.color.dialogSuccess)
        f = ContextCompat.getColor(a_9, R.color.dialogSuccess)
        b_7 = ContextCompat.getColor(a_9, R.color.dialogSuccess)
        a_5 = 500
        a_8 = R.drawable.anim_checkmark_white
        b_6 = true
    }
}
