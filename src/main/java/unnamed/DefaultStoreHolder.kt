package unnamed

import androidx.lifecycle.ViewModelStore

/** The shared view-model store that StoreProvider's variant 3 hands out. */
object DefaultStoreHolder {
    @JvmField
    val store = ViewModelStore()
}
