/*
 * Builds a three-row, 50-column grid from the 42 widths of WidthTable.getWidths. The top row
 * expands widths 0 to 20 and the bottom row widths 21 to 41, one column per width unit. The middle
 * row is derived from the two finished outer rows, so it must be computed after both of them.
 * writeRow then converts each int row into modules, marking only the middle row tall. getModules
 * returns null, so only the grid form is produced.
 */
package com.syderix.codec;

import unnamed.BarModule;

public class ThreeRowEncoder extends DigitEncoder {

    @Override
    public final BarModule[] getModules(int[] data) {
        return null;
    }

    /**
     * Value 1 gives color 0 and any other value color 1; modules are one unit wide, and tall rows
     * also get height 1.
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
        // Three rows of 50 unit columns: a 2-column start, 46 columns of expanded widths and a
        // 2-column end marker at 48 and 49.
        BarModule[][] modules = new BarModule[3][3 * 16 + 2];
        int[][] matrix = new int[3][3 * 16 + 2];
        for (int i = 0; i < modules.length; i++) {
            modules[i] = new BarModule[3 * 16 + 2];
            for (int j = 0; j < modules[i].length; j++) {
                modules[i][j] = new BarModule();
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
        int i = 0;
        matrix[0][0] = 0;
        matrix[0][1] = 1;
        int position = 2;
        // The top row expands widths 0 to 20. Even bars get value 0, which writeRow turns into
        // colour 1, keeping the single-row parity. The 21 widths total 46, so they reach the end
        // marker at column 48.
        for (i = 0; i < 21; i++) {
            for (int j = 0; j < widths[i]; j++) {
                matrix[0][position++] = i % 2;
                if (altMode) {
                    break;
                }
            }
            if (altMode) {
                break;
            }
        }
        // The top-row end marker is 1, 0, the reverse of its 0, 1 start.
        matrix[0][3 * 16] = 1;
        matrix[0][3 * 16 + 1] = 0;

        // The bottom row opens with 1, 0 and closes with 0, 1, the inverse of the top row's
        // markers.
        matrix[2][0] = 1;
        matrix[2][1] = 0;
        position = 2;
        for (i = 21; i < 21 + 21; i++) {
            for (int j = 0; j < widths[i]; j++) {
                // Bar 21 is odd, so the bottom row's first bar takes value 1 where the top row's
                // first bar takes 0.
                matrix[2][position++] = i % 2;
                if (altMode) {
                    break;
                }
            }
            if (altMode) {
                break;
            }
        }
        matrix[2][3 * 16] = 0;
        matrix[2][3 * 16 + 1] = 1;

        // middle row: inverse of the outer rows where they agree, alternating where they differ
        for (i = 0; i < 3 * 16 + 2; i++) {
            // Columns 0 to 3 and 46 to 49 of the middle row stay 0 and skip the comparison, so i -
            // 1 is at least 3 whenever it is read.
            if (i < 4 || i >= 3 * 16 - 2) {
                matrix[1][i] = 0;
                if (!altMode) {
                    continue;
                }
            }
            // For example, top 1 and bottom 1 give 0; top 0 and bottom 1 after a middle 1 give 0,
            // then 1 at the next differing column.
            if (matrix[0][i] == matrix[2][i]) {
                matrix[1][i] = ((matrix[0][i] == 0) ? 1 : 0);
                if (altMode) {
                    matrix[1][i] = ((matrix[1][i - 1] == 0) ? 1 : 0);
                }
            } else {
                matrix[1][i] = ((matrix[1][i - 1] == 0) ? 1 : 0);
            }
            if (altMode) {
                break;
            }
        }
        // Only the middle row is tall; the outer rows leave height unset.
        writeRow(modules[0], matrix[0], false);
        writeRow(modules[1], matrix[1], true);
        writeRow(modules[2], matrix[2], false);
        return modules;
    }

    public ThreeRowEncoder() {
        id = '1';
        current = false;
        right = 0;
        top = 1;
        padding = 0;
        weight = 0;
        leading = 0;
        flags = 0;
    }

}
