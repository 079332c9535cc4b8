/*
 * Defines the fixed palette of named Compose colors, grouped into numbered families, that the
 * default light and dark palettes pick from. Each value is an ARGB hex literal, created once when
 * the object is first accessed. It is internal, so only code in this module can reference these
 * entries directly.
 */
package com.brinetia.ui.style

import androidx.compose.ui.graphics.Color

internal object ColorDefinitions {
    val teal01 = Color(0xFF9AFFEF)
    val teal02 = Color(0xFF64F8E1)
    val teal03 = Color(0xFF26F1D2)
    val teal04 = Color(0xFF00CFB5)

    val blue01 = Color(0xFF98CDFE)
    val blue02 = Color(0xFF6BB4FD)
    val blue03 = Color(0xFF2E8DED)
    val blue04 = Color(0xFF1264B0)

    val shade01 = Color(0xFFCCD0FC)
    val shade02 = Color(0xFFA4ACF3)
    val shade03 = Color(0xFF7681E5)
    val shade04 = Color(0xFF3F3FA1)
    val shade05 = Color(0xFF1E0F63)

    val violet01 = Color(0xFFDDC2FF)
    val violet02 = Color(0xFFD1A3FF)
    val violet03 = Color(0xFFB87BE6)
    val violet04 = Color(0xFF9948DA)

    val purple01 = Color(0xFFB9B2FF)
    val purple02 = Color(0xFF9E8EFF)
    val purple03 = Color(0xFF8868FF)
    val purple04 = Color(0xFF5734C8)

    val green01 = Color(0xFFA7EE5E)
    val green02 = Color(0xFF88E22C)
    val green03 = Color(0xFF66CB17)
    val green04 = Color(0xFF4AA810)

    val red01 = Color(0xFFFFB0A5)
    val red02 = Color(0xFFFE7974)
    val red03 = Color(0xFFFB4955)
    val red04 = Color(0xFFDC323D)

    val gold01 = Color(0xFFFFE297)
    val gold02 = Color(0xFFFFD25E)
    val gold03 = Color(0xFFFBBA14)
    val gold04 = Color(0xFFE59C0E)

    /**
     * neutral01 and neutral08 are the two ends the defaults use. Light backgrounds take neutral01
     * with neutral08 text, and the dark palette swaps the two.
     */
    val neutral01 = Color(0xFFFFFFFF)
    val neutral02 = Color(0xFFF2F2FA)
    val neutral03 = Color(0xFFD8D8EC)
    val neutral04 = Color(0xFFB5B5D2)
    val neutral05 = Color(0xFF8384A5)
    val neutral06 = Color(0xFF5A5C81)
    val neutral07 = Color(0xFF343557)
    val neutral08 = Color(0xFF191E37)

    /**
     * All five share neutral08's RGB and differ only in the alpha byte, which rises from 0x14 at
     * shadow01 to 0xB3 at shadow05.
     */
    val shadow01 = Color(0x14191E37)
    val shadow02 = Color(0x1A191E37)
    val shadow03 = Color(0x29191E37)
    val shadow04 = Color(0x40191E37)
    val shadow05 = Color(0xB3191E37)
}
