/*
 * Listener for Gradle dependency resolution whose before-resolve and after-resolve callbacks both
 * return without acting. Loading the class also passes it to Logs.forClass.
 */
package unnamed;

import java.util.regex.Pattern;

import org.gradle.api.artifacts.DependencyResolutionListener;
import org.gradle.api.artifacts.ResolvableDependencies;

public class VersionPatterns implements DependencyResolutionListener {
    static {
        Logs.forClass(VersionPatterns.class);
        Pattern.compile("^(([0-2](\\..*)?)|(3\\.[0-2](\\..*)?))$");
        Pattern.compile("^(([0-1](\\..*)?)|(2\\.0(\\..*)?))$");
    }

    @Override
    public void beforeResolve(ResolvableDependencies dependencies) {
    }

    @Override
    public void afterResolve(ResolvableDependencies dependencies) {
    }
}
