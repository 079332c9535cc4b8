package com.brinetia.onboarding.view.compose.component.hex;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.HexNoticeContent;
import unnamed.Unit;

/**
 * Holds the notice so HexBackground.HexNoticeBody can be called again; changed is passed with its
 * low bit set, e.g. 4 becomes 5.
 */
@ComposeMarker
final class HexIconWrapper extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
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
