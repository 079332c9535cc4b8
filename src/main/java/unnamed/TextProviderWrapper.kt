/*
 * Exposes text by calling textSource.currentText() on each read, so the value is never cached.
 */
package unnamed

class TextProviderWrapper(
    @JvmField val textSource: TextSource,
) : TextProvider {

    override val text: String
        get() = textSource.currentText()
}
