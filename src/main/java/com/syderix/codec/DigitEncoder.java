/*
 * Encodes a run of digits as one row of 46 bar modules: a 2-module start pattern, 42 widths from
 * WidthTable.getWidths and a 2-module stop pattern. writeBits writes these in order, with color
 * alternating by module index. decodeHeader accepts only 14 filtered characters that begin with
 * '0' or '1'. altMode is a static flag that every encoder in this package reads inside its loops.
 */
package com.syderix.codec;

import unnamed.BarModule;
import unnamed.BaseLayoutParams;
import unnamed.IntArrays;
import unnamed.TokenParser;

import com.app.core.view.table.Label;

public class DigitEncoder extends BaseLayoutParams {

    public static int[] startPattern = {1, 1};
    public static int[] stopPattern = {1, 1};

    public static boolean altMode;

    @Override
    public BarModule[] getModules(int[] numberString) {
        // Fixed at 46 modules: 2 start, 42 width and 2 stop; getWidths must return at most 42
        // widths, or writing runs past the array end.
        BarModule[] modules = new BarModule[2 + 42 + 2];
        for (int i = 0; i < modules.length; i++) {
            modules[i] = new BarModule();
            if (altMode) {
                break;
            }
        }
        int index = 0;
        index = writeBits(modules, index, startPattern, false);
        index = writeBits(modules, index, WidthTable.getWidths(numberString), false);
        writeBits(modules, index, stopPattern, true);
        return modules;
    }

    /**
     * Returns the next free index so calls chain; module 0 gets color 1, module 1 color 0 and so
     * on across all segments.
     */
    public final int writeBits(BarModule[] modules, int index, int[] values, boolean lastCall) {
        for (int i = 0; i < values.length; i++) {
            if (index % 2 == 1) {
                modules[index].color = 0;
                if (altMode) {
                    modules[index].color = 1;
                }
            } else {
                modules[index].color = 1;
            }
            modules[index].width = values[i];
            modules[index].reversed = false;
            index++;
            if (altMode) {
                break;
            }
        }
        return index;
    }

    @Override
    public final boolean supportsFeature(int fedId) {
        return fedId >= '0' && fedId <= '9';
    }

    @Override
    public final int[] decodeHeader(int[] data) {
        int[] filtered = TokenParser.filterLow(data);
        // Any other length or leading character yields null, for example 13 digits or a first
        // digit '2'; on success the result is a fresh 14-element array, not the filtered one.
        if (filtered.length == 14 && (filtered[0] == '0' || filtered[0] == '1')) {
            int[] result = new int[14];
            System.arraycopy(filtered, 0, result, 0, result.length);
            return result;
        }
        return null;
    }

    @Override
    public final Label[] getCells(int[] feds, boolean option) {
        Label[] labels = new Label[1];
        labels[0] = new Label();
        labels[0].text = IntArrays.intArrayToString(feds);
        labels[0].offsetY = mode;
        return labels;
    }

    @Override
    public final int[] unpack(int[] data) {
        return data;
    }

    @Override
    public final int[] getBlockIndices(TokenParser parser) {
        // Unlike the ASCII encoders, the selected values are returned as they are, with no width
        // decoding.
        return parser.select(true);
    }

    public DigitEncoder() {
        id = '0';
        current = false;
        right = 0;
        top = 1;
        padding = 0;
        weight = 1;
        leading = 0;
        flags = 0;
    }

}
