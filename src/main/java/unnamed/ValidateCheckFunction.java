package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ValidateCheckFunction
extends LambdaBase<Unit>
implements Function2<Composer, Integer, Unit> {
    protected ValidateCheckFunction() {
        super(2);
    }

    @Override
    public final Unit invoke(Composer scope, Integer changed) {
        // & binds before ^, so only changed & 0xB equal to 2 passes, e.g. 6. getSkipping() must also
        // return true.
        if ((changed.intValue() & 0xB ^ 2) != 0 || !scope.getSkipping()) {
            // always fails with a NullPointerException
            throw null;
        }
        scope.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
