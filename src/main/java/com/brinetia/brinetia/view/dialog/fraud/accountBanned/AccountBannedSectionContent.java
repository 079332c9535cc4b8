/*
 * Restart callback that redraws the stored BannedContent by calling its Content with the captured
 * changed flags plus bit 1.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AccountBannedSectionContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Captured flags: a stored 4 reaches Content as 5.
     */
    public final int changed;
    /**
     * Captured once, so each call redraws this same instance.
     */
    public final BannedContent content;

    AccountBannedSectionContent(BannedContent bannedContent, int changed) {
        super(2);
        this.content = bannedContent;
        this.changed = changed;
    }

    @Override // unnamed.a37
    public final Unit invoke(Composer composer, Integer num) {
        Q0(composer, num);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the second argument and always returns Unit.
     */
    public final Object Q0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        this.content.Content(composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
