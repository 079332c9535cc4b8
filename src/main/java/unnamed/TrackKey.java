/*
 * Immutable key for a track: an id, two Format values and selection and role flags, with
 * value-based equals and hashCode. The constructor checks its input up front, so equals and
 * hashCode can dereference every field without null checks.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class TrackKey {
    @RoleFlags
    public final int roleFlags;
    @SelectionFlags
    public final int selectionFlags;
    public final Format format;
    public final Format alternateFormat;
    public final String trackId;

    public TrackKey(String trackId, Format format, Format alternateFormat, @SelectionFlags int selectionFlags, @RoleFlags int roleFlags) {
        // At most one of the two flag sets may be non-zero; a null or empty trackId is rejected
        // with IllegalArgumentException.
        Assertions.checkArgument(selectionFlags == 0 || roleFlags == 0);
        if (TextUtils.isEmpty(trackId)) {
            throw new IllegalArgumentException();
        }
        this.trackId = trackId;
        // getClass makes a null format fail here with NullPointerException rather than later.
        format.getClass();
        this.format = format;
        alternateFormat.getClass();
        this.alternateFormat = alternateFormat;
        this.selectionFlags = selectionFlags;
        this.roleFlags = roleFlags;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        TrackKey trackKey = (TrackKey)object;
        // The cheap int fields are compared before the string and Format comparisons.
        if (this.selectionFlags != trackKey.selectionFlags) return false;
        if (this.roleFlags != trackKey.roleFlags) return false;
        if (!this.trackId.equals(trackKey.trackId)) return false;
        if (!this.format.equals(trackKey.format)) return false;
        if (!this.alternateFormat.equals(trackKey.alternateFormat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The flags are folded in first: selectionFlags 1 and roleFlags 0 give 31 * (31 * (527 +
        // 1) + 0) = 507408.
        int n = 31 * (31 * (17 * 31 + this.selectionFlags) + this.roleFlags);
        int combined = StringUtil.combineHash(this.trackId, n, 31);
        return 31 * (this.format.hashCode() + combined) + this.alternateFormat.hashCode();
    }

    /**
     * Source-only TYPE_USE markers for the flag ints; they are dropped from class files and serve
     * only as compile-time documentation.
     */
    @Documented
    @Retention(value = RetentionPolicy.SOURCE)
    @Target(value = ElementType.TYPE_USE)
    public static @interface SelectionFlags {
    }

    @Documented
    @Retention(value = RetentionPolicy.SOURCE)
    @Target(value = ElementType.TYPE_USE)
    public static @interface RoleFlags {
    }

}
