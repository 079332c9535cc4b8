/*
 * Exception with a fixed message pointing to the required initialization call.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class MixlistNotInitializedException : Exception(
    "Did you forget to call 'MixlistInitializer.init(context)' on 'Application.onCreate()'?"
)
