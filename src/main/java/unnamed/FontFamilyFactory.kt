/*
 * Each call creates a new Compose font resolver from an AndroidFontLoader bound to the given
 * Context, plus whatever FontWeightUtils.create returns for that context.
 */
package unnamed

import android.content.Context

object FontFamilyFactory {

    /**
     * Builds an [androidx.compose.ui.text.font.FontFamilyResolverImpl] for the given context.
     */
    fun createFontFamily(context: Context): androidx.compose.ui.text.font.FontFamilyResolverImpl =
        androidx.compose.ui.text.font.FontFamilyResolverImpl(
            androidx.compose.ui.text.font.AndroidFontLoader(context),
            FontWeightUtils.create(context),
        )
}
