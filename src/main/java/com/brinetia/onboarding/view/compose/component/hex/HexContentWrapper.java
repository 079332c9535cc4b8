/*
 * Replays a HexBackground.ClosableHexNotice call with a stored notice, modifier and two flag
 * words, taking the Composer from the first argument invoke receives.
 */
package com.brinetia.onboarding.view.compose.component.hex;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.HexNoticeContent;

final class HexContentWrapper extends Lambda implements Function2 {
    public final HexNoticeContent notice;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only changed is altered on the way through: its lowest bit is set, e.g. 8 becomes 9,
        // while notice, modifier and defaults pass unchanged.
        HexBackground.ClosableHexNotice(notice, modifier, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }

    public HexContentWrapper(HexNoticeContent notice, Modifier modifier, int changed, int defaults) {
        super(2);
        this.notice = notice;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
