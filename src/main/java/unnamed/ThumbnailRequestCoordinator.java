/*
 * State for two load requests is kept under one caller-supplied lock, with one state field per
 * request. Every permission check and every outcome is also passed to the optional parent, so all
 * coordinators up the chain must agree before a request may set a result or notify. fullRequest
 * and thumbnailRequest are not assigned in this class and must be set before begin, clear, pause
 * or any callback runs.
 */
package unnamed;

/**
 * A {@link LoadCoordinator} that runs a primary {@link LoadRequest} and starts a second one once the
 * primary request has failed.
 */
public final class ThumbnailRequestCoordinator implements LoadCoordinator, LoadRequest {
  public final LoadCoordinator parent;
  /**
   * Every access to state goes through this object, so coordinators given the same lock serialize
   * with each other.
   */
  public final Object lock;
  /**
   * Both request fields are volatile, and isEquivalentTo reads them without the lock; every other
   * access holds it.
   */
  public volatile LoadRequest fullRequest;
  public volatile LoadRequest thumbnailRequest;
  public LoadCoordinator.State fullState;
  /**
   * Both states start as CLEARED through a chained assignment that sets fullState first and then
   * thumbState.
   */
  public LoadCoordinator.State thumbState = fullState = LoadCoordinator.State.CLEARED;

  public ThumbnailRequestCoordinator(Object lock, LoadCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  @Override
  public final LoadCoordinator getRoot() {
    synchronized (lock) {
      // Walks up the parent chain; a coordinator with no parent is its own root.
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public final boolean canSetResult(LoadRequest other) {
    boolean ret;
    synchronized (lock) {
      // The parent must agree first. Before the primary fails, only the primary may set a result;
      // afterwards only the second request may.
      ret = (parent == null || parent.canSetResult(this))
          && (fullState != LoadCoordinator.State.FAILED ? other.equals(fullRequest)
              : other.equals(thumbnailRequest));
    }
    return ret;
  }

  @Override
  public final void onFailed(LoadRequest request) {
    synchronized (lock) {
      if (!request.equals(thumbnailRequest)) {
        // The primary request failed, so the second request is started.
        fullState = LoadCoordinator.State.FAILED;
        // The guard keeps a repeated primary failure from calling begin on the second request
        // twice.
        if (thumbState != LoadCoordinator.State.RUNNING) {
          thumbState = LoadCoordinator.State.RUNNING;
          thumbnailRequest.begin();
        }
        return;
      }
      // Only a failure of the second request is passed upward; a primary failure stays inside this
      // coordinator while the second request runs.
      thumbState = LoadCoordinator.State.FAILED;
      if (parent != null) {
        parent.onFailed(this);
      }
    }
  }

  @Override
  public final boolean hasResult() {
    synchronized (lock) {
      // A result held by either request counts, whatever the recorded states are.
      return fullRequest.hasResult() || thumbnailRequest.hasResult();
    }
  }

  @Override
  public final void onSuccess(LoadRequest request) {
    synchronized (lock) {
      // A request that matches neither field changes no state but is still passed to the parent as
      // this coordinator's success.
      if (request.equals(fullRequest)) {
        fullState = LoadCoordinator.State.SUCCESS;
      } else if (request.equals(thumbnailRequest)) {
        thumbState = LoadCoordinator.State.SUCCESS;
      }
      if (parent != null) {
        parent.onSuccess(this);
      }
    }
  }

  @Override
  public final void clear() {
    // The primary is always cleared; the second request is cleared only if it ever left CLEARED,
    // so one that never started is left alone.
    synchronized (lock) {
      fullState = LoadCoordinator.State.CLEARED;
      fullRequest.clear();
      if (thumbState != LoadCoordinator.State.CLEARED) {
        thumbState = LoadCoordinator.State.CLEARED;
        thumbnailRequest.clear();
      }
    }
  }

  @Override
  public final boolean canNotifyCleared(LoadRequest request) {
    synchronized (lock) {
      // Only the primary may report a clear; the second request is refused even after it has taken
      // over.
      return (parent == null || parent.canNotifyCleared(this)) && request.equals(fullRequest);
    }
  }

  @Override
  public final void begin() {
    synchronized (lock) {
      // begin does nothing while RUNNING; from any other state, including SUCCESS or FAILED, the
      // primary is started again.
      if (fullState != LoadCoordinator.State.RUNNING) {
        fullState = LoadCoordinator.State.RUNNING;
        fullRequest.begin();
      }
    }
  }

  @Override
  public final boolean isEquivalentTo(LoadRequest other) {
    // Compares the two requests one by one without the lock; any other LoadRequest type is never
    // equivalent.
    if (other instanceof ThumbnailRequestCoordinator) {
      ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
      return fullRequest.isEquivalentTo(that.fullRequest)
          && thumbnailRequest.isEquivalentTo(that.thumbnailRequest);
    }
    return false;
  }

  @Override
  public final boolean canNotifyStatusChanged(LoadRequest request) {
    synchronized (lock) {
      // Before the primary fails, only the primary may notify; afterwards only the second request
      // may, and only once it is SUCCESS or FAILED.
      return (parent == null || parent.canNotifyStatusChanged(this))
          && (fullState != LoadCoordinator.State.FAILED ? request.equals(fullRequest)
              : request.equals(thumbnailRequest)
                  && (thumbState == LoadCoordinator.State.SUCCESS || thumbState == LoadCoordinator.State.FAILED));
    }
  }

  @Override
  public final boolean isComplete() {
    synchronized (lock) {
      // Complete once either request succeeds, e.g. a failed primary followed by a successful
      // second request.
      return fullState == LoadCoordinator.State.SUCCESS || thumbState == LoadCoordinator.State.SUCCESS;
    }
  }

  @Override
  public final boolean isRunning() {
    synchronized (lock) {
      // Running if either request runs, whereas isCleared below needs both requests to be CLEARED.
      return fullState == LoadCoordinator.State.RUNNING || thumbState == LoadCoordinator.State.RUNNING;
    }
  }

  @Override
  public final boolean isCleared() {
    synchronized (lock) {
      return fullState == LoadCoordinator.State.CLEARED && thumbState == LoadCoordinator.State.CLEARED;
    }
  }

  @Override
  public final void pause() {
    synchronized (lock) {
      // Each request is paused only while RUNNING, so finished or cleared requests keep their
      // states.
      if (fullState == LoadCoordinator.State.RUNNING) {
        fullState = LoadCoordinator.State.PAUSED;
        fullRequest.pause();
      }
      if (thumbState == LoadCoordinator.State.RUNNING) {
        thumbState = LoadCoordinator.State.PAUSED;
        thumbnailRequest.pause();
      }
    }
  }
}
