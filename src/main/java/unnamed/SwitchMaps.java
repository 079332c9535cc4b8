/*
 * Maps enum ordinals to small case numbers for switch statements. Each array is sized to its
 * enum's value count and filled once, when the class loads. A switch reads table[value.ordinal()]
 * and branches on the number. Handled constants get 1 or 2, and every other constant stays 0.
 */
package unnamed;

public final class SwitchMaps {
	/**
	 * Sized from values().length, so every constant of the enum has a slot, which holds 0 unless
	 * assigned below.
	 */
	public static final int[] $SwitchMap$unnamed$GridLayoutStyle = new int[GridLayoutStyle.values().length];
	public static final int[] $SwitchMap$unnamed$GridLayoutStyle$;
	public static final int[] $SwitchMap$com$giphy$sdk$ui$views$u$c;
	public static final int[] $SwitchMap$unnamed$MediaCategory;
	public static final int[] $SwitchMap$unnamed$MediaCategory$;
	public static final int[] $SwitchMap$unnamed$MediaCategory$$;
	public static final int[] $SwitchMap$unnamed$MediaCategory$$$;

	static {
		GridLayoutStyle carousel = GridLayoutStyle.carousel;
		$SwitchMap$unnamed$GridLayoutStyle[carousel.ordinal()] = 1;
		GridLayoutStyle waterfall = GridLayoutStyle.waterfall;
		$SwitchMap$unnamed$GridLayoutStyle[waterfall.ordinal()] = 2;
		// Same enum, opposite order: here waterfall is 1 and carousel is 2.
		$SwitchMap$unnamed$GridLayoutStyle$ = new int[GridLayoutStyle.values().length];
		$SwitchMap$unnamed$GridLayoutStyle$[waterfall.ordinal()] = 1;
		$SwitchMap$unnamed$GridLayoutStyle$[carousel.ordinal()] = 2;
		// Maps create to 1 and search to 2; all other constants of that enum map to 0.
		$SwitchMap$com$giphy$sdk$ui$views$u$c = new int[com.giphy.sdk.ui.views.u.c.values().length];
		$SwitchMap$com$giphy$sdk$ui$views$u$c[com.giphy.sdk.ui.views.u.c.create.ordinal()] = 1;
		$SwitchMap$com$giphy$sdk$ui$views$u$c[com.giphy.sdk.ui.views.u.c.search.ordinal()] = 2;
		$SwitchMap$unnamed$MediaCategory = new int[MediaCategory.values().length];
		MediaCategory emoji = MediaCategory.emoji;
		$SwitchMap$unnamed$MediaCategory[emoji.ordinal()] = 1;
		MediaCategory recents = MediaCategory.recents;
		$SwitchMap$unnamed$MediaCategory[recents.ordinal()] = 2;
		// Repeats the emoji and recents numbering of the table above, but as a separate array.
		$SwitchMap$unnamed$MediaCategory$ = new int[MediaCategory.values().length];
		$SwitchMap$unnamed$MediaCategory$[emoji.ordinal()] = 1;
		$SwitchMap$unnamed$MediaCategory$[recents.ordinal()] = 2;
		// The last two tables cover sticker and text instead, both numbering them 1 and 2 in the
		// same order.
		$SwitchMap$unnamed$MediaCategory$$ = new int[MediaCategory.values().length];
		MediaCategory sticker = MediaCategory.sticker;
		$SwitchMap$unnamed$MediaCategory$$[sticker.ordinal()] = 1;
		MediaCategory text = MediaCategory.text;
		$SwitchMap$unnamed$MediaCategory$$[text.ordinal()] = 2;
		$SwitchMap$unnamed$MediaCategory$$$ = new int[MediaCategory.values().length];
		$SwitchMap$unnamed$MediaCategory$$$[sticker.ordinal()] = 1;
		$SwitchMap$unnamed$MediaCategory$$$[text.ordinal()] = 2;
	}
}
