package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Modifier;
import unnamed.Unit;

@Metadata
final class ModifierContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing 1 into the changed flags forces the body to recompose rather than skip.
        FraudScreens.FaceVerificationBody(this.modifier, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

    public ModifierContent(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        super(2);
    }
}
