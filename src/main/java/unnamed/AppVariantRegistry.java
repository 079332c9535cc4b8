/*
 * Extends AppVariantTask for application variants and calls PluginLogger.forClass with this class
 * once, when the class is initialized.
 */
package unnamed;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.ApplicationVariant;

public class AppVariantRegistry<Variant extends ApplicationVariant, AndroidExtension extends AppExtension> extends AppVariantTask<Variant, AndroidExtension> {
    static {
        PluginLogger.forClass(AppVariantRegistry.class);
    }
}
