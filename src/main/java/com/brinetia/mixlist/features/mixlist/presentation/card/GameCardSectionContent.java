/*
 * Replays GameDetailsRow.GameCard for one game card item, with the captured index, size, artifact
 * GUID, source id, enabled flag and coroutine view model. A later call needs only a new composer.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import unnamed.CoroutineViewModel;
import kotlin.jvm.functions.Function2;
import unnamed.GameCardItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class GameCardSectionContent extends Lambda<Unit> implements Function2 {
    public final GameCardItem gameCardItem;
    public final int index;
    /**
     * A plain float forwarded as is; no unit or range is enforced here.
     */
    public final float size;
    public final String artifactGuid;
    public final String sourceId;
    public final boolean enabled;
    public final CoroutineViewModel coroutineViewModel;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed gains bit 1 while defaults is forwarded untouched, so a captured changed of 0
        // reaches GameCard as 1.
        GameDetailsRow.GameCard(this.gameCardItem, this.index, this.size, this.artifactGuid, this.sourceId, this.enabled, this.coroutineViewModel, composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }

    public GameCardSectionContent(GameCardItem gameCardItem, int i, float f, String str, String str2, boolean z, CoroutineViewModel coroutineViewModel, int i2, int i3) {
        super(2);
        this.gameCardItem = gameCardItem;
        this.index = i;
        this.size = f;
        this.artifactGuid = str;
        this.sourceId = str2;
        this.enabled = z;
        this.coroutineViewModel = coroutineViewModel;
        this.changed = i2;
        this.defaults = i3;
    }
}
