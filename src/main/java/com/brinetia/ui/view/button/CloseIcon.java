/*
 * Draws a close icon through IconKt.b, tinted with tint and padded by half the gap between
 * defaultBits and change. The vector is built on first use and stored in IconCache.closeIcon, and
 * later invocations from any instance reuse that same ImageVector. The group is skipped when the
 * changed flags and the composer allow it.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.IconKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.IconCache;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;

final class CloseIcon extends Lambda implements Function2 {

    public final long tint;
    public final float change;
    public final int colors;
    public final float defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        // When the masked flags equal 2 and the composer reports it may skip, nothing is emitted
        // and the earlier output stays in place.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector _closeIcon = IconCache.closeIcon;
            // Only a call that finds the cache empty builds the path. Later calls go straight to
            // drawing.
            if (_closeIcon == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Rounded.Close");
                int i = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                SolidColor solidColor = new SolidColor(Color.b);
                PathBuilder pathBuilder = new PathBuilder();
                // Absolute moveTo and lineTo calls are mixed with curveToRelative and
                // lineToRelative, and each relative step starts from where the previous command
                // ended. Reordering or dropping a command therefore shifts every point after it.
                pathBuilder.moveTo(18.3f, 5.71f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.lineTo(12.0f, 10.59f);
                pathBuilder.lineTo(7.11f, 5.7f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.lineTo(10.59f, 12.0f);
                pathBuilder.lineTo(5.7f, 16.89f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.lineTo(12.0f, 13.41f);
                pathBuilder.lineToRelative(4.89f, 4.89f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.lineTo(13.41f, 12.0f);
                pathBuilder.lineToRelative(4.89f, -4.89f);
                pathBuilder.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                // close joins the last point back to the start before the nodes are handed to the
                // builder with solidColor.
                pathBuilder.close();
                androidx.compose.ui.graphics.vector.ImageVector.Builder.c(builder, pathBuilder.getNodes(), solidColor);
                androidx.compose.ui.graphics.vector.ImageVector _iconCache = builder.build();
                IconCache.closeIcon = _iconCache;
                _closeIcon = _iconCache;
            }
            // Padding is (defaultBits - change) / 2, so defaultBits 24 and change 16 give 4. By
            // Java precedence the flag is ((colors >> 3) & 7168) | 48, so colors 8192 gives 1024 |
            // 48 = 1072.
            IconKt.b(_closeIcon, "Close", PaddingKt.f(SizeKt.h(Modifier.Companion.a), (defaultBits - change) / 2), tint, composer, colors >> 3 & 7168 | 48, 0);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CloseIcon(float f, float f2, long j, int i) {
        super(2);
        this.defaultBits = f;
        this.change = f2;
        this.tint = j;
        this.colors = i;
    }
}
