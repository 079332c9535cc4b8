package unnamed

import com.brinetia.library.network.model.ErrorModel

/**
 * What one download of the mixlist came to (RemoteSource.fetch): the data, the error the server or
 * the network gave, or Loading while no result is there yet.
 */
sealed class RemoteResult {
    data class Success(val data: MixlistData?) : RemoteResult()
    data class Error(val error: ErrorModel) : RemoteResult()
    object Loading : RemoteResult()
}
