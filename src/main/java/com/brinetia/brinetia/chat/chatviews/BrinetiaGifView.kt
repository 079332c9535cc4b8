/*
 * Shows one GIF inside a ConstraintLayout, sized to its aspect ratio within a maximum height, with
 * four tinted corner images laid over it. Both constructors build the same child views and
 * constraints, and the maximum height comes from a styled attribute or from
 * DEFAULT_MAX_GIF_HEIGHT. A showGif call loads media into the inner GifView and installs a
 * callback. Once the image is set, that callback runs addGif, which resizes this view and reveals
 * the corners; removeGif undoes both. setCornerColor should run before loading, because the stored
 * color is passed as the GIF background at load time.
 */
package com.brinetia.brinetia.chat.chatviews

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.imagepipeline.image.ImageInfo
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GifView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.utils.ScreenUtils

class BrinetiaGifView : ConstraintLayout {

    private val mGifView: GifView
    private val mTopLeft: ImageView
    private val mTopRight: ImageView
    private val mBottomLeft: ImageView
    private val mBottomRight: ImageView

    /**
     * Tint for the corner images and background color handed to the GIF; stays 0 until
     * setCornerColor runs.
     */
    private var mBackgroundColor = 0
    /**
     * Width of this view, taken on the first addGif call that sees a nonzero width; removeGif
     * never resets it.
     */
    private var mDefaultGifWidth = 0
    private var mMaxGifHeight = 0
    /**
     * Last applied image size, so addGif can skip relayout when the same size arrives again.
     */
    private var mGifHeight = 0
    private var mGifWidth = 0

    /**
     * Id of the media on screen, letting showGif(Media?) skip reloading the same GIF.
     */
    private var mGifId = ""

    constructor(context: Context) : super(context) {
        mGifView = GifView(context)
        mTopLeft = ImageView(context)
        mTopRight = ImageView(context)
        mBottomLeft = ImageView(context)
        mBottomRight = ImageView(context)

        addView(mGifView)
        addView(mTopLeft)
        addView(mTopRight)
        addView(mBottomLeft)
        addView(mBottomRight)

        initializeLayout()

        // Only this constructor sets the default here; the attribute constructor gets the height
        // from getAttributes instead.
        mMaxGifHeight = ScreenUtils.getPixels(context, DEFAULT_MAX_GIF_HEIGHT)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        mGifView = GifView(context)
        mTopLeft = ImageView(context)
        mTopRight = ImageView(context)
        mBottomLeft = ImageView(context)
        mBottomRight = ImageView(context)

        addView(mGifView)
        addView(mTopLeft)
        addView(mTopRight)
        addView(mBottomLeft)
        addView(mBottomRight)

        initializeLayout()

        getAttributes(attrs)
    }

    private fun getAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BrinetiaGifView,
                0, 0
        ).apply {
            try {
                // Index 0 and 1 follow the declared order of attributes in
                // R.styleable.BrinetiaGifView; reordering that declaration changes what is read.
                setCornerColor(getColor(0, 0))
                // Falls back to the same default height when the attribute is absent.
                mMaxGifHeight = getDimensionPixelSize(1, ScreenUtils.getPixels(context, DEFAULT_MAX_GIF_HEIGHT))
            } finally {
                // The typed array is recycled even if reading a value throws.
                recycle()
            }
        }
    }

    private fun initializeLayout() {
        mGifView.setImageResource(0)

        mTopLeft.visibility = GONE
        mTopRight.visibility = GONE
        mBottomLeft.visibility = GONE
        mBottomRight.visibility = GONE

        // addView gave each child ConstraintLayout default params, which is why these casts
        // succeed.
        mTopLeft.layoutParams = (mTopLeft.layoutParams as LayoutParams).apply {
            topToTop = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }

        // One corner drawable is reused for all four corners and rotated so each copy faces its
        // own corner.
        mTopRight.rotation = 90f
        mTopRight.layoutParams = (mTopRight.layoutParams as LayoutParams).apply {
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }

        mBottomLeft.rotation = 270f
        mBottomLeft.layoutParams = (mBottomLeft.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }

        mBottomRight.rotation = 180f
        mBottomRight.layoutParams = (mBottomRight.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            width = LayoutParams.WRAP_CONTENT
            height = LayoutParams.WRAP_CONTENT
        }

        // Constrained on all sides with height 0, the GIF stretches to whatever size addGif gives
        // this view.
        mGifView.layoutParams = (mGifView.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            width = LayoutParams.MATCH_PARENT
            height = 0
        }
    }

    /**
     * Fits the image into a box whose width is the view's first measured width and whose height is
     * mMaxGifHeight, keeping the image's aspect ratio.
     */
    fun addGif(imageInfo: ImageInfo?) {
        // If the view has not been laid out yet, width is 0 and the capture is retried on the next
        // call.
        if (mDefaultGifWidth == 0) {
            mDefaultGifWidth = width
        }

        // Repeated callbacks for the same size do not trigger another layout pass.
        if (imageInfo != null && mGifHeight == imageInfo.height && mGifWidth == imageInfo.width) return

        // A null image gives height 1 and width 0, so ratio 0, width 0 and height mMaxGifHeight.
        mGifHeight = (imageInfo?.height ?: 1)
        mGifWidth = imageInfo?.width ?: 0

        // Example: box 600x400 gives defaultRatio 1.5. A 200x400 GIF (ratio 0.5) is taller, so it
        // becomes 200x400, while a 480x240 GIF (ratio 2) is wider, so it becomes 600x300.
        val defaultRatio = mDefaultGifWidth.toFloat() / mMaxGifHeight
        val ratio = mGifWidth.toFloat() / mGifHeight

        // This cast needs this view's parent to be a ConstraintLayout.
        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            width = if (ratio < defaultRatio) {
                (mMaxGifHeight * ratio).toInt()
            } else {
                mDefaultGifWidth
            }
            height = if (ratio < defaultRatio) {
                mMaxGifHeight
            } else {
                (mDefaultGifWidth / ratio).toInt()
            }
            // Drops the end constraint so the narrowed view is not stretched or centred against
            // the parent's end.
            endToEnd = LayoutParams.UNSET
        }

        mTopLeft.visibility = VISIBLE
        mTopRight.visibility = VISIBLE
        mBottomLeft.visibility = VISIBLE
        mBottomRight.visibility = VISIBLE
    }

    /**
     * Clearing the id means a later showGif with the same media reloads it.
     */
    fun removeGif() {
        mGifId = ""

        // Restores the size that addGif overrode; the end constraint it cleared is left unset.
        layoutParams = (layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            height = 0
        }

        mGifView.apply {
            setImageResource(0)

            setMedia(null)
            background = null
        }

        mTopLeft.visibility = GONE
        mTopRight.visibility = GONE
        mBottomLeft.visibility = GONE
        mBottomRight.visibility = GONE
    }

    /**
     * Any showGif call replaces this callback with its own.
     */
    fun setCallback(callback: GifView.GifCallback) {
        mGifView.setGifCallback(callback)
    }

    /**
     * Tints the corners to the color behind this view, and keeps that color as the background for
     * the next load.
     */
    fun setCornerColor(color: Int) {
        mBackgroundColor = color

        mTopLeft.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, mBackgroundColor))
        mTopRight.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, mBackgroundColor))
        mBottomLeft.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, mBackgroundColor))
        mBottomRight.setImageDrawable(context.createTintedDrawable(R.drawable.corner_blank, mBackgroundColor))
    }

    /**
     * No callback is installed and mGifId is untouched, so this view is not resized for the new
     * media.
     */
    fun setMedia(gif: Media) {
        mGifView.setMedia(gif, bgColor = mBackgroundColor)
    }

    fun showGif(gif: Media?) {
        // A null gif never matches the stored string, so it always passes this check.
        if (gif?.id == mGifId) return
        mGifId = gif?.id ?: ""

        mGifView.apply {
            setMedia(gif, bgColor = mBackgroundColor)

            // Once the image is set, addGif resizes the view; load failures are ignored and leave
            // the previous size in place.
            setGifCallback(object : GifView.GifCallback {
                override fun onImageSet(imageInfo: ImageInfo?, anim: Animatable?, loopDuration: Long, loopCount: Int) {
                    addGif(imageInfo)
                }

                override fun onFailure(ex: Throwable?) {
                    return
                }
            })
        }
    }

    /**
     * Unlike the Media overload, this always reloads, even for the current id.
     */
    fun showGif(gifId: String) {
        mGifId = gifId

        mGifView.apply {
            setMediaWithId(gifId)

            setGifCallback(object : GifView.GifCallback {
                override fun onImageSet(imageInfo: ImageInfo?, anim: Animatable?, loopDuration: Long, loopCount: Int) {
                    addGif(imageInfo)
                }

                override fun onFailure(ex: Throwable?) {
                    return
                }
            })
        }
    }

    companion object {
        /**
         * Passed through ScreenUtils.getPixels wherever no attribute supplies a maximum height.
         */
        const val DEFAULT_MAX_GIF_HEIGHT = 200
    }
}
