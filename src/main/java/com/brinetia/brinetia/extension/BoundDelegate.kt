package com.brinetia.brinetia.extension

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.brinetia.brinetia.BR
import com.brinetia.brinetia.viewModel.viewModels.abstracts.ObservableViewModel
import kotlin.reflect.KProperty

/**
 * Property delegate that notifies the [observer] of a data binding property change
 * whenever the internal [value] is set
 */
class BoundDelegate<T>(
    private val observer: Observable,
    initialValue: T,
    private val onSetValue: ((oldValue: T, newValue: T) -> Unit)? = null
) {
    /**
     * Holds the delegated property's state; reads return it directly with no notification.
     */
    private var value: T = initialValue

    /**
     * -1 marks the BR id as not yet looked up, so reflection runs only on the first set.
     */
    private var propertyId = -1

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        val oldValue = value
        value = newValue

        // Resolve the BR id matching the delegated property's name once
        if (propertyId == -1) {
            // Throws if BR has no field named like the property, so every bound property needs a
            // matching binding name.
            propertyId = BR::class.java.fields.filter { it.name == property.name }[0].getInt(null)
        }

        (observer as? BaseObservable)?.notifyPropertyChanged(propertyId)
        (observer as? ObservableViewModel)?.notifyPropertyChanged(propertyId)

        // Runs after the new value is stored and observers are notified, so the callback sees the
        // updated state.
        onSetValue?.invoke(oldValue, value)
    }
}
