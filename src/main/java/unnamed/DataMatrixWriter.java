/*
 * Turns a non-empty string into a scaled Data Matrix bitmap held in a ConfigValue. encode reads
 * the shape and size hints and feeds the text to HighLevelEncoder.a and SymbolInfo.f. It appends
 * ErrorCorrector codewords, interleaved when symbolInfo.c() exceeds 1, and walks all codewords
 * diagonally into a ModulePlacement grid. It then copies that grid into a ModuleMatrix framed by
 * alternating and solid rows and columns, and draws each set module as a square in a 200 by 200
 * output. Other formats, empty text and a length that does not match the chosen symbol throw
 * IllegalArgumentException.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;

import java.util.EnumMap;

public final class DataMatrixWriter implements Writer2 {
    @Override
    public final ConfigValue encode(String contents, BarcodeFormat format, EnumMap hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format == BarcodeFormat.DATA_MATRIX) {
            ShapeHint shape = ShapeHint.FORCE_NONE;
            SizeLimit minSize = null;
            SizeLimit maxSize = null;
            // hints must be non-null because get is called on it directly; a missing key keeps the
            // FORCE_NONE shape and no size limits.
            ShapeHint requestedShape = (ShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            SizeLimit requestedMinSize = (SizeLimit) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            SizeLimit requestedMaxSize = (SizeLimit) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
            String encoded = HighLevelEncoder.a(contents, shape, minSize, maxSize);
            SymbolInfo symbolInfo = SymbolInfo.f(encoded.length(), shape, minSize, maxSize);
            // The encoded text must exactly fill symbolInfo.a_6 codewords; otherwise control falls
            // through to the IllegalArgumentException after this block.
            if (encoded.length() == symbolInfo.a_6) {
                // Capacity a_6 + b covers the data plus the error codewords; the multi-block
                // branch relies on it when it extends the length to the capacity.
                StringBuilder codewords = new StringBuilder(symbolInfo.a_6 + symbolInfo.b);
                codewords.append(encoded);
                int blockCount = symbolInfo.c();
                // With a single block the error codewords are simply appended after the data.
                if (blockCount == 1) {
                    codewords.append(ErrorCorrector.createCodewords(symbolInfo.b, encoded));
                } else {
                    // Extends the length to a_6 + b with NUL characters so setCharAt below can
                    // write into the error section; without it those writes would throw
                    // StringIndexOutOfBoundsException.
                    codewords.setLength(codewords.capacity());
                    int[] dataSizes = new int[blockCount];
                    int[] errorSizes = new int[blockCount];
                    int[] startPositions = new int[blockCount];
                    for (int block = 0; block < blockCount; block++) {
                        dataSizes[block] = symbolInfo.a(block + 1);
                        errorSizes[block] = symbolInfo.g;
                        startPositions[block] = 0;
                        if (block > 0) {
                            startPositions[block] = startPositions[block - 1] + dataSizes[block];
                        }
                    }
                    // Interleave the error correction codewords of each block.
                    for (int block = 0; block < blockCount; block++) {
                        StringBuilder blockData = new StringBuilder(dataSizes[block]);
                        // Block k takes every blockCount-th data character starting at index k:
                        // with 2 blocks, block 0 gets indices 0, 2, 4 and block 1 gets 1, 3, 5.
                        for (int dataIndex = block; dataIndex < symbolInfo.a_6; dataIndex += blockCount) {
                            blockData.append(encoded.charAt(dataIndex));
                        }
                        String errorCodewords = ErrorCorrector.createCodewords(errorSizes[block], blockData.toString());
                        int charIndex = 0;
                        // Error codewords are spread the same way after the data: with 2 blocks of
                        // 3, block 0 fills offsets a_6 + 0, 2, 4 and block 1 fills a_6 + 1, 3, 5.
                        for (int errorIndex = block; errorIndex < errorSizes[block] * blockCount; errorIndex += blockCount) {
                            codewords.setCharAt(symbolInfo.a_6 + errorIndex, errorCodewords.charAt(charIndex));
                            charIndex++;
                        }
                    }
                }
                String allCodewords = codewords.toString();
                // The grid is sized by the same products later used as dataWidth and dataHeight;
                // below, a negative bits entry is treated as not yet filled.
                ModulePlacement placement = new ModulePlacement(allCodewords, symbolInfo.b() * symbolInfo.c, symbolInfo.e() * symbolInfo.d);
                // Placement starts at row 4, column 0, and pos counts the codewords used so far;
                // each corner case and each free cell in a sweep takes the next one.
                int row = 4;
                int col = 0;
                int pos = 0;
                while (true) {
                    // Special corner patterns.
                    if (row == placement.numRows && col == 0) {
                        // First corner case, reached when the walk hits the row just past the grid
                        // at column 0: three modules go in columns 0 to 2 of the last row and five
                        // in the top-right cells.
                        int cornerRow = placement.numRows - 1;
                        placement.placeModule(cornerRow, 0, pos, 1);
                        placement.placeModule(placement.numRows - 1, 1, pos, 2);
                        placement.placeModule(placement.numRows - 1, 2, pos, 3);
                        int cornerCol = placement.numColumns - 2;
                        placement.placeModule(0, cornerCol, pos, 4);
                        placement.placeModule(0, placement.numColumns - 1, pos, 5);
                        placement.placeModule(1, placement.numColumns - 1, pos, 6);
                        placement.placeModule(2, placement.numColumns - 1, pos, 7);
                        placement.placeModule(3, placement.numColumns - 1, pos, 8);
                        pos++;
                    }
                    // Fires for widths not divisible by 4, e.g. 10 columns; it never coincides
                    // with the next case, whose width % 8 == 4 implies divisibility by 4.
                    if (row == placement.numRows - 2 && col == 0 && placement.numColumns % 4 != 0) {
                        int cornerRow = placement.numRows - 3;
                        placement.placeModule(cornerRow, 0, pos, 1);
                        placement.placeModule(placement.numRows - 2, 0, pos, 2);
                        placement.placeModule(placement.numRows - 1, 0, pos, 3);
                        int cornerCol = placement.numColumns - 4;
                        placement.placeModule(0, cornerCol, pos, 4);
                        placement.placeModule(0, placement.numColumns - 3, pos, 5);
                        placement.placeModule(0, placement.numColumns - 2, pos, 6);
                        placement.placeModule(0, placement.numColumns - 1, pos, 7);
                        placement.placeModule(1, placement.numColumns - 1, pos, 8);
                        pos++;
                    }
                    // Fires for widths such as 12 or 20, where width % 8 == 4.
                    if (row == placement.numRows - 2 && col == 0 && placement.numColumns % 8 == 4) {
                        int cornerRow = placement.numRows - 3;
                        placement.placeModule(cornerRow, 0, pos, 1);
                        placement.placeModule(placement.numRows - 2, 0, pos, 2);
                        placement.placeModule(placement.numRows - 1, 0, pos, 3);
                        int cornerCol = placement.numColumns - 2;
                        placement.placeModule(0, cornerCol, pos, 4);
                        placement.placeModule(0, placement.numColumns - 1, pos, 5);
                        placement.placeModule(1, placement.numColumns - 1, pos, 6);
                        placement.placeModule(2, placement.numColumns - 1, pos, 7);
                        placement.placeModule(3, placement.numColumns - 1, pos, 8);
                        pos++;
                    }
                    // Only for widths divisible by 8, and only once the walk has run four rows
                    // past the bottom at column 2.
                    if (row == placement.numRows + 4 && col == 2 && placement.numColumns % 8 == 0) {
                        int cornerRow = placement.numRows - 1;
                        placement.placeModule(cornerRow, 0, pos, 1);
                        placement.placeModule(placement.numRows - 1, placement.numColumns - 1, pos, 2);
                        int cornerCol = placement.numColumns - 3;
                        placement.placeModule(0, cornerCol, pos, 3);
                        placement.placeModule(0, placement.numColumns - 2, pos, 4);
                        placement.placeModule(0, placement.numColumns - 1, pos, 5);
                        placement.placeModule(1, cornerCol, pos, 6);
                        placement.placeModule(1, placement.numColumns - 2, pos, 7);
                        placement.placeModule(1, placement.numColumns - 1, pos, 8);
                        pos++;
                    }
                    // Sweep upward diagonally.
                    do {
                        // Only cells inside the grid whose bits entry is still negative take a
                        // codeword, so cells already filled by a corner case are skipped without
                        // using up pos.
                        if (row < placement.numRows && col >= 0 && placement.bits[(row * placement.numColumns) + col] >= 0 != true) {
                            placement.placeCodeword(row, col, pos);
                            pos++;
                        }
                        row -= 2;
                        col += 2;
                        if (row < 0) {
                            break;
                        }
                    } while (col < placement.numColumns);
                    // In a grid of at least 10 by 10, the upward sweep from (4,0) visits (2,2) and
                    // (0,4) and stops at (-2,6); the downward sweep starts at (-1,9), which is
                    // skipped, then visits (1,7), (3,5), (5,3) and (7,1).
                    int downRow = row + 1;
                    int downCol = col + 3;
                    // Sweep downward diagonally.
                    while (true) {
                        if (downRow >= 0 && downCol < placement.numColumns && placement.bits[(downRow * placement.numColumns) + downCol] >= 0 != true) {
                            placement.placeCodeword(downRow, downCol, pos);
                            pos++;
                        }
                        downRow += 2;
                        downCol -= 2;
                        if (downRow >= placement.numRows) {
                            break;
                        } else if (downCol < 0) {
                            break;
                        }
                    }
                    // After the downward sweep the next upward start is three rows down and one
                    // column right, so stopping at (9,-1) restarts at (12,0).
                    row = downRow + 3;
                    col = downCol + 1;
                    // The walk ends only when both coordinates have run past the grid.
                    if (row >= placement.numRows && col >= placement.numColumns) {
                        break;
                    }
                }
                // Fill the bottom-right corner if it is still unset.
                if (placement.bits[(placement.numRows - 1) * placement.numColumns + (placement.numColumns - 1)] >= 0 != true) {
                    // If the last cell was never reached, it and the cell diagonally above-left
                    // are set on; the other two cells of that 2x2 corner are not touched here.
                    placement.bits[(placement.numRows - 1) * placement.numColumns + (placement.numColumns - 1)] = 1;
                    placement.bits[(placement.numRows - 2) * placement.numColumns + (placement.numColumns - 2)] = 1;
                }
                int dataWidth = symbolInfo.b() * symbolInfo.c;
                int dataHeight = symbolInfo.e() * symbolInfo.d;
                // The matrix is symbolInfo.d() wide and e() * d + 2 * e() tall, because every band
                // of d data rows gains one alternating row above it and one solid row below it.
                ModuleMatrix matrix = new ModuleMatrix(symbolInfo.d(), symbolInfo.e() * symbolInfo.d + (symbolInfo.e() << 1));
                int matrixY = 0;
                for (int y = 0; y < dataHeight; y++) {
                    // Rows above each band alternate, starting on at x = 0, so x = 0, 2, 4 and so
                    // on are set.
                    if (y % symbolInfo.d == 0) {
                        int patternX = 0;
                        for (int x = 0; x < symbolInfo.d(); x++) {
                            matrix.set(patternX, matrixY, x % 2 == 0);
                            patternX++;
                        }
                        matrixY++;
                    }
                    int matrixX = 0;
                    for (int x = 0; x < dataWidth; x++) {
                        // Each group of c data columns gets a set module on its left and, on its
                        // right, a module that is set only on even data rows.
                        if (x % symbolInfo.c == 0) {
                            matrix.set(matrixX, matrixY, true);
                            matrixX++;
                        }
                        // A data cell is on only when its placement bit is exactly 1.
                        matrix.set(matrixX, matrixY, placement.bits[placement.numColumns * y + x] == 1);
                        matrixX++;
                        if (x % symbolInfo.c == symbolInfo.c - 1) {
                            matrix.set(matrixX, matrixY, y % 2 == 0);
                            matrixX++;
                        }
                    }
                    matrixY++;
                    // The last row of each band of d data rows is followed by a solid row across
                    // the full width.
                    if (y % symbolInfo.d == symbolInfo.d - 1) {
                        int borderX = 0;
                        for (int x = 0; x < symbolInfo.d(); x++) {
                            matrix.set(borderX, matrixY, true);
                            borderX++;
                        }
                        matrixY++;
                    }
                }
                int width = matrix.width;
                int height = matrix.height;
                // Output is at least 200 on each side, and modules are scaled by a whole factor:
                // an 18 by 18 matrix gets multiple = 200 / 18 = 11, filling 198 pixels with 1
                // pixel of padding on each side.
                int outputWidth = Math.max(200, width);
                int outputHeight = Math.max(200, height);
                int multiple = Math.min(outputWidth / width, outputHeight / height);
                int leftPadding = (outputWidth - (width * multiple)) / 2;
                int topPadding = (outputHeight - (height * multiple)) / 2;
                // If either matrix side exceeds 200, the result is exactly matrix-sized with no
                // padding; e.g. 220 by 150 gives multiple = min(220 / 220, 200 / 150) = 1.
                ConfigValue configValue = (200 >= height && 200 >= width) != true ? new ConfigValue(width, height) : new ConfigValue(200, 200);
                if ((200 >= height && 200 >= width) != true) {
                    leftPadding = 0;
                    topPadding = 0;
                }
                // All output bits are zeroed before drawing, so only set modules end up on.
                int bitCount = configValue.bits.length;
                for (int i = 0; i < bitCount; i++) {
                    configValue.bits[i] = 0;
                }
                int outputY = topPadding;
                for (int inputY = 0; inputY < height; inputY++) {
                    int outputX = leftPadding;
                    for (int inputX = 0; inputX < width; inputX++) {
                        // Each set module becomes a multiple-by-multiple square via setRegion; a
                        // clear module leaves its square at 0.
                        if (matrix.get(inputX, inputY) == 1) {
                            configValue.setRegion(outputX, outputY, multiple, multiple);
                        }
                        outputX += multiple;
                    }
                    outputY += multiple;
                }
                return configValue;
            }
            throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
        }
        throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
    }
}
