package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ValidateCheckFunction
extends LambdaBase<Unit>
implements Function2<Scope, Integer, Unit> {
    protected ValidateCheckFunction() {
        super(0);
    }

    @Override
    public final Unit invoke(Scope scope, Integer changed) {
        // & binds before ^, so only changed & 0xB equal to 2 passes, e.g. 6. scope.A() must also
        // return true.
        if ((changed.intValue() & 0xB ^ 2) != 0 || !scope.A()) {
            // always fails with a NullPointerException
            throw null;
        }
        scope.p();
        return Unit.INSTANCE;
    }
}
