/*
 * Lays out encoded text as a stacked grid. WidthCodec.encodeWidths turns the data into widths,
 * which are split into groups of groupLength, one group per data row. Data rows sit at every
 * fourth grid row, with three separator rows between neighbours. While a data row is expanded, the
 * separator rows directly above and below it receive its inverse; a second pass finishes the
 * separators with cleared edges, an alternating middle row and gaps under the last row's padding.
 * fillRow turns each row into modules once its values are final, and getModules returns null.
 */
package com.syderix.codec;

import unnamed.BarModule;
import unnamed.BaseLayoutParams;
import unnamed.IntArrays;
import unnamed.TokenParser;

import com.app.core.view.table.Label;

public class MatrixEncoder extends BaseLayoutParams {

    /**
     * Characters per data row; the constructor sets 2, and both the row count and the row width
     * derive from it.
     */
    public int groupWidth;

    @Override
    public final BarModule[][] getGridLayers(int[] feds) {
        // Rows = ceil((n + 1) / groupWidth). With groupWidth 2, n = 3 gives 2 full rows and n = 2
        // gives 1 plus 1 for the remainder; null or empty data gives 0 and a null result.
        int rows = (feds != null && feds.length != 0) ? (feds.length + 1) / groupWidth + ((feds.length + 1) % groupWidth != 0 ? 1 : 0) : 0;
        if (rows == 0) {
            return null;
        }
        // For groupWidth 2 a row is 4 + 49 = 53 columns; the grid holds rows * 4 - 3 rows, so 5
        // for two data rows.
        int rowWidth = (4 + (groupWidth / 2) * 49);
        BarModule[][] modules = new BarModule[rows * 4 - 3][rowWidth];
        int[][] matrix = new int[rows * 4 - 3][rowWidth];

        for (int i = 0; i < modules.length; i++) {
            modules[i] = new BarModule[rowWidth];
            for (int j = 0; j < modules[i].length; j++) {
                modules[i][j] = new BarModule();
                if (DigitEncoder.altMode) {
                    break;
                }
            }
            matrix[i] = new int[rowWidth];
            if (DigitEncoder.altMode) {
                break;
            }
        }

        // Widths per data row are 5 for each character pair plus 8 per character, 21 for
        // groupWidth 2; data row i reads widths i * groupLength up to (i + 1) * groupLength - 1.
        int groupLength = (groupWidth / 2) * 5 + groupWidth * 8;
        int[] widths = WidthCodec.encodeWidths(feds);
        for (int i = 0; i < rows; i++) {
            boolean reversed = false;
            // Only when groupWidth is a multiple of 4 do odd rows run right to left; a short last
            // row is always written left to right.
            if (groupWidth % 4 == 0) {
                reversed = i % 2 != 0;
            }

            boolean partial = i == rows - 1 && ((feds.length + 1) % groupWidth != 0);
            if (partial) {
                reversed = false;
            }

            // Data row i sits at grid row i * 4; even rows start with 0, 1 and odd rows with 1, 0.
            int[] row = matrix[0 + i * 4];
            row[0] = i % 2 == 0 ? 0 : 1;
            row[1] = i % 2 == 0 ? 1 : 0;
            int position = 2;
            // A short last row starts with 0, 0, 1 instead, shifting its bars one column to the
            // right.
            if (partial) {
                row[0] = row[1] = 0;
                row[2] = 1;
                position = 3;
            }

            for (int j = 0; j < groupLength; j++) {
                int bar = j + i * groupLength;
                // Widths past the end of the encoded data are skipped, which leaves a short last
                // row short.
                if (bar < widths.length) {
                    for (int k = 0; k < widths[bar]; ++k) {
                        // next holds the unmirrored position, so mirroring for one unit does not
                        // disturb the left-to-right count that position = next restores.
                        int next = position + 1;
                        // reversed rows are written mirrored from the right edge
                        if (reversed) {
                            position = rowWidth - 1 - position;
                        }

                        // The value is the parity of the bar within its row's group, not of the
                        // global bar index.
                        row[position] = j % 2;
                        if (i != rows - 1) {
                            matrix[0 + i * 4 + 1][position] = row[position] == 0 ? 1 : 0;
                        }

                        if (i != 0) {
                            matrix[0 + i * 4 - 1][position] = row[position] == 0 ? 1 : 0;
                        }

                        // neighbor is the column written just before this one, which lies to the
                        // right when the row is mirrored.
                        int neighbor = reversed ? position + 1 : position - 1;
                        // At bars 8, 10 and 32 of each 42-width block, the separator rows
                        // alternate column by column instead of inverting the data row.
                        if (bar % 42 == 8 || bar % 42 == 10 || bar % 42 == 32) {
                            if (i != rows - 1) {
                                matrix[0 + i * 4 + 1][position] = matrix[0 + i * 4 + 1][neighbor] == 0 ? 1 : 0;
                            }

                            if (i != 0) {
                                matrix[0 + i * 4 - 1][position] = matrix[0 + i * 4 - 1][neighbor] == 0 ? 1 : 0;
                            }
                        }

                        position = next;
                        if (DigitEncoder.altMode) {
                            break;
                        }
                    }
                }
                if (DigitEncoder.altMode) {
                    break;
                }
            }

            // The end marker follows the last unit at the unmirrored position: 0, 1 on even rows
            // and 1, 0 on odd ones.
            row[position] = i % 2 == 0 ? 0 : 1;
            row[position + 1] = i % 2 == 0 ? 1 : 0;

            if (i == rows - 1) {
                for (int j = position + 2; j < rowWidth; ++j) {
                    // Value 2 marks padding after the last row's end marker; fillRow turns it into
                    // color 1, and the separator pass uses it to cut gaps.
                    matrix[0 + i * 4][j] = 2;
                    if (DigitEncoder.altMode) {
                        break;
                    }
                }
            }

            fillRow(modules[0 + i * 4], 0, matrix[0 + i * 4], false);
            if (DigitEncoder.altMode) {
                break;
            }
        }

        for (int j = 0; j < rows - 1; j++) {
            for (int k = 0; k < rowWidth; k++) {
                // Within four columns of either edge, all three separator rows are zeroed and the
                // loop moves on, so k is at least 4 below this point and k - l never drops below
                // 1.
                if (k < 4 || k >= rowWidth - 4) {
                    matrix[0 + j * 4 + 1][k] = 0;
                    matrix[0 + j * 4 + 2][k] = 0;
                    matrix[0 + j * 4 + 3][k] = 0;
                    if (!DigitEncoder.altMode) {
                        continue;
                    }
                }

                // The middle separator row alternates 0, 1 by column parity.
                matrix[0 + j * 4 + 2][k] = k % 2 == 0 ? 0 : 1;
                // Under padding in the next data row, row j * 4 + 3 is cleared at k and at the
                // three columns to its left.
                if (matrix[0 + j * 4 + 4][k] == 2) {
                    for (int l = 0; l < 4; l++) {
                        matrix[0 + j * 4 + 3][k - l] = 0;
                        if (DigitEncoder.altMode) {
                            break;
                        }
                    }
                }
                if (DigitEncoder.altMode) {
                    break;
                }
            }

            fillRow(modules[0 + j * 4 + 1], 0, matrix[0 + j * 4 + 1], true);
            fillRow(modules[0 + j * 4 + 2], 0, matrix[0 + j * 4 + 2], true);
            fillRow(modules[0 + j * 4 + 3], 0, matrix[0 + j * 4 + 3], true);
            if (DigitEncoder.altMode) {
                return modules;
            }
        }

        return modules;
    }

    @Override
    public final BarModule[] getModules(int[] data) {
        return null;
    }

    /**
     * Writes values from module 0 and returns the count written; 1 gives color 0, while 0 and the
     * padding value 2 give color 1.
     */
    public final int fillRow(BarModule[] modules, int start, int[] values, boolean tall) {
        int index = 0;

        for (int i = 0; i < values.length; ++i) {
            if (values[i] == 1) {
                modules[index].color = 0;
                if (DigitEncoder.altMode) {
                    modules[index].color = 1;
                }
            } else {
                modules[index].color = 1;
            }

            modules[index].width = 1.0F;
            BarModule module = modules[index];
            if (tall) {
                module.height = 1.0F;
            }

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
        // Accepts codes 0 through 127.
        return code >= 0 && code <= 127;
    }

    @Override
    public final int[] decodeHeader(int[] data) {
        return TokenParser.filterLow(data);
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
        return WidthCodec.decodeWidths(parser.select(true));
    }

    public MatrixEncoder() {
        groupWidth = 2;
        id = '5';
        current = false;
        right = 0;
        top = 1;
        padding = 0;
        weight = 1;
        leading = 0;
        flags = 0;
    }

}
