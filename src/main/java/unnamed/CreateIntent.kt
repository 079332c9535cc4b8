package unnamed

import android.content.Context
import android.content.Intent

/** An intent from this context that starts the given activity class. */
fun Context.createIntent(activityClass: Class<*>): Intent = Intent(this, activityClass)
