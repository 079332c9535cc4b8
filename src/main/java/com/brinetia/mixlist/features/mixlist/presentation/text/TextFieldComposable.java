package com.brinetia.mixlist.features.mixlist.presentation.text;

import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.Unit;
import unnamed.c37;
import unnamed.d0a;
import unnamed.rhb;

@Metadata
final class TextFieldComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final d0a modifier;
    public final rhb textStyle;
    public final c37 placeholder;
    public final Function1 onValueChange;
    public final c37 trailing;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldComposable(d0a modifier, rhb textStyle, c37 composableLambda, Function1 function1, c37 composableLambda2, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.placeholder = composableLambda;
        this.onValueChange = function1;
        this.trailing = composableLambda2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags gets its low bit set to force the call; defaultFlags is forwarded
        // unchanged, so the same defaults apply again.
        MixlistTextKt.ItemContainer(modifier, textStyle, placeholder, onValueChange, trailing, composer, changedFlags | 1, defaultFlags);
        return Unit.a;
    }
}
