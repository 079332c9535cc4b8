/*
 * Content slot that renders GameCardOverlayKt.GameCard for one card item. It takes a Transformer
 * receiver and a boolean at call time and works out their change bits. It then either skips, or
 * forwards them together with the captured index, artifact GUID, section index, view model and
 * event callback, repacking every flag into GameCard's bit layout.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import unnamed.GameCardItem;
import unnamed.GameItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Transformer;
import kotlin.Unit;
final class GameCardOverlay extends Lambda<Unit> implements Function4 {
    public final GameCardItem gameCardItem;
    public final int index;
    public final String artifactGuid;
    public final int sectionIndex;
    public final KeepPlayingViewModel keepPlayingViewModel;
    public final Function1 onEvent;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Transformer Modifier = (Transformer) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Composer composer = (Composer) obj3;
        int iIntValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(Modifier, "$this$GameCard");
        // Each argument owns a three-bit slot; if the caller left the receiver's slot empty, the
        // composer is asked, giving 4 when changed and 2 when not; the boolean's slot gets 32 or
        // 16 the same way.
        if ((iIntValue & 14) == 0) {
            iIntValue |= composer.changed(Modifier) ? 4 : 2;
        }
        if ((iIntValue & 112) == 0) {
            iIntValue |= composer.changed(booleanValue) ? 32 : 16;
        }
        // Skips only when the masked bits equal exactly 146 and the composer is skipping, for
        // example an incoming 128 plus 2 and 16 for two unchanged arguments.
        if ((iIntValue & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerTrace = androidx.compose.runtime.ComposerKt.a_5;
            // The boolean's bits move up 12 places, so 32 becomes 131072 inside 458752, while
            // receiver bits stay in 14 and 64 is always set; the content cast throws if it is not
            // a GameItem.
            GameCardOverlayKt.GameCard(Modifier, (GameItem) this.gameCardItem.content, this.index, this.artifactGuid, this.sectionIndex, booleanValue, this.keepPlayingViewModel, this.onEvent, composer, iIntValue & 14 | 64 | ((this.changed << 3) & 896) | ((this.changed << 3) & 7168) | (57344 & this.changed) | ((iIntValue << 12) & 458752) | ((this.changed >> 6) & 3670016) | (29360128 & this.changed));
        }
        return Unit.INSTANCE;
    }

    public GameCardOverlay(GameCardItem gameCardItem, int i, String str, int i2, KeepPlayingViewModel keepPlayingViewModel, Function1 function1, int i3) {
        super(4);
        this.gameCardItem = gameCardItem;
        this.index = i;
        this.artifactGuid = str;
        this.sectionIndex = i2;
        this.keepPlayingViewModel = keepPlayingViewModel;
        this.onEvent = function1;
        this.changed = i3;
    }
}
