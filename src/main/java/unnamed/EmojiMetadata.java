/*
 * Reads one emoji's record from the flat binary table held by a MetadataRepo, picking the record
 * by index within a list in the root table. getBuffer positions a per-thread MetadataBuffer on
 * that record. getCodepointCount and getCodepoint then follow one of its fields to a vector of
 * 4-byte ints, and toString prints the id field and every codepoint in hex.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public class EmojiMetadata {
    public static final ThreadLocal threadLocalBuffer = new ThreadLocal<>();
    public final androidx.emoji2.text.MetadataRepo metadata;
    public final int index;
    public volatile int cachedIndex = 0;

    public EmojiMetadata(androidx.emoji2.text.MetadataRepo rootMetadata, int index) {
        this.metadata = rootMetadata;
        this.index = index;
    }

    public final int getCodepoint(int rawIndex) {
        MetadataBuffer mutableBuffer = getBuffer();
        // A zero field offset is treated as an absent field, which gives 0.
        int o = mutableBuffer.offset(16);
        if (o != 0) {
            ByteBuffer byteBuffer = mutableBuffer.byteBuffer;
            int vectorStart = o + mutableBuffer.bb_pos;
            // The int at vectorStart is a relative jump to the vector, whose length comes first
            // with the elements starting 4 bytes later; rawIndex 2 reads at vector + 12. rawIndex
            // must stay below getCodepointCount().
            return byteBuffer.getInt(rawIndex * 4 + (byteBuffer.getInt(vectorStart) + vectorStart + 4));
        }
        return 0;
    }

    public final int getCodepointCount() {
        MetadataBuffer mutableBuffer = getBuffer();
        int o = mutableBuffer.offset(16);
        if (o != 0) {
            int vectorStart = o + mutableBuffer.bb_pos;
            int vector = mutableBuffer.byteBuffer.getInt(vectorStart) + vectorStart;
            return mutableBuffer.byteBuffer.getInt(vector);
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append(", id:");
        MetadataBuffer mutableBuffer = getBuffer();
        int o = mutableBuffer.offset(4);
        // A missing id prints 0, and each codepoint gets a trailing space.
        stringBuilder.append(Integer.toHexString(o != 0 ? mutableBuffer.byteBuffer.getInt(o + mutableBuffer.bb_pos) : 0));
        stringBuilder.append(", codepoints:");
        int codepointCount = getCodepointCount();
        for (int i = 0; i < codepointCount; i++) {
            stringBuilder.append(Integer.toHexString(getCodepoint(i)));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    // Positions the per-thread buffer on this emoji's entry in the metadata list.
    public final MetadataBuffer getBuffer() {
        ThreadLocal threadLocal = threadLocalBuffer;
        // There is one buffer per thread, re-positioned on every call, so a returned buffer stays
        // valid only until the same thread calls getBuffer again.
        MetadataBuffer buffer = (MetadataBuffer) threadLocal.get();
        if (buffer == null) {
            buffer = new MetadataBuffer();
            threadLocal.set(buffer);
        }
        Table table = this.metadata.a_4;
        int index = this.index;
        int i = table.offset(6);
        // Without the root list, the buffer keeps its previous position.
        if (i != 0) {
            int i2 = i + table.bb_pos;
            int i3 = index * 4 + (table.byteBuffer.getInt(i2) + i2 + 4);
            int i4 = table.byteBuffer.getInt(i3) + i3;
            buffer.init(i4, table.byteBuffer);
        }
        return buffer;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MetadataFlag {
    }
}
