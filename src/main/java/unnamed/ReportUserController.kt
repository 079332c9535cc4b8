package unnamed

import android.widget.Toast
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.util.strings.getBasicPlaceholders

/**
 * Supertype of ReportUserCallback, with the members ReportUserCallback overrides.
 */
interface ReportUserController {
    fun onSuccess(response: ApiResponse?): Unit
    fun onFailure(code: Int, errorDomain: String, errorMessage: String): Unit
}
