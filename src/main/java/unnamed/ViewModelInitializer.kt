package unnamed

import androidx.lifecycle.ViewModelProvider

class ViewModelInitializer protected constructor() : ArityLambda<ViewModelProvider.Factory>(0), NoArgFunction<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
