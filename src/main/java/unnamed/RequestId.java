/*
 * Immutable wrapper around a non-null string; equality, hash code and string form all come from
 * that string.
 */
package unnamed;

import java.util.UUID;
import dagger.internal.Preconditions;

public final class RequestId {
    public final String value;

    static {
        new RequestId(new UUID(0L, 0L).toString());
    }

    public RequestId(String pValue) {
        // A null value fails here, so the other methods can read value without null checks.
        Preconditions.checkNotNull(pValue, "value is required");
        this.value = pValue;
    }

    @Override
    public final boolean equals(Object pObj) {
        // Two ids are equal exactly when both are RequestId objects with equal strings.
        return this == pObj || (pObj != null && RequestId.class == pObj.getClass() && this.value.equals(((RequestId) pObj).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
