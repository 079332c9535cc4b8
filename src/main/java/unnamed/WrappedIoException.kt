/*
 * IOException that keeps the wrapped throwable, which may be null, in its own property rather than
 * as the superclass cause.
 */
package unnamed

import java.io.IOException

class WrappedIoException(val throwable: Throwable?) : IOException()
