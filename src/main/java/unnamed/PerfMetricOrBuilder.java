/*
 * Read accessors for a performance metric message, with a has and a get method for its gauge,
 * network request and trace metrics.
 */
package unnamed;

public interface PerfMetricOrBuilder extends LiteMessageOrBuilder {
    com.google.firebase.perf.v1.GaugeMetric getGaugeMetric();

    com.google.firebase.perf.v1.NetworkRequestMetric getNetworkRequestMetric();

    boolean hasGaugeMetric();

    boolean hasNetworkRequestMetric();

    com.google.firebase.perf.v1.TraceMetric getTraceMetric();

    boolean hasTraceMetric();
}
