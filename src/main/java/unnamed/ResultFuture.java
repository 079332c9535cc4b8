/*
 * Interface joining Future and ResultSource for the same result type R, adding nothing else.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, ResultSource<R> {
}
