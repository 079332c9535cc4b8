/*
 * Composes two blocks inside a ConstraintLayoutScope: the expanded terms content above the consent
 * buttons. invoke may skip, depending on the changed masks. Otherwise it records the scope's a
 * value, calls d and takes two references from c. Each block then gets a Modifier built by
 * ConstraintLayoutScope.b from its reference and a constraint lambda. The top lambda captures the
 * bottom reference and is cached through the composer. The bottom one is the shared
 * EndConstraintLambda instance.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.foundation.ScrollState;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConstrainedLegalLayout extends Lambda implements Function2 {
    public final ConstraintLayoutScope constraintState;
    public final Function0<Unit> onLayoutChanged;
    public final UserConsentActions callbacks;
    public final ScrollState scrollState;
    public final boolean enabled;
    public final String label;
    public final int changed;
    public final boolean checked;
    public final boolean visible;
    public final int textRes;
    public final int constantFlags;

    /**
     * The incoming mask keeps only bits 0, 1 and 3. The body is skipped only when the result is
     * exactly 2 and the composer is skipping, so an incoming 2 may skip while 3 or 10 always
     * composes.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue() & 0xb;
        int sameFlag = 2;
        if ((dirty ^ 2) == 0 && composition.getSkipping()) {
            composition.skipToGroupEnd();
        } else {
            ConstraintLayoutScope scope = this.constraintState;
            // Read before d() and the children run, so the check after them can see whether
            // composing changed it.
            int previousHash = ((androidx.constraintlayout.compose.ConstraintLayoutBaseScope) scope).a;
            scope.d();
            ConstraintLayoutScope layoutScope = this.constraintState;
            // With constantFlags fixed at 6, 6 >> 3 is 0 and scopeChanged is 8. Because 8 & 0xe is
            // nonzero, E is not called, and 8 & 0x5b is 8, not 18, so the inner skip is not taken.
            int scopeChanged = this.constantFlags >> 3 & 0x70 | 8;
            if ((((scopeChanged & 0xe) == 0 ? scopeChanged | (composition.E(layoutScope) ? 4 : sameFlag) : scopeChanged) & 0x5b) == 18 && composition.getSkipping()) {
                composition.skipToGroupEnd();
            } else {
                // Creates the scope's reference holder on first use
                ConstraintLayoutScope.b references = layoutScope.a;
                if (references == null) {
                    references = layoutScope.new b();
                    layoutScope.a = references;
                }
                ConstrainedLayoutReference topRef = layoutScope.c();
                ConstrainedLayoutReference bottomRef = layoutScope.c();
                UserConsentActions userConsentActions = this.callbacks;
                ScrollState scrollState = this.scrollState;
                boolean enabled = this.enabled;
                String label = this.label;
                composition.z(1157296644);
                boolean refChanged = composition.E(bottomRef);
                Object topConstraints = composition.h();
                // A new TopConstraintLambda is built only when E reports a change for bottomRef or
                // the slot read by h is empty; otherwise the cached instance is reused.
                if (refChanged || topConstraints == Composer.Companion.getEmpty()) {
                    topConstraints = new TopConstraintLambda(bottomRef);
                    composition.f(topConstraints);
                }
                composition.q();
                Modifier termsModifier = ConstraintLayoutScope.b(topRef, (Function1) topConstraints);
                int termsChanged = this.changed;
                int shifted = termsChanged >> 3;
                // This mask keeps bits 1–3 of changed, moves bits 19–21 into 4–6, and shifts bits
                // 10–15 down three places into 7–12.
                LegalScreenKt.ExpandedTermsContent(userConsentActions, scrollState, enabled, label, termsModifier, composition, termsChanged & 0xe | termsChanged >> 15 & 0x70 | shifted & 0x380 | shifted & 0x1c00);
                UserConsentActions buttonCallbacks = this.callbacks;
                boolean checked = this.checked;
                boolean visible = this.visible;
                int textRes = this.textRes;
                Modifier buttonsModifier = ConstraintLayoutScope.b(bottomRef, EndConstraintLambda.instance);
                int buttonsChanged = this.changed;
                // This mask keeps bits 1–9 of changed and moves bits 16–18 down six places into
                // 10–12.
                LegalScreenKt.ConsentButtons(buttonCallbacks, checked, visible, textRes, buttonsModifier, composition, buttonsChanged & 0xe | buttonsChanged & 0x70 | buttonsChanged & 0x380 | buttonsChanged >> 6 & 0x1c00);
            }
            // Notifies the caller when composing changed the constraint set
            if (((androidx.constraintlayout.compose.ConstraintLayoutBaseScope) this.constraintState).a != previousHash) {
                this.onLayoutChanged.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    public ConstrainedLegalLayout(ConstraintLayoutScope constraintState, Function0<Unit> onLayoutChanged, UserConsentActions callbacks, ScrollState scrollState, boolean enabled, String label, int changed, boolean checked, boolean visible, int textRes) {
        super(2);
        this.constraintState = constraintState;
        this.onLayoutChanged = onLayoutChanged;
        this.callbacks = callbacks;
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.label = label;
        this.changed = changed;
        this.checked = checked;
        this.visible = visible;
        this.textRes = textRes;
        this.constantFlags = 6;
    }
}
