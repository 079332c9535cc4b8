/*
 * Formats numbers with a default-locale NumberFormat that is created on first use and then reused,
 * and maps the default language to one of four codes.
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale

object NumberFormatter {
    val supportedLanguages = listOf("en", "de", "ko", "fr")

    var numberFormat: NumberFormat? = null

    fun formatNumber(number: Number): String =
        with(numberFormat ?: NumberFormat.getInstance()) {
            // Once stored, this instance is reused even if the default locale later changes.
            this.also { numberFormat = it }.format(number)
        }

    /**
     * Unlisted languages fall back to en.
     */
    fun detectLanguage(): String =
        when (Locale.getDefault().language) {
            Locale("de").language -> "de"
            Locale("fr").language -> "fr"
            Locale("ko").language -> "ko"
            else -> "en"
        }
}
