package unnamed

import android.content.Context

object FontFamilyFactory {

    /**
     * Builds an [androidx.compose.ui.text.font.t] for the given context.
     */
    fun createFontFamily(context: Context): androidx.compose.ui.text.font.t =
        androidx.compose.ui.text.font.t(
            androidx.compose.ui.text.font.b(context),
            FontWeightUtils.create(context),
        )
}
