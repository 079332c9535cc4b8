/*
 * Turns a Play services Status into an exception. Status code 8 yields a DetailedException and any
 * other code a MessageException2, both built from the status's zza() value.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

@KeepForSdk
public class ApiStatusExceptionMapper implements StatusExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        if (status.getStatusCode() == 8) {
            return new DetailedException(status.zza());
        } else {
            return new MessageException2(status.zza());
        }

    }
}
