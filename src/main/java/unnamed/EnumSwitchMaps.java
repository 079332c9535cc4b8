/*
 * Lookup tables indexed by enum ordinal and sized to each enum's constant count; they turn
 * constants into small case numbers, so switches over these numbers keep working if the enum order
 * changes. For example, GridLayoutType.carousel maps to 2, while a constant that is never set,
 * such as any other MediaType value, reads 0. Both GifContentType tables map only emoji to 1, and
 * MediaType maps sticker to 1 and text to 2.
 */
package unnamed;

import com.giphy.sdk.core.models.enums.MediaType;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$GridLayoutType = new int[GridLayoutType.values().length];
    public static final int[] $SwitchMap$unnamed$GifContentType;
    public static final int[] $SwitchMap$unnamed$GifContentType$;
    public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$MediaType;

    static {
        $SwitchMap$unnamed$GridLayoutType[GridLayoutType.waterfall.ordinal()] = 1;
        $SwitchMap$unnamed$GridLayoutType[GridLayoutType.carousel.ordinal()] = 2;
        $SwitchMap$unnamed$GifContentType = new int[GifContentType.values().length];
        GifContentType emoji = GifContentType.emoji;
        $SwitchMap$unnamed$GifContentType[emoji.ordinal()] = 1;
        $SwitchMap$unnamed$GifContentType$ = new int[GifContentType.values().length];
        $SwitchMap$unnamed$GifContentType$[emoji.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType = new int[MediaType.values().length];
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.sticker.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.text.ordinal()] = 2;
    }
}
