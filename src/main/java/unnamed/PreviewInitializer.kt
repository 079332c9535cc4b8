package unnamed

/**
 * The init block runs once, when this object is first initialized.
 */
object PreviewInitializer {

    init {
        // Reading the field makes sure the tooling class is initialized
        androidx.compose.ui.tooling.a.a_5
    }
}
