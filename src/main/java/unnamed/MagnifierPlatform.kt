/*
 * Builds platform Magnifier instances from a style and moves them on each progress update. The
 * default text style uses the plain view constructor. Any other style goes through
 * Magnifier.Builder, which receives only the values that are specified.
 */
package unnamed

import android.view.View
import android.widget.Magnifier
import kotlin.math.roundToInt
import androidx.annotation.Keep

/**
 * [MagnifierProvider] that builds [Magnifier] instances through [Magnifier.Builder].
 */
object MagnifierPlatform : MagnifierProvider {

    override fun isSupported(): Boolean = true

    override fun create(
        style: MagnifierSettings,
        view: View,
        density: DensityConverter,
        initialZoom: Float,
    ): Dismissible =
        if (style == MagnifierSettings.TextDefault) {
            // This branch ignores initialZoom and leaves zoom at the platform default until
            // setProgress changes it.
            MagnifierImpl(
                android.widget.Magnifier(view)
            )
        } else {
            val size = density.toSize(style.size)
            val cornerRadius = density.toPx(style.cornerRadius)
            val elevation = density.toPx(style.elevation)
            val builder = android.widget.Magnifier.Builder(view)
            // An unspecified size, or a NaN radius, elevation or zoom, skips its setter, so the
            // builder's default stays in place.
            if (size != PackedSize.Unspecified) {
                builder.setSize(size.width.roundToInt(), size.height.roundToInt())
            }
            if (!cornerRadius.isNaN()) {
                builder.setCornerRadius(cornerRadius)
            }
            if (!elevation.isNaN()) {
                builder.setElevation(elevation)
            }
            if (!initialZoom.isNaN()) {
                builder.setInitialZoom(initialZoom)
            }
            builder.setClippingEnabled(style.clippingEnabled)

            MagnifierImpl(
                magnifier = builder.build()
            )
        }

    @Keep
    class MagnifierImpl(
        magnifier: android.widget.Magnifier,
    ) : BaseMagnifierProvider.MagnifierHandle(magnifier) {

        /**
         * A NaN zoom keeps the current zoom. With a specified magnifier center, the window is
         * placed at that point. Otherwise show gets only the source point and the platform
         * positions the window.
         */
        override fun setProgress(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
            if (!zoom.isNaN()) {
                NotificationMagnifierCompat.setMagnifierZoom(magnifier, zoom)
            }

            if (PointPacker.isSpecified(magnifierCenter)) {
                NotificationMagnifierCompat.showMagnifier(
                    magnifier,
                    PackedPoint.x(sourceCenter),
                    PackedPoint.y(sourceCenter),
                    PackedPoint.x(magnifierCenter),
                    PackedPoint.y(magnifierCenter)
                )
            } else {
                magnifier.show(
                    PackedPoint.x(sourceCenter),
                    PackedPoint.y(sourceCenter)
                )
            }
        }

    }

}
