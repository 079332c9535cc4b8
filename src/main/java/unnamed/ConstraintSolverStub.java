/*
 * Extends a ConstraintLayout core class, passing null to its constructor.
 */
package unnamed;

public class ConstraintSolverStub extends androidx.constraintlayout.core.b {

    protected ConstraintSolverStub() {
        super(null);
    }
}
