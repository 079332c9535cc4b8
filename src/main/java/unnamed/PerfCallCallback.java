/*
 * Wraps an HTTP callback so that a network metric is recorded for each call before the outcome
 * reaches the wrapped callback. On failure it takes the URL and method from the call's request
 * when they are present, stamps the start and completion times and logs the metric as an error. On
 * a response it passes the response, the metric, the start time and the elapsed time to a
 * FirebasePerfOkHttpClient helper. Both paths call the delegate last.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

public class PerfCallCallback implements HttpCallback {
    public final NetworkMetricBuilder networkMetric;
    public final long requestStartMicros;
    public final HttpCallback delegate;
    public final com.google.firebase.perf.util.Timer clock;

    public PerfCallCallback(HttpCallback delegate, com.google.firebase.perf.transport.TransportManager transportManager, com.google.firebase.perf.util.Timer clock, long requestStartMicros) {
        this.delegate = delegate;
        this.networkMetric = new NetworkMetricBuilder(transportManager);
        this.requestStartMicros = requestStartMicros;
        this.clock = clock;
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        // The cast expects every call that arrives here to be an HttpCallImpl, and any other type
        // throws ClassCastException.
        HttpRequest request = ((HttpCallImpl) call).request;
        if (request != null) {
            RequestUrl url = request.url;
            if (url != null) {
                this.networkMetric.setUrl(url.toUrl().toString());
            }
            String method = request.method;
            if (method != null) {
                this.networkMetric.setHttpMethod(method);
            }
        }
        this.networkMetric.setRequestStartMicros(this.requestStartMicros);
        // Completion is the clock's elapsed microseconds at the moment the failure is handled.
        this.networkMetric.setResponseCompletedMicros(this.clock.getDurationMicros());
        NetworkMetricLogger.logError(this.networkMetric);
        this.delegate.onFailure(call, iOException);
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
        com.google.firebase.perf.util.Timer clock = this.clock;
        // Elapsed time is read before the helper runs, so its own work is not counted.
        long responseMicros = clock.getDurationMicros();
        FirebasePerfOkHttpClient.a(response, this.networkMetric, this.requestStartMicros, responseMicros);
        this.delegate.onResponse(call, response);
    }
}
