package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import com.skydoves.landscapist.coil.LocalCoilImageLoader

/**
 * Returns the provided image loader, or builds one from the current context if none is provided.
 */
@Composable
fun rememberImageLoader(): ImageLoader {
    // A loader supplied through LocalCoilImageLoader wins; the fallback runs only when none is
    // provided.
    return LocalCoilImageLoader.current ?: MyImageLoader.build(LocalContext.current)
}
