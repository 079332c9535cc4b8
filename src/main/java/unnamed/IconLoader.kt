package unnamed

import android.content.Context
import android.graphics.drawable.Icon
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the image at [url] as a shortcut icon (the block shortcutIcon runs under its timeout); null when it fails. */
class IconLoader(private val context: Context, private val url: String) : suspend (CoroutineScope) -> Icon? {
    override suspend fun invoke(scope: CoroutineScope): Icon? = withContext(Dispatchers.IO) {
        try {
            Icon.createWithBitmap(Glide.with(context).asBitmap().load(url).submit().get())
        } catch (e: Exception) {
            null
        }
    }
}
