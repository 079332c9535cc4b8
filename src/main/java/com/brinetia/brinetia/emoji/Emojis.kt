package com.brinetia.brinetia.emoji

/**
 * The emoji of the picker's eight pages (0 people, 1 animals, 2 food, 3 activity, 4 travel,
 * 5 objects, 6 symbols, 7 flags, as the pager's tab icons), taken from the Unicode emoji blocks,
 * and the test for a message made only of emoji.
 */
object Emojis {
    private val pages: List<List<IntRange>> = listOf(
        listOf(0x1F600..0x1F64F, 0x1F466..0x1F469, 0x1F476..0x1F478),
        listOf(0x1F400..0x1F43E, 0x1F330..0x1F344),
        listOf(0x1F345..0x1F37F),
        listOf(0x1F380..0x1F3CA),
        listOf(0x1F680..0x1F6C5, 0x1F3E0..0x1F3F0),
        listOf(0x1F4A1..0x1F4FC, 0x1F526..0x1F53D),
        listOf(0x1F493..0x1F49F, 0x2648..0x2653)
    )
    private val flagCountries = listOf(
        "US", "GB", "CA", "AU", "DE", "FR", "ES", "IT", "JP", "KR", "CN", "IN", "BR", "MX", "RU", "NL", "SE", "PH"
    )

    fun getEmojiList(type: Int): List<String> {
        if (type >= pages.size) {
            // Two regional indicator letters make one flag.
            return flagCountries.map { code -> code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("") }
        }
        return pages[type.coerceAtLeast(0)].flatMap { range -> range.map { String(Character.toChars(it)) } }
    }

    /**
     * True for a non-empty text whose code points are all emoji, skin tones, joiners or variation
     * selectors.
     */
    fun isEmoji(text: String?): Boolean {
        val trimmed = text?.trim() ?: return false
        if (trimmed.isEmpty()) return false
        return trimmed.codePoints().allMatch { cp ->
            cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2300..0x23FF ||
                cp == 0x200D || cp in 0xFE00..0xFE0F || cp in 0xE0020..0xE007F
        }
    }
}
