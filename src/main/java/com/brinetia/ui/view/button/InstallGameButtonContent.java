/*
 * Composes an "Install Game" button through ButtonLayoutKt.ButtonWithText, filled with a
 * GradientBrush. An empty gradientColors list switches the background and content slots to theme
 * colours, and a non-empty list puts Color.m there. The brush is kept in a remembered slot inside
 * a replaceable group and handed to the button with the flag defaultBits.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.ButtonDefaults;

import java.util.List;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.GradientBrush;
import unnamed.GradientStops;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.Shapes;
import unnamed.Theme;
import androidx.compose.material.ButtonColors;
import androidx.compose.foundation.layout.PaddingValues;

final class InstallGameButtonContent extends Lambda implements Function2 {

    public final List gradientColors;
    public final unnamed.Color colors;
    public final boolean defaultBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;

        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Modifier order matters here. The background with Theme borderColor on RectangleShape
            // comes first, then PaddingKt.f with 12, then SizeKt.k with 50, so reordering changes
            // what each one wraps.
            Modifier buttonModifier = SizeKt.k(PaddingKt.f(androidx.compose.foundation.BackgroundKt.b(Modifier.Companion.a, Theme.current(composer).borderColor(), Shapes.RectangleShape), 12), 50);
            androidx.compose.ui.text.AnnotatedString text = new androidx.compose.ui.text.AnnotatedString("Install Game", null, null, 6, null);

            kotlinx.collections.immutable.ImmutableList immutableList = ExtensionsKt.toImmutableList(gradientColors);
            kotlinx.collections.immutable.ImmutableList immutableList2 = ExtensionsKt.toImmutableList(gradientColors);
            unnamed.Color color = colors;
            GradientStops insertedArray = new GradientStops(6);

            composer.startReplaceableGroup(-2125133275);

            PaddingValues buttonDefaults = ButtonDefaults.INSTANCE.getContentPadding();
            // Slots are chosen by list emptiness. An empty list gives surfaceColor and
            // Color.b(surfaceColor, 0.5f), and a non-empty list gives Color.m for both. The
            // primaryColor slots never depend on the list.
            ButtonColors backgroundColors = ButtonDefaults.a(immutableList.isEmpty() ? Theme.current(composer).surfaceColor() : Color.m, Theme.current(composer).primaryColor(), immutableList2.isEmpty() ? Color.b(Theme.current(composer).surfaceColor(), 0.5f) : Color.m, Color.b(Theme.current(composer).primaryColor(), 0.7f), composer, 32768, 0);
            long contentColor = immutableList.isEmpty() ? Theme.current(composer).onSurfaceColor() : Color.m;

            ButtonColors contentColors = ButtonDefaults.a(contentColor, 0L, immutableList2.isEmpty() ? Color.b(Theme.current(composer).onSurfaceColor(), 0.5f) : Color.m, 0L, composer, 32768, 10);
            long fallbackColor = Color.f;
            composer.startReplaceableGroup(-492369756);
            Object rememberedValue = composer.rememberedValue();
            // The brush is remembered for each composition slot and rebuilt when the colours or the
            // focus colour change.
            boolean keysChanged = composer.changed(immutableList) | composer.changed(immutableList2) | composer.changed(backgroundColors) | composer.changed(contentColors) | composer.changed(color);
            // The bitwise | runs every composer.changed call, so each key keeps its slot on every
            // composition; with || the later calls could be cut off and the slots would shift.
            // Composer.Companion.Empty marks a slot that was never written.
            if (keysChanged || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new GradientBrush(immutableList, immutableList2, 90.0f, backgroundColors, contentColors, color, insertedArray, true, fallbackColor);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();

            // Closes the group opened before the colours were computed. Start and end calls must
            // stay paired.
            composer.endReplaceableGroup();
            // The label is a new InstallGameLabel(null), and the remembered value is cast back to
            // GradientBrush. defaultBits passes through as given.
            ButtonLayoutKt.ButtonWithText(new InstallGameLabel(null), buttonModifier, text, 0, 0.0f, 0.0f, (GradientBrush) rememberedValue, null, defaultBits, null, false, null, null, null, composer, 2097160, 0, 16056);
        }
        return kotlin.Unit.INSTANCE;
    }

    public InstallGameButtonContent(List list, unnamed.Color color, boolean z) {
        super(2);
        this.gradientColors = list;
        this.colors = color;
        this.defaultBits = z;
    }
}
