package unnamed

import androidx.compose.foundation.layout.PaddingValues as auc
import androidx.compose.material.ba

@ihh
object PaddingDefaults {
    /**
     * Same ba.c value in first and third slots, zero elsewhere.
     */
    val defaultPadding = auc(ba.c, 0f, ba.c, 0f)
}
