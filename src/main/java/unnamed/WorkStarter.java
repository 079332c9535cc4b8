/*
 * Interface that takes a UUID and Data and returns a SettableFuture.
 */
package unnamed;

import java.util.UUID;

public interface WorkStarter {
    androidx.work.impl.utils.futures.SettableFuture enqueue(UUID id, androidx.work.Data work);
}
