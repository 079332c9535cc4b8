/*
 * Implements the configuration error-handler callbacks for ConfigResponse, yet every one of its
 * three methods ends by throwing NullPointerException.
 */
package unnamed

import android.content.Context
import com.brinetia.common.api.configuration.ApiErrorHandler

class ConfigurationCallback: ApiErrorHandler<ConfigResponse> {
    override fun onResult(response: ConfigResponse?) {
        throw NullPointerException()
    }

    override fun mapException(context: Context, e: Throwable?): ApiError<*> = throw NullPointerException()

    override fun reportError(context: Context, errorDomain: String?, errorMessage: String?) {
        throw NullPointerException()
    }
}
