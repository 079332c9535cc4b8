/*
 * Encodes text as a single row of bar modules. getModules sizes the array from the text length.
 * writeBits then lays out the start pattern, the widths from WidthCodec.encodeWidths and the stop
 * pattern back to back, each call continuing at the index the previous one returned. Color
 * alternates by absolute module index, so the parity runs unbroken across all three segments. The
 * other overrides accept codes 0 to 127, pass data through or to TokenParser and WidthCodec, and
 * give a single text label.
 */
package com.syderix.codec;

import unnamed.BarModule;
import unnamed.BaseLayoutParams;
import unnamed.IntArrays;
import unnamed.TokenParser;

import com.app.core.view.table.Label;

public class AsciiEncoder extends BaseLayoutParams {

    public static int[] startPattern = {1, 1};
    public static int[] stopPattern = {1, 1};

    @Override
    public final BarModule[] getModules(int[] text) {
        // For n characters the size is (n + 2) / 2 * 5 + (n + 1) * 8, plus 2 start and 2 stop
        // modules; for n = 3 that is 10 + 32 + 4 = 46.
        BarModule[] modules = new BarModule[(text.length + 1 + 1) / 2 * 5 + (text.length + 1) * 8 + 2 + 2];

        for (int i = 0; i < modules.length; ++i) {
            modules[i] = new BarModule();
            if (DigitEncoder.altMode) {
                break;
            }
        }

        int index = 0;
        index = this.writeBits(modules, index, startPattern, false);
        index = this.writeBits(modules, index, WidthCodec.encodeWidths(text), false);
        this.writeBits(modules, index, stopPattern, true);
        return modules;
    }

    /**
     * Even indices get color 1 and odd indices color 0, so a segment's colors depend only on where
     * it lands; returns the index after the last module written.
     */
    public final int writeBits(BarModule[] modules, int index, int[] values, boolean lastCall) {
        for (int i = 0; i < values.length; ++i) {
            if (index % 2 == 1) {
                modules[index].color = 0;
                if (DigitEncoder.altMode) {
                    modules[index].color = 1;
                }
            } else {
                modules[index].color = 1;
            }

            modules[index].width = values[i];
            modules[index].reversed = false;
            ++index;
            if (DigitEncoder.altMode) {
                break;
            }
        }

        return index;
    }

    @Override
    public final boolean supportsFeature(int code) {
        // Accepts 0 through 127, the 7-bit ASCII range.
        return code >= 0 && code <= 127;
    }

    @Override
    public final int[] decodeHeader(int[] data) {
        return TokenParser.filterLow(data);
    }

    @Override
    public final Label[] getCells(int[] data, boolean option) {
        Label[] labels = new Label[1];
        labels[0] = new Label();
        labels[0].text = IntArrays.intArrayToString(data);
        labels[0].offsetY = mode;
        return labels;
    }

    @Override
    public final int[] unpack(int[] data) {
        return data;
    }

    @Override
    public final int[] getBlockIndices(TokenParser parser) {
        return WidthCodec.decodeWidths(parser.select(true));
    }

    public AsciiEncoder() {
        id = '4';
        current = false;
        right = 0;
        top = 1;
        padding = 0;
        weight = 1;
        leading = 0;
        flags = 0;
    }
}
