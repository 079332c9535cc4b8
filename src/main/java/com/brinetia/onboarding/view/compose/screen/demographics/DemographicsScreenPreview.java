/*
 * Preview body that keeps two MutableStates, an age starting at 16 and a gender starting at
 * Gender.UNDEFINED. It derives an enabled flag from the gender and renders
 * DemographicsSignupContent with all three inside AppStyleComponents.appTheme, with false as the
 * theme's first argument. A non-null scope from restartGroup.W() receives a new instance with the
 * same flags.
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

final class DemographicsScreenPreview extends Lambda implements Function2 {
    public final int $$changed;

    public DemographicsScreenPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 keeps $changed nonzero, so the body below is built on every call. For example,
        // a stored 0 becomes 1.
        int $changed = this.$$changed | 1;
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(986836764);
        if ($changed != 0 || !restartGroup.A()) {
            Function3 traceHook = androidx.compose.runtime.ComposerKt.a_5;
            restartGroup.z(-492369756);
            Object rememberedAge = restartGroup.e0();
            // The empty marker is fetched once and compared against both slot values below.
            Object empty = Composer.Companion.getEmpty();
            if (rememberedAge == empty) {
                // The age state is created only for an empty slot, with 16 as its starting value.
                // A slot that already holds a value is cast and reused.
                rememberedAge = SnapshotStateKt.mutableStateOf(16, SnapshotStateKt.structuralEqualityPolicy());
                restartGroup.J0(rememberedAge);
            }
            restartGroup.T(false);
            MutableState mutableState = (MutableState) rememberedAge;
            restartGroup.z(-492369756);
            Object rememberedGender = restartGroup.e0();
            if (rememberedGender == empty) {
                rememberedGender = SnapshotStateKt.mutableStateOf(Gender.UNDEFINED, SnapshotStateKt.structuralEqualityPolicy());
                restartGroup.J0(rememberedGender);
            }
            restartGroup.T(false);
            MutableState mutableState2 = (MutableState) rememberedGender;
            // Only the gender decides the flag: Gender.UNDEFINED gives false, and any other value
            // gives true, whatever the age.
            boolean z = (Gender) mutableState2.getValue() != Gender.UNDEFINED;
            AppStyleComponents.appTheme(false, ComposableLambdaKt.composableLambda(restartGroup, -627556251, new DemographicsSignupContent(mutableState, mutableState2, z)), restartGroup, 54, 0);
        } else {
            restartGroup.p();
        }
        ScopeUpdateScope scope = restartGroup.W();
        if (scope != null) {
            // Re-runs this preview when the scope recomposes
            scope.block = new DemographicsScreenPreview($changed);
        }
        return Unit.INSTANCE;
    }
}
