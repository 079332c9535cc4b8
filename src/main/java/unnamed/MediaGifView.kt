/*
 * Extends the Giphy GifView so it redraws after image info arrives and passes its media to
 * mediaActionsView.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Animatable
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.g

public open class MediaGifView protected constructor() : GifView(null, null) {
	/**
	 * Must be assigned before g runs, or that call throws UninitializedPropertyAccessException.
	 */
	public lateinit var mediaActionsView: g

	internal var showAttribution: Boolean = false

	public final override fun f(
		id: kotlin.String?,
		imageInfo: ImageInfo?,
		animatable: Animatable?
	) {
		super.f(id, imageInfo, animatable)
		// Requests a redraw after the superclass has handled the new image.
		invalidate()
	}

	public final override fun g() {
		mediaActionsView.a(media)
	}

	public final override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
	}
}
