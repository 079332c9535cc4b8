package unnamed

import android.graphics.drawable.Drawable

interface DrawableProvider : ProviderBase {

    /**
     * Adds drawable creation to ProviderBase; implementations decide whether each call returns a
     * new instance.
     */
    fun createDrawable(): Drawable
}
