package unnamed

import com.brinetia.brinetia.api.model.liveops.DialogResponse

/**
 * Holds the last live-ops dialog that DialogRepository.fetchDialog read from the server (null when
 * the server sent none). LiveOpsDataSourceFactory makes one per repository.
 */
class DialogDataSource {
    var dialog: DialogResponse? = null
}
