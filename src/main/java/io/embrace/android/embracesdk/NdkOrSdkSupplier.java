package io.embrace.android.embracesdk;

import kotlin.jvm.functions.Function0;

/**
 * A {@link Function0} that produces a value from either an
 * {@link EmbraceNdkService} or an {@link Embrace} instance.
 */
public final class NdkOrSdkSupplier implements Function0 {

    public final int type;
    public final Object target;

    public NdkOrSdkSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Only type 0 treats the target as an EmbraceNdkService. Every other type casts it to
        // Embrace, so a mismatched target throws ClassCastException.
        switch (type) {
            case 0:
                return EmbraceNdkService.lazyValue((EmbraceNdkService) target);
            default:
                return Embrace.lazyValue((Embrace) target);
        }
    }
}
