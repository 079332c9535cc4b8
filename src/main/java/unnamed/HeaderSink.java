/*
 * Internal callback contract for receiving a map of headers.
 */
package unnamed;

import java.util.HashMap;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface HeaderSink
{
    void setHeaders(HashMap headers);
}
