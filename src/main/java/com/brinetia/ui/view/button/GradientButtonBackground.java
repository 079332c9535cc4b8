/*
 * Chooses gradient colours for the install button from four boolean flags and wraps
 * InstallGameButtonContent in AppStyleComponents.Surface. It runs in its own restart group. On
 * exit it registers a new copy of itself with the same states and flag, so that group can be
 * recomposed on its own.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import java.util.List;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;

final class GradientButtonBackground extends Lambda implements Function2 {

    public final kotlinx.collections.immutable.ImmutableList buttonStates;
    public final int colors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        kotlinx.collections.immutable.ImmutableList states = buttonStates;
        int i = colors | 1;
        Composer restartGroup = composer.startRestartGroup(-1016059541);
        if ((((i & 14) == 0 ? (restartGroup.E(states) ? 4 : 2) | i : i) & 11) == 2 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {

            // states must hold at least four Boolean elements in this order. Fewer elements throw
            // on get, and a null element throws on unboxing.
            boolean enabled = (Boolean) states.get(0);
            boolean pressed = (Boolean) states.get(1);
            boolean focused = (Boolean) states.get(2);
            boolean accent = (Boolean) states.get(3);

            List buttonColors;

            // Only accent picks a gradient: pressed selects the Color.l and Color.j pair,
            // unpressed the Color.c and Color.d pair. Without accent the list is empty, which
            // makes InstallGameButtonContent use theme colours.
            if (accent && pressed) {
                buttonColors = kotlin.collections.CollectionsKt.listOf(new unnamed.Color(Color.l), new unnamed.Color(Color.j));
            } else if (accent && !pressed) {
                buttonColors = kotlin.collections.CollectionsKt.listOf(new unnamed.Color(Color.c), new unnamed.Color(Color.d));
            } else {
                buttonColors = kotlin.collections.CollectionsKt.emptyList();
            }

            // A focused button passes Color.l as the extra colour, otherwise null. pressed becomes
            // the content's defaultBits.
            AppStyleComponents.Surface(enabled, ComposableLambdaKt.composableLambda(restartGroup, 1563176116, true, new InstallGameButtonContent(buttonColors, focused ? new unnamed.Color(Color.l) : null, pressed)), restartGroup, 48, 0);
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GradientButtonBackground(states, i));
        }
        return kotlin.Unit.INSTANCE;
    }

    public GradientButtonBackground(kotlinx.collections.immutable.ImmutableList states, int i) {
        super(2);
        this.buttonStates = states;
        this.colors = i;
    }
}
