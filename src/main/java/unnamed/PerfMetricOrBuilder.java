package unnamed;

public interface PerfMetricOrBuilder extends LiteMessageOrBuilder {
    /**
     * Each has-method reports whether the matching getter's message is present.
     */
    com.google.firebase.perf.v1.g getGauge();

    com.google.firebase.perf.v1.j getSession();

    boolean hasGauge();

    boolean hasSession();

    com.google.firebase.perf.v1.o getApplicationInfo();

    boolean hasApplicationInfo();
}
