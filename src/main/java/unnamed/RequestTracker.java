package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks requests and which ones wait for a resume while paused.
 */
public class RequestTracker {
    // Requests are held weakly so that ones no longer referenced elsewhere can be garbage collected.
    public final Set<TrackedRequest> requests =
            Collections.newSetFromMap(new WeakHashMap<TrackedRequest, Boolean>());

    // A set of requests that are queued to be run later. Using this data structure means we avoid duplicate requests.
    public final HashSet<TrackedRequest> pendingRequests = new HashSet<>();

    public boolean isPaused;

    /**
     * Stops tracking the given request and clears it if it was tracked.
     *
     * @return True if the request was null or was removed.
     */
    @SuppressWarnings("UnusedReturnValue")
    public final boolean removeRequest(TrackedRequest request) {
        if (request == null) {
            return true;
        }

        // Removes the request from both sets. The request is cleared only if one of them held it.
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    /** Clears and restarts requests that are neither complete nor cleared. */
    public final void restartRequests() {
        // Iterates a copy of the weak set, which stays open to change while the loop runs.
        for (TrackedRequest request : com.bumptech.glide.util.f.e(requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                // While paused, the request is cleared but not begun. Queuing it keeps it from
                // being lost.
                if (!isPaused) {
                    request.begin();
                } else {
                    // Queued to be started later.
                    pendingRequests.add(request);
                }
            }
        }
    }

    @Override
    public final String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
