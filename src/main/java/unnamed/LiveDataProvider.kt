package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Carries one stream of values (refresh requests, appeal events, the appeal state) from the view
 * models that post them to the screens that observe [getLiveData]. Posting works from any thread.
 */
class LiveDataProvider {
    private val values = MutableLiveData<Any?>()

    fun getLiveData(): LiveData<Any?> = values

    fun set(value: Any?) = values.postValue(value)

    fun postEvent(type: LiveDataEventType) = values.postValue(type)

    fun refresh(type: RefreshType) = values.postValue(type)
}
