/*
 * Empty class annotated @Keep so code shrinking retains it despite having no members.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class ConfigHolder
