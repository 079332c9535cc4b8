/*
 * Kotlin zero-argument function whose invoke always throws: Intrinsics.throwJavaNpe raises a
 * NullPointerException, and the trailing throw null means the method needs no return value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnreachableFunction0 extends Lambda<Object> implements Function0<Object> {
    protected UnreachableFunction0() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Intrinsics.throwJavaNpe();
        throw null;
    }
}
