package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Modifier;
import unnamed.ThemeStyle;
import unnamed.Unit;

@Metadata
final class ThemedContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final ThemeStyle style;
    public final Function0 wrap;
    public final Function0 content;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Modifier modifier = this.modifier;
        ThemeStyle themeStyle = this.style;
        Function0 wrap = this.wrap;
        // The low bit from ORing 1 marks this call as a forced recomposition, so ThemedScreen does
        // not skip it.
        FraudScreens.ThemedScreen(modifier, themeStyle, wrap, this.content, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

    public ThemedContent(Modifier modifier, ThemeStyle style, Function0 wrap, Function0 content, int changedFlags) {
        this.modifier = modifier;
        this.style = style;
        this.wrap = wrap;
        this.content = content;
        this.changedFlags = changedFlags;
        super(2);
    }
}
