/*
 * Re-runs ExpandableSectionKt.animatedContent with the stored flag, duration and content, using
 * the composer it receives. It passes the default mask through unchanged.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Restart block for ExpandableSection.animatedContent; stores expanded and the content so the call
 * can run again.
 */
final class AnimatedSwitchLambda extends Lambda implements Function2 {
    public final boolean expanded;
    /**
     * The duration is passed through as captured. The callee decides from defaultBits whether to
     * use it.
     */
    public final int durationMillis;
    public final Function2 content;
    public final int changedBits;
    public final int defaultBits;

    public AnimatedSwitchLambda(boolean expanded, int durationMillis, Function2 content, int changedBits, int defaultBits) {
        super(2);
        this.expanded = expanded;
        this.durationMillis = durationMillis;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // changedBits gets bit 0 set. defaultBits is forwarded as captured, so the callee sees the
        // same default mask on every rerun.
        ExpandableSectionKt.animatedContent(this.expanded, this.durationMillis, this.content, (Composer) composerArg, this.changedBits | 1, this.defaultBits);
        return Unit.INSTANCE;
    }
}
