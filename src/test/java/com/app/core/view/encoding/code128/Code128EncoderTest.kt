package com.app.core.view.encoding.code128

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class Code128EncoderTest {

    @Test
    fun lowercaseFIsItsSubsetBValueNotFnc1() {
        // start B, then 'o', 'f', 'f' as Subset B values (char - 32)
        assertArrayEquals(intArrayOf(104, 79, 70, 70), Code128Encoder.encode("off".map { it.code }.toIntArray(), false))
    }
}
