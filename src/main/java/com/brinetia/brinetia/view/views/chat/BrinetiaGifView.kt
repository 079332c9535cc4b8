/*
 * Shows a Giphy GifView filling a ConstraintLayout, with four tinted corner images pinned to its
 * corners, and sizes itself to the shape of the loaded image. Both constructors add the gif and
 * the corners as children, then resetCornerViews constrains them and hides the corners. The
 * attribute constructor also reads the corner color and the maximum dimension. Loading goes
 * through setGifId or updateMedia, each of which attaches a callback built with this view.
 * resizeToImage sets this view's own layout size and shows the corners, while gifId records the
 * last requested gif so that updateMedia can skip repeats.
 */
package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.core.network.response.MediaResponse
import com.giphy.sdk.ui.views.GifView
import com.brinetia.brinetia.R
import unnamed.IdLoadedCallback
import unnamed.MediaLoadedCallback
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.extension.createTintedDrawable

class BrinetiaGifView : ConstraintLayout {

    private val topLeftCorner: ImageView = ImageView(context)
    private val topRightCorner: ImageView = ImageView(context)
    private val bottomLeftCorner: ImageView = ImageView(context)
    private val bottomRightCorner: ImageView = ImageView(context)
    /**
     * Tint applied to all four corner drawables; it stays 0 until setCornerColor runs.
     */
    private var cornerColor: Int = 0

    private val gifView: GifView = GifView(context)
    /**
     * imageWidth and imageHeight hold the image size the view was last sized for, so resizeToImage
     * can skip a repeat.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Available width, captured from the view's own width on the first resizeToImage call that
     * sees a non-zero width.
     */
    private var containerWidth: Int = 0
    /**
     * Height cap for images taller than the container ratio, and the divisor of that ratio.
     */
    private var maxDimension: Int = 0
    /**
     * Id of the gif last requested; it is empty until one is set.
     */
    private var gifId: String = ""

    constructor(context: Context) : super(context) {
        // The children must be added before resetCornerViews, which casts each child's layout
        // params to the ConstraintLayout.LayoutParams that addView gives them.
        addView(gifView)
        addView(topLeftCorner)
        addView(topRightCorner)
        addView(bottomLeftCorner)
        addView(bottomRightCorner)
        resetCornerViews()
        maxDimension = ScreenUtils.getPixels(context, 200)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(gifView)
        addView(topLeftCorner)
        addView(topRightCorner)
        addView(bottomLeftCorner)
        addView(bottomRightCorner)
        resetCornerViews()

        // The typed array must be recycled; the finally block does this even if a read throws.
        val attributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.BrinetiaGifView, 0, 0)
        try {
            // Index 0 of the styleable is read as a color, with 0 as the default, and applied to
            // all four corners.
            val cornerColor = attributes.getColor(0, 0)
            setCornerColor(cornerColor)

            // Index 1 is read as a pixel size, falling back to ScreenUtils.getPixels(context, 200)
            // when absent.
            maxDimension = attributes.getDimensionPixelSize(
                1,
                ScreenUtils.getPixels(context, 200)
            )
        } finally {
            attributes.recycle()
        }
    }

    fun setGifId(gifId: String) {
        this.gifId = gifId
        // GifView fetches the gif by id from the Giphy API. The callback is attached after the
        // request is issued, which replaces any callback set earlier.
        gifView.setMediaWithId(gifId)
        gifView.setGifCallback(IdLoadedCallback(this))
    }

    fun setCornerColor(color: Int) {
        cornerColor = color
        topLeftCorner.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, cornerColor))
        topRightCorner.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, cornerColor))
        bottomLeftCorner.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, cornerColor))
        bottomRightCorner.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, cornerColor))
    }

    fun resizeToImage(imageInfo: ImageInfo?) {
        // get android container width once
        if (containerWidth == 0)
            // Once set, this is kept: after a resize the view's width is the image's width, not
            // the space available, so reading it again would shrink later images.
            containerWidth = width

        // return if the view is already sized for these image dimensions
        if (imageHeight == imageInfo?.height && imageWidth == imageInfo.width)
            return

        // set image dimensions
        imageHeight = imageInfo?.height ?: 1
        // A null imageInfo gives width 0 and height 1, so the ratio below is 0 rather than a
        // division by zero; it also never matches the skip check above.
        imageWidth = imageInfo?.width ?: 0

        // set BrinetiaGifView dimensions
        val containerRatio = containerWidth.toFloat() / maxDimension.toFloat()
        val imageRatio = imageWidth.toFloat() / imageHeight
        // This view must sit in a ConstraintLayout parent and already have layout params, or this
        // cast throws.
        val layoutParams = layoutParams as LayoutParams

        // Images narrower than the container ratio are capped by height and scaled in width; wider
        // ones fill the container width and scale in height.
        layoutParams.width = when (imageRatio < containerRatio) {
            true -> (maxDimension * imageRatio).toInt()
            false -> containerWidth
        }

        layoutParams.height = when (imageRatio < containerRatio) {
            true -> maxDimension
            false -> (containerWidth / imageRatio).toInt()
        }

        // Drops any end constraint so that the computed width is not stretched or centered against
        // the parent's end edge.
        layoutParams.endToEnd = LayoutParams.UNSET
        setLayoutParams(layoutParams)

        // show the corners
        topLeftCorner.visibility = View.VISIBLE
        topRightCorner.visibility = View.VISIBLE
        bottomLeftCorner.visibility = View.VISIBLE
        bottomRightCorner.visibility = View.VISIBLE
    }

    fun resetCornerViews() {
        // Clears any image already shown, so a reused view starts blank.
        gifView.setImageResource(0)
        // The corners stay hidden until resizeToImage has sized the view.
        topLeftCorner.visibility = View.GONE
        topRightCorner.visibility = View.GONE
        bottomLeftCorner.visibility = View.GONE
        bottomRightCorner.visibility = View.GONE

        (topLeftCorner.layoutParams as LayoutParams).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            // WRAP_CONTENT: each corner keeps its drawable size.
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
            topLeftCorner.layoutParams = this
        }

        // One corner drawable is rotated by 90, 270 and 180 degrees so that each copy faces its
        // own corner; the top-left copy is unrotated.
        topRightCorner.rotation = 90.0f
        (topRightCorner.layoutParams as LayoutParams).apply {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
            topRightCorner.layoutParams = this
        }

        bottomLeftCorner.rotation = 270.0f
        (bottomLeftCorner.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
            bottomLeftCorner.layoutParams = this
        }

        bottomRightCorner.rotation = 180.0f
        (bottomRightCorner.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
            bottomRightCorner.layoutParams = this
        }

        (gifView.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            // The image takes the whole width, and its height spans its top and bottom constraints.
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_CONSTRAINT
            gifView.layoutParams = this
        }
    }

    fun updateMedia(media: Media?) {
        // set the gif only if the media is new
        if (media?.id == gifId)
            return

        // A null media has a null id, which never equals the non-null gifId, so it passes the
        // check above and resets gifId to empty.
        gifId = media?.id ?: ""
        gifView.setMedia(media)

        // Set after setMedia, this replaces any callback attached by setGifId or setCallback.
        gifView.setGifCallback(MediaLoadedCallback(this))
    }

    fun setCallback(callback: GifView.GifCallback) {
        // Replaces whichever callback setGifId or updateMedia attached last.
        gifView.setGifCallback(callback)
    }

    fun setMedia(gif: Media) {
        // Does not update gifId, so updateMedia's repeat check does not know about media set here.
        gifView.setMedia(gif)
    }
}
