package unnamed

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda as ArityLambda
import kotlin.jvm.functions.Function0 as NoArgFunction

class ViewModelInitializer protected constructor() : ArityLambda<ViewModelProvider.Factory>(0), NoArgFunction<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
