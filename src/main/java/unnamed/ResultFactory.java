package unnamed;

/**
 * Source of results that also hands out a subscription for each callback.
 */
public interface ResultFactory<T> extends Source<Result<T>> {
    Subscription create(ResultCallback callback);
}
