package unnamed;

import org.gradle.api.Project;
import org.gradle.api.ProjectEvaluationListener;
import org.gradle.api.ProjectState;

/**
 * Gradle project evaluation listener whose before and after callbacks both do nothing.
 */
public final class ProjectEvaluationCallback implements ProjectEvaluationListener {

	@Override
	public void beforeEvaluate(Project project) {
	}

	@Override
	public void afterEvaluate(Project project, ProjectState state) {
	}

}
