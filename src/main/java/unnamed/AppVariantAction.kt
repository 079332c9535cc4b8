/*
 * A Gradle Action over Android application variants; its execute does nothing with the variant it
 * is given.
 */
package unnamed

import com.android.build.gradle.AppExtension
import com.android.build.gradle.api.ApplicationVariant
import org.gradle.api.Action

internal class AppVariantAction<Variant : ApplicationVariant, AndroidExtension : AppExtension> :
    Action<Variant> {
    override fun execute(variant: Variant) {
    }
}
