/*
 * Extracts encoder delay and padding from iTunSMPB text into two fields that stay -1 until a parse
 * succeeds. parseMetadata walks the metadata entries in order and passes the text of matching
 * frames to parseItunSmpb, stopping at the first one that parses.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoHolder {
    /**
     * The first hex field is skipped and groups 1 and 2 are the next two 8-digit fields, so "
     * 00000000 00000840 000001CA" gives delay 2112 and padding 458.
     */
    public static final Pattern ITUNES_SMPB_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderPadding = -1;
    public int encoderDelay = -1;

    public final boolean parseItunSmpb(String data) {
        Matcher matcher = ITUNES_SMPB_PATTERN.matcher(data);
        if (matcher.find()) {
            try {
                String delayText = matcher.group(1);
                int sdkInt = Util.SDK_INT;
                // An 8-digit value above 7FFFFFFF overflows int and throws NumberFormatException,
                // which makes the method return false.
                int delay = Integer.parseInt(delayText, 16);
                int padding = Integer.parseInt(matcher.group(2), 16);
                // When both values are zero the fields keep their previous values.
                if (delay > 0 || padding > 0) {
                    this.encoderDelay = delay;
                    this.encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    public final void parseMetadata(com.google.android.exoplayer2.metadata.a metadata) 
    {
        for (int i = 0;; i++) 
        {
            com.google.android.exoplayer2.metadata.a.b[] entries = metadata.a;
            if (i >= entries.length) return;
            com.google.android.exoplayer2.metadata.a.b entry = entries[i];
            if (entry instanceof com.google.android.exoplayer2.metadata.id3.e) 
            {
                com.google.android.exoplayer2.metadata.id3.e frame = (com.google.android.exoplayer2.metadata.id3.e) entry;
                if ("iTunSMPB".equals(frame.c) && parseItunSmpb(frame.d)) return;
            } 
            else if (entry instanceof com.google.android.exoplayer2.metadata.id3.h) 
            {
                com.google.android.exoplayer2.metadata.id3.h frame = (com.google.android.exoplayer2.metadata.id3.h) entry;
                if ("com.apple.iTunes".equals(frame.b) && "iTunSMPB".equals(frame.c) && parseItunSmpb(frame.d)) break;
            }
        }
    }
}
