/*
 * Re-runnable composable body that calls GameCardOverlayKt.CardPreview again with the game item,
 * index, artifact GUID, section index, enabled flag and keep-playing view model it captured, using
 * the composer passed in on each call.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.GameItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class CardAnimatedContent extends Lambda<Unit> implements Function2 {
    public final GameItem gameItem;
    public final int index;
    public final String artifactGuid;
    public final int sectionIndex;
    public final boolean enabled;
    public final KeepPlayingViewModel keepPlayingViewModel;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the captured mask before forwarding, so a captured 0 reaches
        // CardPreview as 1.
        GameCardOverlayKt.CardPreview(this.gameItem, this.index, this.artifactGuid, this.sectionIndex, this.enabled, this.keepPlayingViewModel, composer, this.changed | 1);
        return Unit.INSTANCE;
    }

    public CardAnimatedContent(GameItem gameItem, int i, String str, int i2, boolean z, KeepPlayingViewModel keepPlayingViewModel, int i3) {
        super(2);
        this.gameItem = gameItem;
        this.index = i;
        this.artifactGuid = str;
        this.sectionIndex = i2;
        this.enabled = z;
        this.keepPlayingViewModel = keepPlayingViewModel;
        this.changed = i3;
    }
}
