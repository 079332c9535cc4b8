package unnamed

import androidx.annotation.Keep

/**
 * Model class representing dialog data.
 */
@Keep
data class DialogData(
    val id: String,
    val type: String,
    val title: String,
    val body: String,
    val positiveText: String,
    val negativeText: String?,
    val imageUrl: String?,
    val deepLink: String?,
    val pid: String?,
    val titleIconUrl: String?
)
