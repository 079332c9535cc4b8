/*
 * Rebuilds a ParcelableResult from a safe-parcel stream. It reads field headers until the object's
 * end position, stores fields 1 to 7 into locals and skips any other field id. It then checks that
 * reading stopped at the end and passes all seven values to the constructor. newArray supplies
 * typed arrays of the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int start = SafeParcelReader.validateObjectHeader(in);
        String x = null;
        String y = null;
        String z = null;
        String t = null;
        ParcelHandle handle = null;
        String u = null;
        Bundle bundle = null;
        // Fields may arrive in any order; absent ids leave their local null, and a repeated id
        // overwrites the earlier value.
        while (in.dataPosition() < start) {
            int prefix = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(prefix)) {
                case 1:
                    x = SafeParcelReader.createString(in, prefix);
                    break;
                case 2:
                    y = SafeParcelReader.createString(in, prefix);
                    break;
                case 3:
                    z = SafeParcelReader.createString(in, prefix);
                    break;
                case 4:
                    t = SafeParcelReader.createString(in, prefix);
                    break;
                case 5:
                    handle = SafeParcelReader.createParcelable(in, prefix, ParcelHandle.CREATOR);
                    break;
                case 6:
                    u = SafeParcelReader.createString(in, prefix);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(in, prefix);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(in, prefix);
                    break;
            }
        }
        // Confirms the loop stopped exactly at the end position reported by validateObjectHeader.
        SafeParcelReader.ensureAtEnd(in, start);
        return new ParcelableResult(x, y, z, t, handle, u, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
