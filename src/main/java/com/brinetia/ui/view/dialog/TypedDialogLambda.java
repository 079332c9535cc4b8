/*
 * Restartable body of a dialog keyed by a type string. It fills in parameters the caller omitted,
 * remembers a shared int state and wraps the popup layout in a DialogContentWrapper. It then hands
 * everything to DialogKt.BaseDialog. $$changed and $$default are bit masks in which each parameter
 * owns a 3-bit slot of change bits and one default bit. The body is skipped when the slots report
 * nothing changed. After the group ends, it registers a copy of itself holding the resolved
 * values, so a later recomposition repeats the same call.
 */
package com.brinetia.ui.view.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import unnamed.ClickHandler;
import unnamed.ComposableLambdaUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.window.DialogProperties;
import unnamed.FiveArgFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function4;
import unnamed.TriFunction;
import kotlin.Unit;

final class TypedDialogLambda extends Lambda implements Function2 {
    public final String $type;
    public final boolean $visible;
    public final DialogProperties $properties;
    public final ClickHandler $titleProvider;
    public final ClickHandler $messageProvider;
    public final float $cornerRadius;
    public final float $cornerRadius0;
    public final Function4 $leadingSlot;
    public final TriFunction $trailingSlot;
    public final FiveArgFunction $content;
    /**
     * Caller-supplied change bits, one 3-bit slot per parameter starting at 0xe for type. invoke
     * always sets bit 0 of this value.
     */
    public final int $$changed;
    /**
     * A set bit means that parameter was omitted: 1 type, 2 visible, 4 properties, 8
     * titleProvider, 0x10 messageProvider, 0x20 cornerRadius, 0x40 cornerRadius0, 0x80
     * leadingSlot, 0x100 trailingSlot, 0x200 content.
     */
    public final int $$default;

    public TypedDialogLambda(String str, boolean z, DialogProperties dialogProperties, ClickHandler clickHandler, ClickHandler clickHandler2, float f2, float f3, Function4 slotContent, TriFunction triFunction, FiveArgFunction fiveArgFunction, int i2, int i3) {
        super(2);
        this.$type = str;
        this.$visible = z;
        this.$properties = dialogProperties;
        this.$titleProvider = clickHandler;
        this.$messageProvider = clickHandler2;
        this.$cornerRadius = f2;
        this.$cornerRadius0 = f3;
        this.$leadingSlot = slotContent;
        this.$trailingSlot = triFunction;
        this.$content = fiveArgFunction;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.$type;
        boolean visible = this.$visible;
        DialogProperties properties = this.$properties;
        ClickHandler titleProvider = this.$titleProvider;
        ClickHandler messageProvider = this.$messageProvider;
        float cornerRadius = this.$cornerRadius;
        float cornerRadius0 = this.$cornerRadius0;
        Function4 leadingSlot = this.$leadingSlot;
        TriFunction trailingSlot = this.$trailingSlot;
        FiveArgFunction fiveArgFunction = this.$content;
        int changed = this.$$changed | 1;
        int defaults = this.$$default;
        Intrinsics.f(str, "type");
        Intrinsics.f(fiveArgFunction, "content");
        Composer composerK = composer.startRestartGroup(-1378185403);
        int i3;
        // Each parameter follows one pattern. A default bit fills its slot with a fixed value, and
        // caller bits already in the slot are kept; otherwise the composer is asked. For example,
        // with type not defaulted and bits 0xe clear, E(str) true gives 4 and false gives 2.
        if ((defaults & 1) != 0) {
            i3 = changed | 6;
        } else if ((changed & 0xe) == 0) {
            i3 = (composerK.E(str) ? 4 : 2) | changed;
        } else {
            i3 = changed;
        }
        int visibleDefault = defaults & 2;
        if (visibleDefault != 0) {
            i3 |= 0x30;
        } else if ((changed & 0x70) == 0) {
            i3 |= composerK.D(visible) ? 32 : 16;
        }
        // properties, titleProvider and messageProvider record their higher value (256, 2048,
        // 16384) only when not defaulted and E reports true. A defaulted one always records the
        // lower value, even if the composer would report a change.
        if ((changed & 0x380) == 0) {
            i3 |= (defaults & 4) == 0 && composerK.E(properties) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            i3 |= (defaults & 8) == 0 && composerK.E(titleProvider) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            i3 |= (defaults & 0x10) == 0 && composerK.E(messageProvider) ? 16384 : 8192;
        }
        int cornerRadiusDefault = defaults & 0x20;
        if (cornerRadiusDefault != 0) {
            i3 |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            i3 |= composerK.y(cornerRadius) ? 131072 : 65536;
        }
        int cornerRadius0Default = defaults & 0x40;
        if (cornerRadius0Default != 0) {
            i3 |= 1572864;
        } else if ((changed & 0x380000) == 0) {
            i3 |= composerK.y(cornerRadius0) ? 1048576 : 524288;
        }
        int leadingSlotDefault = defaults & 0x80;
        if (leadingSlotDefault != 0) {
            i3 |= 12582912;
        } else if ((changed & 0x1c00000) == 0) {
            i3 |= composerK.E(leadingSlot) ? 8388608 : 4194304;
        }
        int trailingSlotDefault = defaults & 0x100;
        if (trailingSlotDefault != 0) {
            i3 |= 100663296;
        } else if ((changed & 0xe000000) == 0) {
            i3 |= composerK.E(trailingSlot) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            i3 |= 805306368;
        } else if ((0x70000000 & changed) == 0) {
            i3 |= composerK.E(fiveArgFunction) ? 536870912 : 268435456;
        }
        // Skips the whole body, BaseDialog included, when the masked slots match the tested
        // pattern and the composer is skipping.
        if ((0x5b6db6db & i3) == 306783378 && composerK.getSkipping()) {
            composerK.skipToGroupEnd();
        } else {
            composerK.x0();
            // changed always has bit 0 set, so this choice rests on a0() alone. When a0() is
            // false, the values already held are kept and only the flag slots of defaulted
            // properties, titleProvider and messageProvider are cleared.
            if ((changed & 1) != 0 && !composerK.a0()) {
                composerK.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    i3 &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    i3 &= ~0x1c00;
                }
                i3 = (defaults & 0x10) != 0 ? i3 & ~0xe000 : i3;
            } else {
                // An omitted visible becomes false, and an omitted properties becomes a new
                // DialogProperties.
                if (visibleDefault != 0) {
                    visible = false;
                }
                if ((defaults & 4) != 0) {
                    properties = new DialogProperties();
                    i3 &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    // The default titleProvider is a ShowAlertTracker for type, remembered in the
                    // slot table. It is rebuilt only when E(str) reports true or the slot is still
                    // empty.
                    composerK.z(1157296644);
                    boolean zE = composerK.E(str);
                    Object objE0 = composerK.e0();
                    if (zE || objE0 == Composer.a.a) {
                        objE0 = new ShowAlertTracker(str);
                        composerK.J0(objE0);
                    }
                    composerK.T(false);
                    titleProvider = (ClickHandler) objE0;
                    i3 &= ~0x1c00;
                }
                // Same remember pattern as titleProvider, building a DismissAlertTracker for type
                // instead.
                if ((defaults & 0x10) != 0) {
                    composerK.z(1157296644);
                    boolean zE2 = composerK.E(str);
                    Object objE02 = composerK.e0();
                    if (zE2 || objE02 == Composer.a.a) {
                        objE02 = new DismissAlertTracker(str);
                        composerK.J0(objE02);
                    }
                    composerK.T(false);
                    messageProvider = (ClickHandler) objE02;
                    i3 &= ~0xe000;
                }
                // Both corner values default to 20 when omitted, and omitted slots default to
                // null.
                if (cornerRadiusDefault != 0) {
                    cornerRadius = 20;
                }
                if (cornerRadius0Default != 0) {
                    cornerRadius0 = 20;
                }
                if (leadingSlotDefault != 0) {
                    leadingSlot = null;
                }
                if (trailingSlotDefault != 0) {
                    trailingSlot = null;
                }
            }
            composerK.U();
            TriFunction triFunction = ComposerKt.a_5;
            // Remembered without a key, so the state is created once with value 0 and then kept
            // across recompositions of this call.
            composerK.z(-492369756);
            Object objE03 = composerK.e0();
            if (objE03 == Composer.a.a) {
                objE03 = SnapshotIntStateKt.mutableIntStateOf(0);
                composerK.J0(objE03);
            }
            composerK.T(false);
            MutableIntState mutableIntState = (MutableIntState) objE03;
            CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            // The state's value passed through Density.A0 becomes the wrapper's topPadding.
            // Because the state is read during composition, this body is tied to changes of that
            // value.
            float fA0 = ((Density) composerK.g(localDensity)).A0(((Number) mutableIntState.getValue()).intValue());
            int iR0 = (int) ((Density) composerK.g(localDensity)).r0(cornerRadius);
            // Argument mapping: iR0 becomes the popup offset, leadingSlot the header, fA0,
            // cornerRadius and cornerRadius0 the three paddings, and i3 the flags.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaUtils.rememberComposableLambda(composerK, 1002134639, new DialogContentWrapper(properties, iR0, leadingSlot, fA0, cornerRadius, cornerRadius0, i3, fiveArgFunction, mutableIntState));
            // i4 = i3 >> 3 moves each slot down one parameter: visible 0x70 to 0xe, properties
            // 0x380 to 0x70 (dropped by the masks), titleProvider 0x1c00 to 0x380, and
            // messageProvider 0xe000 to 0x1c00. trailingSlot 0xe000000 >> 12 lands in 0xe000, and
            // 0x30000 is fixed for the wrapper lambda.
            int i4 = i3 >> 3;
            com.brinetia.ui.view.dialog.DialogKt.BaseDialog(visible, null, titleProvider, messageProvider, trailingSlot, composableLambdaRememberComposableLambda, composerK,
                    i3 >> 12 & 0xe000 | (i4 & 0x1c00 | (i4 & 0xe | 0x30000 | i4 & 0x380)), 2);
        }
        // When a scope is returned, the copy registered with it carries the resolved values
        // together with the original changed and defaults masks.
        ScopeUpdateScope scopeInvalidatorW = composerK.endRestartGroup();
        if (scopeInvalidatorW != null) {
            scopeInvalidatorW.updateScope(new TypedDialogLambda(str, visible, properties, titleProvider, messageProvider, cornerRadius, cornerRadius0, leadingSlot, trailingSlot, fiveArgFunction, changed, defaults));
        }
        return Unit.INSTANCE;
    }
}
