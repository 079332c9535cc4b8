package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "dialog" object of the live-ops dialog answer (DialogRepository.fetchDialog): either an
 * errorMessage or the dialog to show, which may be missing.
 */
class DialogResponse(
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("dialog") val dialog: com.brinetia.brinetia.api.model.liveops.DialogResponse? = null
)
