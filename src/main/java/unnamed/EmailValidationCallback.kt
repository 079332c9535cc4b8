package unnamed

import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.dialog.user.VerifyEmailDialog

/**
 * Reply to a validation email request sent from [VerifyEmailDialog]: the loader is removed either
 * way; on success the dialog closes, onConfirm gets the address ("" for a resend) and the stored
 * user takes the returned email and validation flag.
 */
class EmailValidationCallback(
    private val dialog: VerifyEmailDialog,
    private val newEmail: String
) : BrinetiaHttpResponseHandler() {

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        dialog.removeLoad()
        BrinetiaErrorDialog.createBrinetiaErrorDialog(dialog.context, errorDomain, errorMessage, errCode)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        dialog.removeLoad()
        dialog.dismiss()
        dialog.onConfirm(newEmail)
        JSONParser.parseJSONObject(response.data, "user")?.let { obj ->
            val user = User(obj)
            UserManager.getLocalUser()?.let {
                it.email = user.email
                it.needsEmailValidation = user.needsEmailValidation
                UserManager.setLocalUser(it)
            }
        }
    }
}
