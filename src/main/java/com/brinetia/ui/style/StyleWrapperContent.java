/*
 * Restart lambda that calls AppStyleComponents.ThemeSurface again on the Composer passed in, using
 * the captured dark-theme flag, content lambda and flags.
 */
package com.brinetia.ui.style;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StyleWrapperContent extends Lambda implements Function2 {

    public final boolean darkTheme;

    public final Function2 content;

    public final int changed;

    public final int defaultMask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changed is ORed with 1 before the call, so 2 becomes 3. defaultMask is forwarded as
        // stored, and the second argument is ignored.
        AppStyleComponents.ThemeSurface(this.darkTheme, this.content, composer, this.changed | 1, this.defaultMask);
        return Unit.INSTANCE;
    }

    public StyleWrapperContent(final boolean darkTheme, final Function2 content, final int changed, final int defaultMask) {
        super(2);
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
