/*
 * Emits a constraint layout's children: an image from a drawable resource, the DemographicsPickers
 * block and the SignupActions block linked in one vertical chain, plus a call to HexBackground.b
 * on a fourth reference outside the chain. Each invocation receives a Composer and changed flags,
 * resets the captured ConstraintLayoutScope, creates four references and the chain, and gives each
 * child a constrainAs modifier. Constraint lambdas for the image and the pickers are remembered,
 * keyed on the references they read. The scope's helpers hash is compared before and after, so
 * $onLayoutChanged runs only when it differs.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import com.brinetia.onboarding.view.compose.component.hex.HexBackground;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.ChainStyle;
import unnamed.HexBackgroundState;

public final class DemographicsContentLambda extends Lambda implements Function2 {
    public final ConstraintLayoutScope $constraintState;
    public final int $itemCount;
    public final Function0 $onBack;
    public final Function0 $onLayoutChanged;
    public final Function0 $onNext;
    public final Function1 $onSelectionChanged;
    public final Function1 $onValueChanged;
    public final int $selectedIndex;
    public final int $$dirty;
    public final boolean $isEnabled;
    public final HexBackgroundState $hexBackgroundState;
    public final int $$changed;

    /**
     * $$changed is fixed at 6 and has no constructor parameter, so the flag arithmetic in invoke
     * always starts from the same value.
     */
    public DemographicsContentLambda(ConstraintLayoutScope constraintState, Function0 onLayoutChanged, Function1 onSelectionChanged, Function1 onValueChanged, int itemCount, int selectedIndex, int dirty, boolean isEnabled, Function0 onNext, Function0 onBack, HexBackgroundState hexBackgroundState) {
        super(2);
        this.$constraintState = constraintState;
        this.$onLayoutChanged = onLayoutChanged;
        this.$onSelectionChanged = onSelectionChanged;
        this.$onValueChanged = onValueChanged;
        this.$itemCount = itemCount;
        this.$selectedIndex = selectedIndex;
        this.$$dirty = dirty;
        this.$isEnabled = isEnabled;
        this.$onNext = onNext;
        this.$onBack = onBack;
        this.$hexBackgroundState = hexBackgroundState;
        this.$$changed = 6;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when changedArg & 11 equals exactly 2 and the composer permits
        // skipping: changedArg 2 gives 2 ^ 2 = 0 and may skip, while 3 gives 3 ^ 2 = 1 and always
        // runs.
        if (((((Number) changedArg).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ConstraintLayoutScope constraintScope = this.$constraintState;
            // Read before reset and before any chain is created, so the comparison at the end
            // reflects only what this pass built.
            int last_layout_id = ((ConstraintLayoutBaseScope) constraintScope).getHelpersHashCode();
            // Resetting before creating references makes the four references taken below the same
            // on every recomposition.
            constraintScope.reset();
            ConstraintLayoutScope layoutScope = this.$constraintState;
            // With $$changed = 6: 6 >> 3 is 0, so changedFlags is 8; 8 & 14 is 8, so
            // composer.changed is not consulted, and 8 & 91 is 8, not 18, so the inner block
            // always runs.
            int changedFlags = ((this.$$changed >> 3) & 112) | 8;
            if ((changedFlags & 14) == 0) {
                changedFlags |= composer.changed(layoutScope) ? 4 : 2;
            }
            if ((changedFlags & 91) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // createRefs() returns the scope's reference holder, created lazily and cached on the scope
                ConstraintLayoutScope.ConstrainedLayoutReferences references = layoutScope.createRefs();
                ConstrainedLayoutReference headerRef = references.component1();
                ConstrainedLayoutReference hexRef = references.component2();
                ConstrainedLayoutReference pickersRef = references.component3();
                ConstrainedLayoutReference actionsRef = references.component4();
                layoutScope.createVerticalChain(new ConstrainedLayoutReference[]{headerRef, pickersRef, actionsRef}, ChainStyle.Companion.getSpread());
                Painter headerPainter = PainterResources_androidKt.painterResource(com.brinetia.brinetia.R.drawable.onboarding_demographics_signup_header, composer, 0);
                composer.startReplaceableGroup(1157296644);
                boolean pickersRefChanged = composer.changed(pickersRef);
                Object headerConstraints = composer.rememberedValue();
                // The lambda is rebuilt only when pickersRef differs from last time or no value is
                // stored yet, so constrainAs gets the same Function1 instance across passes.
                if (pickersRefChanged || headerConstraints == Composer.Companion.getEmpty()) {
                    headerConstraints = new ConstrainStartToParentLayout(pickersRef);
                    composer.updateRememberedValue(headerConstraints);
                }
                composer.endReplaceableGroup();
                Modifier headerModifier = SizeKt.i(layoutScope.constrainAs(Modifier.Companion, headerRef, (Function1) headerConstraints), 1.0f);
                ContentScale crop = ContentScale.a.a_7;
                ImageKt.Image(headerPainter, null, headerModifier, Alignment.a.h, crop, 0.0f, null, composer, 27704, 96);
                composer.startReplaceableGroup(511388516);
                // Non-short-circuit | keeps both changed() calls running on every pass; || would
                // skip the second call after a true first result and shift the composer's slot
                // positions for later remembered values.
                boolean refsChanged = composer.changed(headerRef) | composer.changed(actionsRef);
                Object pickersConstraints = composer.rememberedValue();
                if (refsChanged || pickersConstraints == Composer.Companion.getEmpty()) {
                    pickersConstraints = new ConstrainChainLayout(headerRef, actionsRef);
                    composer.updateRememberedValue(pickersConstraints);
                }
                composer.endReplaceableGroup();
                Modifier pickersModifier = layoutScope.constrainAs(Modifier.Companion, pickersRef, (Function1) pickersConstraints);
                Function1 onSelectionChanged = this.$onSelectionChanged;
                Function1 onValueChanged = this.$onValueChanged;
                int itemCount = this.$itemCount;
                int selectedIndex = this.$selectedIndex;
                int dirty = this.$$dirty;
                // A left shift by 3 moves each three-bit group up one slot: bits under mask 14
                // land under 112, and bits under 112 land under 896, while the groups under 7168
                // and 57344 stay where they are.
                DemographicsScreenKt.DemographicsPickers(pickersModifier, onSelectionChanged, onValueChanged, itemCount, selectedIndex, composer, ((dirty << 3) & 896) | ((dirty << 3) & 112) | (dirty & 7168) | (dirty & 57344));
                Modifier actionsModifier = layoutScope.constrainAs(Modifier.Companion, actionsRef, ConstrainBottomToParentLayout.instance);
                boolean isEnabled = this.$isEnabled;
                Function0 onNext = this.$onNext;
                Function0 onBack = this.$onBack;
                int actionsDirty = this.$$dirty;
                // A right shift by 12 moves groups down four slots, so bits under 3670016 land
                // under 896 and bits under 29360128 land under 7168; the shift by 3 moves the
                // group under 896 to 112.
                DemographicsScreenKt.SignupActions(actionsModifier, isEnabled, onNext, onBack, composer, ((actionsDirty >> 12) & 896) | ((actionsDirty >> 12) & 7168) | ((actionsDirty >> 3) & 112));
                HexBackground.b(this.$hexBackgroundState, layoutScope.constrainAs(Modifier.Companion, hexRef, ConstrainTopToParentLayout.instance), composer, 8, 0);
            }
            // A hash different from the one read before reset means the helpers built in this
            // pass, such as the chain, do not match the earlier ones, so $onLayoutChanged is
            // invoked; when they match, no callback runs.
            if (((ConstraintLayoutBaseScope) this.$constraintState).getHelpersHashCode() != last_layout_id) {
                this.$onLayoutChanged.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
