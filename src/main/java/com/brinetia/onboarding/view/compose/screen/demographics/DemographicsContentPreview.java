/*
 * Preview body that keeps a gender MutableState, derives an enabled flag from it, builds a sample
 * ImageItem and passes all three to DemographicsContent inside AppStyleComponents.appTheme, with
 * false as the theme's first argument. As in the other previews, a non-null scope from
 * restartGroup.W() is handed a new instance with the same flags.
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
import unnamed.ImageItem;

final class DemographicsContentPreview extends Lambda implements Function2 {
    public final int $$changed;

    public DemographicsContentPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit makes $changed nonzero, so the state-building branch runs on every call. For
        // example, a stored 2 becomes 3.
        int $changed = this.$$changed | 1;
        androidx.compose.runtime.Composer restartGroup = composer.startRestartGroup(22608634);
        if ($changed != 0 || !restartGroup.A()) {
            Function3 traceHook = androidx.compose.runtime.ComposerKt.a_5;
            restartGroup.z(-492369756);
            Object rememberedGender = restartGroup.e0();
            // The state is created only when the slot value equals the empty marker, starting at
            // Gender.UNDEFINED. Any other value is reused as the state.
            if (rememberedGender == Composer.Companion.getEmpty()) {
                rememberedGender = SnapshotStateKt.mutableStateOf(Gender.UNDEFINED, SnapshotStateKt.structuralEqualityPolicy());
                restartGroup.J0(rememberedGender);
            }
            restartGroup.T(false);
            MutableState mutableState = (MutableState) rememberedGender;
            // The flag is true for any gender other than Gender.UNDEFINED.
            boolean z = (Gender) mutableState.getValue() != Gender.UNDEFINED;
            // A new ImageItem with fixed sample values and a null first field is built on every
            // run of this body, so DemographicsContent receives a fresh instance each time.
            ImageItem imageItem = new ImageItem(null, "squid",
                    "www.seafoodimages.com/squid", true, 999);
            AppStyleComponents.appTheme(false, ComposableLambdaKt.composableLambda(restartGroup, -925884925, new DemographicsContent(mutableState, z, imageItem)), restartGroup, 54, 0);
        } else {
            restartGroup.p();
        }
        ScopeUpdateScope scope = restartGroup.W();
        if (scope != null) {
            // Re-runs this preview when the scope recomposes
            scope.block = new DemographicsContentPreview($changed);
        }
        return Unit.INSTANCE;
    }
}
