/*
 * Wraps an Apache HttpClient response handler to record Firebase performance network metrics
 * before delegating. On each response it stores the timer's elapsed duration, the status code and,
 * when present, the payload size and content type. It then builds the metric and returns the
 * wrapped handler's result.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class MetricsResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler handler;
    public final com.google.firebase.perf.util.Timer timer;
    public final NetworkMetricBuilder metricBuilder;

    public MetricsResponseHandler(ResponseHandler handler, com.google.firebase.perf.util.Timer timer, NetworkMetricBuilder metricBuilder) {
        this.handler = handler;
        this.timer = timer;
        this.metricBuilder = metricBuilder;
    }

    @Override
    public final T handleResponse(HttpResponse httpResponse) throws IOException {
        this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.getDurationMicros());
        this.metricBuilder.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = HttpResponseReader.getContentLength(httpResponse);
        if (contentLength != null) {
            this.metricBuilder.setResponsePayloadBytes(contentLength);
        }
        String contentType = HttpResponseReader.getContentType(httpResponse);
        if (contentType != null) {
            this.metricBuilder.setResponseContentType(contentType);
        }
        // The metric is built before delegation, so an exception from the wrapped handler leaves
        // it already built.
        this.metricBuilder.build();
        return (T) this.handler.handleResponse(httpResponse);
    }
}
