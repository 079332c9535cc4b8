package io.embrace.android.gradle.swazzler.compile.swazzler;

import java.util.List;
import java.util.regex.Pattern;

import unnamed.ComposeMarker;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

/**
 * Zero-argument function typed to a list of patterns. invoke returns Object, so callers must cast.
 */
@ComposeMarker
final class PatternListSupplier extends LambdaBase<List<? extends Pattern>> implements NoArgFunction<List<? extends Pattern>> {

    protected PatternListSupplier() {
        super(0); // takes no arguments
    }

    @Override
    public final Object invoke() {
        throw null;
    }

}
