/*
 * Builds two ordinal-indexed tables when the class loads, giving Giphy rendition types and
 * rendition formats small case numbers that start at 1.
 */
package unnamed;

import com.giphy.sdk.core.models.enums.RenditionType;

public final class GiphyTypeMapping
{
    // Ordinal lookup tables for rendition types and rendition formats.
    static
    {
        // Each table is sized to its enum's value count, so unlisted constants stay 0; for example
        // downsized maps to 2, MP4 maps to 2, and any rendition type not listed reads 0.
        int[] renditionTypes = new int[RenditionType.values().length];
        renditionTypes[RenditionType.original.ordinal()] = 1;
        renditionTypes[RenditionType.downsized.ordinal()] = 2;
        renditionTypes[RenditionType.downsizedMedium.ordinal()] = 3;
        renditionTypes[RenditionType.downsizedLarge.ordinal()] = 4;
        renditionTypes[RenditionType.fixedWidth.ordinal()] = 5;
        renditionTypes[RenditionType.fixedWidthDownsampled.ordinal()] = 6;
        renditionTypes[RenditionType.fixedWidthStill.ordinal()] = 7;
        renditionTypes[RenditionType.looping.ordinal()] = 8;
        renditionTypes[RenditionType.fixedHeight.ordinal()] = 9;
        int[] formats = new int[RenditionFormat.values().length];
        formats[RenditionFormat.WEBP.ordinal()] = 1;
        formats[RenditionFormat.MP4.ordinal()] = 2;
        formats[RenditionFormat.GIF.ordinal()] = 3;
    }
}
