/*
 * Assembles a string from alternating literal pieces and argument slots: literals[i] comes before
 * slot i and literals[argCount] closes the string, so literals needs argCount + 1 entries.
 */
package unnamed;

import java.util.Locale;

public final class TemplateFormatter
{

    public TemplateFormatter(String[] literals, int[] argTypes, String[] argFormats, int argCount)
    {
        this.literals = literals;
        this.argTypes = argTypes;
        this.formats = argFormats;
        this.argCount = argCount;
    }

    public final String format(int bandwidth, long segmentNumber, long time, String representationId)
    {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < argCount; i++)
        {
            builder.append(literals[i]);
            int formatSpecifierTokenType = argTypes[i];

            // Types 1 to 4 insert representationId as is, or segmentNumber, bandwidth or time
            // through formats[i]; any other type inserts nothing for that slot.
            if (formatSpecifierTokenType == 1)
            {
                builder.append(representationId);
            } else if (formatSpecifierTokenType == 2)
            {
                // Example: literals {"seg-", ".m4s"}, type 2, format "%05d" and segment 7 give
                // "seg-00007.m4s"; Locale.US keeps the digits ASCII whatever the default locale.
                builder.append(String.format(Locale.US, formats[i], Long.valueOf(segmentNumber)));
            } else if (formatSpecifierTokenType == 3)
            {
                builder.append(String.format(Locale.US, formats[i], Integer.valueOf(bandwidth)));
            } else if (formatSpecifierTokenType == 4)
            {
                builder.append(String.format(Locale.US, formats[i], Long.valueOf(time)));
            }
        }

        builder.append(literals[argCount]);
        return builder.toString();
    }

    public final String[] literals;

    public final int[] argTypes;

    public final String[] formats;

    public final int argCount;

}
