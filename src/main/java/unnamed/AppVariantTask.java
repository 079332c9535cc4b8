package unnamed;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.ApplicationVariant;

import org.gradle.api.DefaultTask;

/**
 * Common superclass for application variant tasks.
 *
 * @param <Variant> the application variant of this task
 * @param <AndroidExtension> the associated Android extension
 */
public abstract class AppVariantTask<
    Variant extends ApplicationVariant,
    AndroidExtension extends AppExtension> extends DefaultTask
{

}
