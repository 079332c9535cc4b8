/*
 * Replays HexBackground.HexNoticeBody for a stored notice using the Composer given to invoke,
 * passing the stored changed word with bit 0 set (2 becomes 3). Unlike the closable variant, it
 * carries no modifier or defaults word.
 */
package com.brinetia.onboarding.view.compose.component.hex;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.HexNoticeContent;

final class HexIconWrapper extends Lambda implements Function2 {
    public final HexNoticeContent notice;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        HexBackground.HexNoticeBody(notice, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public HexIconWrapper(HexNoticeContent notice, int changed) {
        super(2);
        this.notice = notice;
        this.changed = changed;
    }
}
