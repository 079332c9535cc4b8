/*
 * Two lookup tables from MediaCategory ordinals to switch case numbers, filled once in the static
 * initializer. Both map gif, sticker, text, emoji and recents to 1 through 5. Any other constant
 * keeps the array default 0. Keying by ordinal keeps the case numbers fixed if the enum's
 * constants are reordered.
 */
package unnamed;

public final class GameTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MediaCategory = new int[MediaCategory.values().length];
    public static final int[] $SwitchMap$unnamed$MediaCategory$;

    static {
        MediaCategory gif = MediaCategory.gif;
        $SwitchMap$unnamed$MediaCategory[gif.ordinal()] = 1;
        MediaCategory sticker = MediaCategory.sticker;
        $SwitchMap$unnamed$MediaCategory[sticker.ordinal()] = 2;
        MediaCategory text = MediaCategory.text;
        $SwitchMap$unnamed$MediaCategory[text.ordinal()] = 3;
        MediaCategory emoji = MediaCategory.emoji;
        $SwitchMap$unnamed$MediaCategory[emoji.ordinal()] = 4;
        MediaCategory recents = MediaCategory.recents;
        $SwitchMap$unnamed$MediaCategory[recents.ordinal()] = 5;
        // The second final array has no initializer at its declaration, so it must be allocated
        // here before its entries are set.
        $SwitchMap$unnamed$MediaCategory$ = new int[MediaCategory.values().length];
        $SwitchMap$unnamed$MediaCategory$[gif.ordinal()] = 1;
        $SwitchMap$unnamed$MediaCategory$[sticker.ordinal()] = 2;
        $SwitchMap$unnamed$MediaCategory$[text.ordinal()] = 3;
        $SwitchMap$unnamed$MediaCategory$[emoji.ordinal()] = 4;
        $SwitchMap$unnamed$MediaCategory$[recents.ordinal()] = 5;
    }
}
