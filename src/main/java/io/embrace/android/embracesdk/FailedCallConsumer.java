package io.embrace.android.embracesdk;

import java9.util.function.BiConsumer;

import unnamed.BiConsumers;

/**
 * A {@link BiConsumer} that hands an {@link ApiRequest} and its payload to
 * {@link ApiClientRetryWorker#addFailedCall}. The type selects which payload
 * type is expected.
 */
public final class FailedCallConsumer implements BiConsumer {

    public final int type;
    public final ApiClientRetryWorker worker;

    public FailedCallConsumer(ApiClientRetryWorker worker, int type) {
        this.type = type;
        this.worker = worker;
    }

    @Override
    public void accept(Object apiRequest, Object payload) {
        ApiRequest request = (ApiRequest) apiRequest;
        Object message = payload;
        // the casts only check the payload type expected by this consumer
        switch (type) {
            case 0:
                message = (SessionMessage) payload;
                break;
            case 1:
                message = (EventMessage) payload;
                break;
            default:
                break;
        }
        worker.addFailedCall(request, message);
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumers.andThen(this, after);
    }
}
