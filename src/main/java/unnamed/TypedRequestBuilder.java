/*
 * Typed request options whose equals needs both a TypedRequestBuilder and equality in the base
 * class, with hashCode left to the base.
 */
package unnamed;

public final class TypedRequestBuilder<TranscodeType> extends RequestOptionsBase<TypedRequestBuilder<TranscodeType>, TranscodeType> {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypedRequestBuilder) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
