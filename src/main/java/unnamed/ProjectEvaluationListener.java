package unnamed;

import org.gradle.api.Project;
import org.gradle.api.ProjectEvaluationListener;
import org.gradle.api.ProjectState;

/**
 * Supertype of ProjectEvaluationCallback, with the members ProjectEvaluationCallback overrides.
 */
public interface ProjectEvaluationListener {
    void beforeEvaluate(Project project);
    void afterEvaluate(Project project, ProjectState state);
}
