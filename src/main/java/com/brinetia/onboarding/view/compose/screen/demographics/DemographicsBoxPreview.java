/*
 * Preview body that keeps a gender MutableState, derives an enabled flag from it and renders
 * DemographicsLayoutWrapper inside AppStyleComponents.appTheme, with true as the theme's first
 * argument. The same state object goes to the wrapper, whose gender callback writes picks back
 * into it. On the way out, a non-null scope from restartGroup.W() gets a fresh instance holding
 * the same flags.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.SnapshotStateKt;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.Gender;

final class DemographicsBoxPreview extends Lambda implements Function2 {
    public final int $$changed;

    public DemographicsBoxPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 makes $changed odd and never zero, so the first branch below is taken on every
        // call. For example, a stored 0 gives 1, and storing that 1 again gives 1 | 1 = 1.
        int $changed = this.$$changed | 1;
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(-313189825);
        if ($changed != 0 || !restartGroup.A()) {
            Function3 traceHook = androidx.compose.runtime.ComposerKt.a_5;
            restartGroup.z(-492369756);
            Object rememberedGender = restartGroup.e0();
            // A new state starting at Gender.UNDEFINED with structural equality is made only when
            // the value read back equals the empty marker. Any other value is cast and used as the
            // existing state.
            if (rememberedGender == Composer.Companion.getEmpty()) {
                rememberedGender = SnapshotStateKt.mutableStateOf(Gender.UNDEFINED, SnapshotStateKt.structuralEqualityPolicy());
                restartGroup.J0(rememberedGender);
            }
            restartGroup.T(false);
            MutableState mutableState = (MutableState) rememberedGender;
            Gender gender2 = Gender.UNDEFINED;
            // Gender.UNDEFINED gives false and any other gender gives true. The boolean is
            // captured by value in the wrapper, so it only changes when this body runs again.
            boolean z2 = (Gender) mutableState.getValue() != gender2;
            AppStyleComponents.appTheme(true, ComposableLambdaKt.composableLambda(restartGroup, 1438519944, new DemographicsLayoutWrapper(mutableState, z2)), restartGroup, 54, 0);
        } else {
            restartGroup.p();
        }
        ScopeUpdateScope scope = restartGroup.W();
        if (scope != null) {
            // Re-runs this preview when the scope recomposes
            scope.block = new DemographicsBoxPreview($changed);
        }
        return Unit.INSTANCE;
    }
}
