package unnamed;

/**
 * This contains the metrics that the solver produces
 */
public class SolverMetrics {
    @Override
    public final String	toString() {
        String result = "\n*** Metrics ***\n";
        result += "measures: 0\n";
        result += "measuresWrap: 0\n";
        result += "measuresWrapInfeasible: 0\n";
        result += "determineGroups: 0\n";
        result += "infeasibleDetermineGroups: 0\n";
        result += "graphOptimizer: 0\n";
        result += "widgets: 0\n";
        result += "graphSolved: 0\n";
        result += "linearSolved: 0\n";
        return result;
    }
}
