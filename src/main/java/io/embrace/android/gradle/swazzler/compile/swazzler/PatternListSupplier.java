/*
 * Zero-argument Kotlin function object typed to produce a list of regex patterns, usable wherever
 * a Function0 of that list type is expected.
 */
package io.embrace.android.gradle.swazzler.compile.swazzler;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.Metadata;
import unnamed.LambdaBase;
import kotlin.jvm.functions.Function0;

@Metadata
final class PatternListSupplier extends LambdaBase<List<? extends Pattern>> implements Function0<List<? extends Pattern>> {

    protected PatternListSupplier() {
        super(0); // takes no arguments
    }

    @Override
    public final Object invoke() {
        throw null;
    }

}
