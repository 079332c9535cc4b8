/*
 * Composable body for a modal bottom sheet, called with a Composer and a change word. It works out
 * a change slot for each of its three inputs and skips when the composer allows it. Otherwise it
 * swaps in a no-op dismiss action if that input was defaulted, gets a coroutine scope tied to the
 * composition, and hooks a HideSheetAction to the system back button. It then hands a
 * ModalSheetContent lambda and a rounded shape to ModalBottomSheetKt.a. Afterwards it registers a
 * copy of itself, so recomposition can replay the call with the same inputs.
 */
package com.brinetia.ui.view.bottomsheet;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import unnamed.ComposableLambdaUtils;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LifecycleCallbacks;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import unnamed.TriFunction;
import kotlin.Unit;

final class ModalBottomSheetWrapper extends Lambda implements Function2 {
    public final ModalBottomSheetState sheetState;
    public final Function0 onDismiss;
    public final Function4 content;
    /**
     * changed is the caller's change word. In defaultFlags, value 1 marks sheetState as omitted, 2
     * marks onDismiss and 4 marks content.
     */
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        ModalBottomSheetState sheetState = this.sheetState;
        Function0 onDismiss = this.onDismiss;
        Function4 content = this.content;
        // Bit 0 is forced on. The same word i goes into the restart copy below, so a replay keeps
        // it.
        int i = changed | 1;
        int defaultFlags = this.defaultFlags;
        Intrinsics.f(sheetState, "state");
        Intrinsics.f(content, "content");
        Composer restartComposer = composer.startRestartGroup(1333006271);
        int i1;
        // Each input gets a three-bit slot: sheetState in 0xe, onDismiss in 0x70 and content in
        // 0x380. A defaulted input is marked 6 in its slot (6, then 0x30 = 6<<3, then 0x180 =
        // 6<<6). Otherwise, if the caller left the slot empty, E's result picks 4 or 2, shifted
        // the same way.
        if ((defaultFlags & 1) != 0) {
            i1 = i | 6;
        } else if ((i & 0xe) == 0) {
            i1 = (restartComposer.E(sheetState) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        int i2 = defaultFlags & 2;
        if (i2 != 0) {
            i1 |= 0x30;
        } else if ((i & 0x70) == 0) {
            i1 |= restartComposer.E(onDismiss) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            i1 |= 0x180;
        } else if ((i & 0x380) == 0) {
            i1 |= restartComposer.E(content) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, which is the value 2 in all three slots. The body is skipped only
        // when the masked word equals that pattern and getSkipping() is true.
        if ((i1 & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The substitution happens before the back handler and the restart copy are built, so
            // both receive the no-op action.
            onDismiss = i2 != 0 ? EmptyBottomSheetAction.INSTANCE : onDismiss;
            TriFunction defaultContent = ComposerKt.a_5;
            restartComposer.z(773894976);
            restartComposer.z(-492369756);
            // When e0() returns the Composer.a.a marker, a LifecycleCallbacks wrapping a new
            // composition coroutine scope is built and handed to J0. In either case the scope is
            // then read from the object's field a.
            Object value = restartComposer.e0();
            if (value == Composer.a.a) {
                CoroutineScope t = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.a, restartComposer);
                LifecycleCallbacks callbacks = new LifecycleCallbacks(t);
                restartComposer.J0(callbacks);
                value = callbacks;
            }
            restartComposer.T(false);
            CoroutineScope scope = ((LifecycleCallbacks) value).a;
            restartComposer.T(false);
            // Each back press runs a new HideSheetAction built from this pass's scope, onDismiss
            // and sheetState.
            androidx.activity.compose.BackHandlerKt.BackHandler(false, new HideSheetAction(scope, onDismiss, sheetState), restartComposer, 0, 1);
            // 16 fills the first two corner arguments and 0 fills the last two.
            float radius = 16;
            Shape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.b(radius, radius, 0.0F, 0.0F, 12);
            // i1 << 6 & 0x380 moves the sheetState slot into the third-argument slot, which
            // matches sheetState's third position; for example, slot value 4 becomes 0x100. The
            // content lambda also receives the whole i1 word.
            ModalBottomSheetKt.a(ComposableLambdaUtils.rememberComposableLambda(restartComposer, 1926098669, new ModalSheetContent(content, i1, scope, sheetState)), null, sheetState, shape, 0.0F, 0L, 0L, 0L, BottomSheetComposables.sheetContent, restartComposer,
                    i1 << 6 & 0x380 | 0x6000006, 242);
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the stored copy
        // carries the onDismiss used in this pass, which may be the substituted one.
        ScopeUpdateScope invalidator = restartComposer.endRestartGroup();
        if (invalidator != null) {
            invalidator.updateScope(new ModalBottomSheetWrapper(sheetState, onDismiss, content, i, defaultFlags));
        }
        return Unit.INSTANCE;
    }

    public ModalBottomSheetWrapper(ModalBottomSheetState gb1, Function0 k, Function4 d1, int i, int i1) {
        super(2);
        sheetState = gb1;
        onDismiss = k;
        content = d1;
        changed = i;
        defaultFlags = i1;
    }
}
