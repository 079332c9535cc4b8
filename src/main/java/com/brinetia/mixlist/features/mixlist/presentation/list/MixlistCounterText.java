/*
 * Formats the stored long into a time string using the Android Context read from LocalContext. It
 * then picks one of two string resources depending on hasNewGames, and hands the resulting text to
 * the wrapped content function.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistCounterText extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function3<java.lang.Long, unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final unnamed.Function3 content;

    public final int flags;

    public final unnamed.fvb hasNewGames;


    public MixlistCounterText(unnamed.Function3 content, int flags, unnamed.fvb hasNewGames) {
        super(3);
        this.content = content;
        this.flags = flags;
        this.hasNewGames = hasNewGames;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        long v1 = ((java.lang.Number) p1).longValue();
        unnamed.xs2 v3 = (unnamed.xs2) p2;
        int v4 = ((java.lang.Number) p3).intValue();
        if ((((v4 & 14) == 0 ? v4 | (v3.I(v1) ? 4 : 2) : v4) & 91) == 18 && v3.A()) {
            v3.p();
        } else {
            unnamed.Function3 v1_1 = androidx.compose.runtime.ComposerKt.a_5;
            // The formatted time is used only by the coming-soon branch below.
            String v4_1 = unnamed.TimeFormatter.format(v1, (android.content.Context) v3.g(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()), false);
            unnamed.Function3 v5 = this.content;
            androidx.compose.ui.text.AnnotatedString v8_1;
            if ((Boolean) this.hasNewGames.getValue()) {
                v3.z(1823378906);
                v8_1 = com.brinetia.ui.text.TextResources.stringResource(com.brinetia.brinetia.R.string.mixlist_new_games_available, new Object[0], v3);
                v3.q();
            } else {
                v3.z(1823379005);
                v8_1 = com.brinetia.ui.text.TextResources.stringResource(com.brinetia.brinetia.R.string.mixlist_coming_soon_counter, new Object[]{v4_1}, v3);
                v3.q();
            }

            // Only bits 4 to 6 of flags survive the 112 mask and go along with the chosen text.
            v5.invoke(v8_1, v3, this.flags & 112);
        }

        return unnamed.Unit.INSTANCE;
    }
}
