/*
 * Gradle plugin with an empty apply; loading the class registers it with ClassRegistry.
 */
package unnamed;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public final class GradlePlugin implements Plugin<Project> {
    static {
        ClassRegistry.register(GradlePlugin.class);
    }

    @Override
    public void apply(Project project) {
    }
}
