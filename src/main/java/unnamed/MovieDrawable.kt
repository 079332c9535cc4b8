/*
 * Plays an android.graphics.Movie as an animatable Drawable. Each draw derives a frame time from
 * the elapsed uptime and the loop count. It renders that frame into a reusable offscreen bitmap,
 * scaled and with the optional picture on top. It then copies the bitmap onto the target canvas
 * with the offset and scale computed for the current bounds. start and stop toggle running and
 * notify registered callbacks. draw keeps invalidating itself while running within the allowed
 * loops and calls stop otherwise.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.core.graphics.createBitmap
import androidx.core.graphics.withSave
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class MovieDrawable(
  val movie: Movie,
  val config: Bitmap.Config,
  val scaleType: ScaleType
) : Drawable(), Animatable2Compat {
  /**
   * currentBounds remembers the bounds the frame bitmap was last sized for; canvasBounds is reused
   * to hold the full canvas when drawing at original size.
   */
  val currentBounds = Rect()
  val canvasBounds = Rect()

  val callbacks = ArrayList<Animatable2Compat.AnimationCallback>()

  var opacityMode: OpacityMode = OpacityMode.UNCHANGED

  val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

  /**
   * INFINITE (-1) loops forever; any other value caps the pass count that draw checks against.
   */
  var loopCount: Int = LoopCount.INFINITE
  var originalSize: Boolean = false

  /**
   * The offscreen frame target; updateBounds replaces it whenever the bounds change.
   */
  var frameBitmap: Bitmap? = null

  var frameCanvas: Canvas? = null
  var picture: Picture? = null

  /**
   * scale shrinks the movie into the frame bitmap; canvasScale, offsetX and offsetY place that
   * bitmap inside the bounds.
   */
  var scale: Float = 1f

  var canvasScale: Float = 1f
  var offsetX: Float = 0f
  var offsetY: Float = 0f

  var running: Boolean = false
  var startTime: Long = 0L
  var currentTime: Long = 0L

  init {
    // A software Canvas cannot draw into a hardware bitmap, so hardware configs are rejected up
    // front.
    require(!BitmapUtils.isHardwareConfig(config)) { "Bitmap config must not be hardware." }
  }

  @Suppress("DEPRECATION")
  fun drawFrame(canvas: Canvas) {
    // Nothing is drawn until updateBounds has created the frame bitmap and canvas.
    val frameCanvas = frameCanvas ?: return
    val frameBitmap = frameBitmap ?: return

    // Clearing first stops transparent pixels from keeping the previous frame.
    frameCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
    frameCanvas.withSave {
      scale(scale, scale)
      movie.draw(frameCanvas, 0f, 0f, paint)

      val picture = picture
      picture?.draw(frameCanvas)
    }

    canvas.withSave {
      translate(offsetX, offsetY)
      scale(canvasScale, canvasScale)
      canvas.drawBitmap(frameBitmap, 0f, 0f, paint)
    }
  }

  fun updateBounds(bounds: Rect) {
    // Returning early keeps the existing bitmap, which lets draw call this on every frame.
    if (this.currentBounds == bounds) return
    this.currentBounds.set(bounds)

    val canvasWidth = bounds.width()
    val canvasHeight = bounds.height()

    val movieWidth = movie.width()
    val movieHeight = movie.height()

    if (movieWidth <= 0 || movieHeight <= 0) {
      // animation has invalid dimensions
      return
    }

    val scale = computeScale(movieWidth, movieHeight, canvasWidth, canvasHeight, scaleType)
    // Unless originalSize is set, the movie is only ever downscaled into the bitmap, and any
    // upscaling is left to canvasScale. Example: for a 400x400 movie, a computed 0.5 gives a
    // 200x200 bitmap, while a computed 2.0 keeps scale at 1 and a 400x400 bitmap.
    this.scale = if (originalSize || scale <= 1.0) scale.toFloat() else 1f

    val frameWidth = (movieWidth * this.scale).toInt()
    val frameHeight = (movieHeight * this.scale).toInt()

    val newBitmap = createBitmap(frameWidth, frameHeight, config)
    // The old bitmap is recycled only after its replacement has been created.
    frameBitmap?.recycle()
    this.frameBitmap = newBitmap
    this.frameCanvas = Canvas(newBitmap)

    if (!originalSize) {
      val canvasScale = computeScale(
        srcWidth = frameWidth,
        srcHeight = frameHeight,
        dstWidth = canvasWidth,
        dstHeight = canvasHeight,
        scale = scaleType
      ).toFloat()
      this.canvasScale = canvasScale

      // Centers the scaled frame; for example, bounds 300 wide starting at 0, a frame 200 wide and
      // canvasScale 1 give offsetX 50.
      val offsetX = bounds.left + (canvasWidth - frameWidth * canvasScale) / 2
      val offsetY = bounds.top + (canvasHeight - frameHeight * canvasScale) / 2

      this.offsetX = offsetX
      this.offsetY = offsetY
    } else {
      // We draw the frame directly to canvas in this case. We don't need to apply any scale or offset.
      this.canvasScale = 1f
      this.offsetX = 0f
      this.offsetY = 0f
    }
  }

  override fun draw(canvas: Canvas) {
    val duration = movie.duration()

    val frameTime: Int
    val withinDuration: Boolean

    // With zero duration, frame 0 is shown and the playback counts as finished, so draw ends by
    // calling stop.
    if (duration == 0) {
      frameTime = 0
      withinDuration = false
    } else {
      if (running) {
        // While stopped, currentTime stays frozen, so the same frame is redrawn.
        currentTime = SystemClock.uptimeMillis()
      }

      val elapsed = (currentTime - startTime).toInt()
      // Example: duration 1000 and elapsed 2500 give count 2 and frame time 500. With loopCount 1
      // the count exceeds the cap, so frame time 1000 (the last frame) is shown and draw stops.
      val currentCount = elapsed / duration

      withinDuration = loopCount == LoopCount.INFINITE || currentCount <= loopCount
      frameTime = if (withinDuration) elapsed - currentCount * duration else duration
    }

    movie.setTime(frameTime)

    // At original size the frame is laid out for the whole canvas and drawn under the inverse of
    // scale, so the movie appears at its own pixel size.
    if (originalSize) {
      canvasBounds.set(0, 0, canvas.width, canvas.height)
      updateBounds(canvasBounds)
      canvas.withSave {
        val inverseScale = 1f / scale
        canvas.scale(inverseScale, inverseScale)
        drawFrame(canvas)
      }
    } else {
      updateBounds(bounds)
      drawFrame(canvas)
    }

    // Requests another frame while playback continues; otherwise stop notifies callbacks once.
    if (running && withinDuration) {
      invalidateSelf()
    } else {
      stop()
    }
  }

  override fun getOpacity(): Int {
    // Opaque requires full alpha plus either a forced OPAQUE mode or an UNCHANGED mode on an
    // opaque movie.
    return if (paint.alpha == 255 &&
      (
        opacityMode == OpacityMode.OPAQUE ||
          (opacityMode == OpacityMode.UNCHANGED && movie.isOpaque)
        )
    ) {
      PixelFormat.OPAQUE
    } else {
      PixelFormat.TRANSLUCENT
    }
  }

  override fun setAlpha(alpha: Int) {
    require(alpha in 0..255) { "Invalid alpha: $alpha" }
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  override fun getIntrinsicWidth(): Int = movie.width()
  override fun getIntrinsicHeight(): Int = movie.height()

  override fun isRunning(): Boolean = running

  override fun start() {
    // Repeated start calls are ignored, so callbacks get one onAnimationStart per run.
    if (running) return
    running = true
    startTime = SystemClock.uptimeMillis()
    for (callback in callbacks) {
      callback.onAnimationStart(this)
    }
    // The first draw this triggers keeps the animation going through its own invalidations.
    invalidateSelf()
  }

  override fun stop() {
    if (!running) return
    running = false
    for (callback in callbacks) {
      callback.onAnimationEnd(this)
    }
  }

  override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) {
    callbacks.add(callback)
  }

  override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback): Boolean {
    return callbacks.remove(callback)
  }

  override fun clearAnimationCallbacks() {
    callbacks.clear()
  }

  class Options
  internal object LoopCount {
    internal const val INFINITE: Int = -1
  }
}
