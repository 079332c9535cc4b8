/*
 * A serializable function reference that holds a bound receiver, an owner class, a name and a
 * signature, with arity and typeCode fixed at 2. equals and hashCode both use all seven fields.
 * toString delegates to LambdaStrings.render.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public class FunctionReferenceImpl implements ArityFunction, Serializable {
    public final int arity;
    public final Object boundReceiver;
    public final Class ownerType;
    public final boolean requiresBridge;
    public final String signature;
    public final int typeCode;
    public final String verbose;

    @Override
    public final int getArity() {
        return this.arity;
    }

    /**
     * Every instance gets requiresBridge false, arity 2 and typeCode 2, so two references differ
     * only by receiver, owner, name and signature.
     */
    public FunctionReferenceImpl(Object receiver, Class owner, String name, String signature) {
        this.boundReceiver = receiver;
        this.ownerType = owner;
        this.verbose = name;
        this.signature = signature;
        this.requiresBridge = false;
        this.arity = 2;
        this.typeCode = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FunctionReferenceImpl) {
            FunctionReferenceImpl other = (FunctionReferenceImpl) obj;
            // Receiver and owner are compared null-safely through Intrinsics.areEqual. Name and
            // signature use String.equals, so this instance's name and signature must be non-null.
            if (this.requiresBridge == other.requiresBridge && this.arity == other.arity && this.typeCode == other.typeCode && Intrinsics.areEqual(this.boundReceiver, other.boundReceiver) && Intrinsics.areEqual(this.ownerType, other.ownerType) && this.verbose.equals(other.verbose) && this.signature.equals(other.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.boundReceiver;
        int i = 0;
        // A null receiver or owner contributes 0. Each step multiplies the running hash by 31
        // before adding the next field.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.ownerType;
        if (cls != null) {
            i = cls.hashCode();
        }
        int nameHash = StringSupport.addHash(this.verbose, (hashCode + i) * 31, 31);
        // The boolean adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
        // Arity and typeCode are mixed in last.
        return ((StringSupport.addHash(this.signature, nameHash, 31) + (this.requiresBridge ? 1231 : 1237)) * 31 + this.arity) * 31 + this.typeCode;
    }

    @Override
    public final String toString() {
        // getClass only dereferences the factory, so this throws if ReflectionHolder.factory is
        // null. The text itself comes from LambdaStrings.render.
        ReflectionHolder.factory.getClass();
        return LambdaStrings.render(this);
    }
}
