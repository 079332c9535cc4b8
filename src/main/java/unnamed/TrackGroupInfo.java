/*
 * Describes a group of tracks: length gives the entry count, per-index methods return each entry's
 * Format and support levels, indexOf maps a Format back to its index, and TypeUseAnnotation is a
 * type-use marker kept only in source.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface TrackGroupInfo {
    int getAdaptiveSupport(int index);

    Format getTrackGroup(int index);

    int getFormatSupport(int index);

    int length();

    TrackGroupData getTrackInfo();

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE_USE})

    public @interface TypeUseAnnotation {
    }

    int indexOf(Format format);
}
