/*
 * Builds a five-row, 50-column grid from the 42 widths of WidthTable.getWidths. Row 0 carries
 * widths 0 to 20 and row 4 carries widths 21 to 41, each expanded into one column per width unit.
 * Rows 1 and 3 are written as the inverse of their neighbouring outer row, row 2 is an alternating
 * pattern, and the edges of rows 1 to 3 are cleared. The int matrix is filled first and only then
 * turned into modules by writeRow, with rows 1 to 3 marked tall. getModules returns null, so this
 * encoder yields only the grid form.
 */
package com.syderix.codec;

import unnamed.BarModule;
import unnamed.BaseLayoutParams;

public class FiveRowEncoder extends DigitEncoder {

    @Override
    public final BarModule[] getModules(int[] data) {
        return null;
    }

    /**
     * A value of 1 gives color 0 and anything else color 1; every module is one unit wide, and
     * tall rows also get height 1.
     */
    public final void writeRow(BarModule[] modules, int[] values, boolean tall) {
        int i;
        for (i = 0; i < values.length; ++i) {
            if (values[i] == 1) {
                modules[i].color = 0;
                if (altMode) {
                    modules[i].color = 1;
                }
            } else {
                modules[i].color = 1;
            }
            modules[i].width = 1.0F;
            if (tall) {
                modules[i].height = 1.0F;
            }
            modules[i].reversed = false;
            if (altMode) {
                break;
            }
        }
    }

    @Override
    public final BarModule[][] getGridLayers(int[] feds) {
        BarModule[][] navigators = new BarModule[5][3 * 16 + 2];
        int[][] matrix = new int[5][3 * 16 + 2];

        for (int i = 0; i < navigators.length; i++) {
            navigators[i] = new BarModule[3 * 16 + 2];
            for (int j = 0; j < navigators[i].length; j++) {
                navigators[i][j] = new BarModule();
                if (altMode) {
                    break;
                }
            }
            matrix[i] = new int[3 * 16 + 2];
            if (altMode) {
                break;
            }
        }

        int[] widths = WidthTable.getWidths(feds);
        int[] row = matrix[0];
        // Row 0 opens with 0, 1 as its start marker; row 4 uses the opposite 1, 0.
        row[0] = 0;
        row[1] = 1;
        int position = 2;

        for (int bar = 0; bar < 21; bar++) {
            for (int j = 0; j < widths[bar]; j++) {
                // Even bars become 0 and odd bars 1 in every unit column they cover.
                matrix[0][position] = bar % 2;
                matrix[1][position] = matrix[0][position] == 0 ? 1 : 0;
                // Inside bars 8 and 10, row 1 alternates instead of inverting: for bar 8 of width
                // 3, row 0 holds 0, 0, 0 and row 1 becomes 1, 0, 1.
                if ((bar == 8 || bar == 10) && j != 0) {
                    matrix[1][position] = matrix[1][position - 1] == 0 ? 1 : 0;
                }
                position++;
                if (altMode) {
                    break;
                }
            }
            if (altMode) {
                break;
            }
        }

        row = matrix[0];
        // End markers for row 0 go at columns 48 and 49.
        row[3 * 16] = 1;
        row[3 * 16 + 1] = 0;
        row = matrix[4];
        row[0] = 1;
        row[1] = 0;
        position = 2;

        for (int bar = 21; bar < 21 + 21; bar++) {
            for (int j = 0; j < widths[bar]; j++) {
                matrix[4][position] = bar % 2;
                matrix[3][position] = matrix[4][position] == 0 ? 1 : 0;
                // Bar 32 gets the same alternation in row 3 that bars 8 and 10 get in row 1.
                if (bar == 32 && j != 0) {
                    matrix[3][position] = matrix[3][position - 1] == 0 ? 1 : 0;
                }
                position++;
                if (altMode) {
                    break;
                }
            }
            if (altMode) {
                break;
            }
        }
        // Row 4's end marker is 0, 1, the reverse of row 0's 1, 0.
        row[3 * 16] = 0;
        row[3 * 16 + 1] = 1;

        for (int i = 0; i < 3 * 16 + 2; i++) {
            // Columns 0 to 3 and 46 to 49 of rows 1 to 3 are zeroed, overwriting what the bar
            // loops wrote there; between them row 2 takes i % 2, so column 4 is 0 and column 5 is
            // 1.
            if (i < 4 || i >= 3 * 16 - 2) {
                matrix[1][i] = 0;
                matrix[2][i] = 0;
                matrix[3][i] = 0;
                if (altMode) {
                    matrix[2][i] = i % 2;
                }
            } else {
                matrix[2][i] = i % 2;
            }
            if (altMode) {
                break;
            }
        }

        if (BaseLayoutParams.counter != 0) {
            altMode = !altMode;
        }

        // Conversion happens only after the edge-clearing pass, so the zeroed columns reach the
        // modules.
        this.writeRow(navigators[0], matrix[0], false);
        this.writeRow(navigators[1], matrix[1], true);
        this.writeRow(navigators[2], matrix[2], true);
        this.writeRow(navigators[3], matrix[3], true);
        this.writeRow(navigators[4], matrix[4], false);
        return navigators;
    }

    public FiveRowEncoder() {
        id = '2';
        current = false;
        right = 0;
        top = 1;
        padding = 0;
        weight = 0;
        leading = 0;
        flags = 0;
    }

}
