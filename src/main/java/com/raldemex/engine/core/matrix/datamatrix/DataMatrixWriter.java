/*
 * Turns input characters into a Data Matrix style symbol in three stages that share the instance
 * field sizeIndex. encodeText converts the parser's characters into data codewords in one of six
 * character modes, or switches between them by look-ahead when mode is 0. codewords chooses a
 * symbol size that holds those codewords, pads the remaining capacity, and adds error-correction
 * codewords, interleaving them when the size uses several blocks. matrix then builds the module
 * grid for the size that codewords left in sizeIndex, so codewords must run first for the same
 * data.
 */
package com.raldemex.engine.core.matrix.datamatrix;

import java.lang.reflect.Array;

import com.app.core.view.table.Label;
import unnamed.Atom;
import unnamed.Cell;
import unnamed.ErrorCorrection;
import unnamed.SqlHelper;
import unnamed.TokenParser;

public class DataMatrixWriter extends Atom {

    /**
     * Read by codewords, encodeText, matrix and setModule; when it is false, which is the ordinary
     * path described in these comments, the loops run to completion and each labelled block is
     * left at its first matching branch.
     */
    public static boolean bypass;
    /**
     * Message printed by codewords when no square size can hold the data; it is built once in the
     * static initializer below.
     */
    public static final String overflowMessage;
    /**
     * Value that setModule and the finder and placement code treat as a dark module; any other bit
     * value is written as light.
     */
    public static int darkValue = 1;
    /**
     * Number of leading entries in the size tables that are square symbols; only these are
     * searched when the data outgrows the current size, and matrix lays out regions as a square
     * grid only for indexes below it.
     */
    public static int squareSizeCount = 24;
    public static int[][] symbolSizes = new int[][]{};
    public static final int[][] mappingSizes = new int[][]{};
    public static int[][] regionSizes = new int[][]{};
    /**
     * Data regions per symbol size. Below squareSizeCount the count is a perfect square, so matrix
     * takes its root as regions per side: 16 gives a 4 by 4 layout. From index 24 on it is the
     * number of regions in a single row.
     */
    public static int[] regionCounts = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 4, 4, 4, 4, 4, 4, 16, 16, 16, 16, 16, 16, 36,
            36, 36, 1, 2, 1, 2, 2, 2};
    /**
     * Interleaved error-correction blocks per symbol size; 1 means a single block, 10 takes the
     * special path in codewords where the blocks have unequal lengths.
     */
    public static final int[] blockCounts = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 4, 4, 4, 4, 6, 6, 8,
            10, 1, 1, 1, 1, 1, 1};
    /**
     * Data codewords each symbol size holds; codewords pads every message up to this length for
     * the chosen size.
     */
    public static int[] dataCapacities = new int[]{};
    /**
     * Error-correction codewords for each symbol size, in total over all blocks; codewords divides
     * it evenly between the blocks.
     */
    public static int[] eccCounts = new int[]{};
    /**
     * Character mode used by encodeText and isValidChar: 0 selects automatic switching, 1 to 6
     * force one mode for the whole input.
     */
    public int mode = 1;
    /**
     * Index into every size table; codewords may raise it when the data does not fit and matrix
     * reads it, so the two must see the same value.
     */
    public int sizeIndex;

    static {
        // decode the message printed when the data does not fit
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int pos = index;
                while (true) {
                    char ch = chars[index];
                    // The XOR key cycles through five values according to the character's
                    // position, so each character is changed by the key for its index modulo 5.
                    int key = pos % 5;
                    chars[index] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 48 : 117 : 36 : 46 : 74));
                    pos++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = pos;
            } while (length > index);
        }
        overflowMessage = SqlHelper.toText(chars);
    }

    /**
     * Sets the inherited layout fields and starts at size index 0, so the first call to codewords
     * searches from the smallest square size upward.
     */
    public DataMatrixWriter() {
        super();
        this.base = 102;
        this.minCols = 2;
        this.minRows = 2;
        this.offsetX = 0;
        this.offsetY = 0;
        this.marginX = 0;
        this.marginY = 0;
        this.sizeIndex = 0;
    }

    /**
     * Returns data codewords followed by error-correction codewords, or null when data is null or
     * too long for every square size. The result length is dataCapacities plus eccCounts for the
     * size left in sizeIndex, which matrix then uses.
     */
    @Override public final int[] codewords(int[] data) {
        boolean cancel = DataMatrixWriter.bypass;

        if (data == null) {
            return null;
        }

        // pick the smallest square symbol that holds the data
        if (dataCapacities[this.sizeIndex] < data.length) {
            // The search only runs when the current size is too small, and then it scans from
            // index 0, so the smallest fitting square is chosen; a current size that already fits
            // is kept even if a smaller one would do.
            int size = 0;
            int sizeCount;
            do {
                sizeCount = squareSizeCount;
                if (size >= sizeCount) {
                    break;
                }
                if (data.length <= dataCapacities[size]) {
                    this.sizeIndex = size;
                    if (!cancel) {
                        break;
                    }
                }
                size++;
            } while (!cancel);
            // Running past every square size means the data cannot be placed, so the method
            // reports the message and gives up without changing sizeIndex.
            if (size >= sizeCount) {
                System.out.println(overflowMessage);
                return null;
            }
        }

        // Everything from here on uses the size picked above; capacity is the exact number of data
        // codewords the padded message must have.
        int capacity = dataCapacities[this.sizeIndex];

        // padding
        boolean cancel2 = DataMatrixWriter.bypass;
        // The padded buffer is exactly capacity long, so input codewords are copied to the front
        // and every remaining slot is filled below.
        int[] padded = new int[capacity];
        int copied = 0;
        while (copied < data.length) {
            padded[copied] = data[copied];
            copied++;
            if (cancel2) {
                break;
            }
        }
        // The first free slot gets the plain pad value 129; each later slot gets a value that
        // depends on its position, so runs of padding do not repeat.
        int pos = data.length;
        while (pos < capacity) {
            padding: {
                if (pos == data.length) {
                    padded[pos] = 129;
                    if (!cancel2) {
                        break padding;
                    }
                }
                // Position is 0-based here, so pos + 1 is the 1-based position used in the
                // formula. Example for pos 5: 6 * 149 = 894, 894 % 253 = 135, plus 1 gives 136;
                // 136 + 129 = 265 is over 254, so the pad becomes 136 - 125 = 11.
                int pseudo = (pos + 1) * 149 % 253 + 1;
                int pad = pseudo + 129;
                if (pad > 254) {
                    // Subtracting 125 equals adding 129 and then wrapping by 254, which keeps
                    // every pad value between 1 and 254.
                    pad = pseudo - 125;
                }
                padded[pos] = pad;
            }
            pos++;
            if (cancel2) {
                break;
            }
        }

        // error correction
        int[] eccTable = eccCounts;
        int index = this.sizeIndex;
        // For a multi-block size both the error-correction total and the data capacity are split
        // evenly by blocks further down, so the tables must hold multiples of the block count.
        int eccLength = eccTable[index];
        int blocks = blockCounts[index];
        boolean cancel3 = DataMatrixWriter.bypass;
        // The output holds all data codewords followed by all error-correction codewords, in
        // interleaved order when there is more than one block.
        int total = capacity + eccLength;
        int[] result = new int[total];

        if (blocks != 1) {
            if (blocks == 10) {
                // The ten-block size has unequal blocks: eight carry 156 data codewords and two
                // carry 155, each with 62 error-correction codewords, so rows are sized for the
                // longest block of 218 plus one spare.
                int[][] blockData = (int[][]) Array.newInstance(int.class, 10, 219);
                int spread = 0;
                while (spread < capacity) {
                    // Codewords are dealt round-robin: codeword k goes to block k % 10 at row k /
                    // 10, so with 1558 data codewords blocks 0 to 7 get 156 each and blocks 8 and
                    // 9 get 155.
                    blockData[spread % blocks][spread / blocks] = padded[spread];
                    spread++;
                    if (cancel3) {
                        break;
                    }
                }
                // Each block's error-correction codewords are written into the same row array
                // after its data, which the interleave below reads back.
                int block = 0;
                while (block < blocks) {
                    if (block < 8) {
                        ErrorCorrection.encode(156, 62, 301, blockData[block]);
                        if (cancel3) {
                            ErrorCorrection.encode(155, 62, 301, blockData[block]);
                        }
                    } else {
                        ErrorCorrection.encode(155, 62, 301, blockData[block]);
                    }
                    block++;
                    if (cancel3) {
                        break;
                    }
                }
                // Reads the blocks row by row across all ten blocks, so output position follows
                // row then block; rows 0 to 216 yield ten codewords each and row 217 only eight.
                int row = 0;
                int out = 0;
                while (row < 218) {
                    int column = 0;
                    while (column < blocks) {
                        // the last two blocks are one codeword shorter
                        if (column < 8 || row != 217) {
                            result[out++] = blockData[column][row];
                        }
                        column++;
                        if (cancel3) {
                            break;
                        }
                    }
                    row++;
                    if (cancel3) {
                        return result;
                    }
                }
                return result;
            }

            // Even split for the other multi-block sizes; example with capacity 8 and 2 blocks:
            // padded 0, 2, 4, 6 go to block 0 and 1, 3, 5, 7 to block 1, four data codewords each.
            int dataPerBlock = capacity / blocks;
            int eccPerBlock = eccLength / blocks;
            int blockLength = dataPerBlock + eccPerBlock;
            int[] dims = new int[2];
            dims[1] = blockLength + 1;
            dims[0] = blocks;
            // Each row has one more slot than dataPerBlock plus eccPerBlock, the same spare slot
            // the single-block path gives to encode.
            int[][] blockData = (int[][]) Array.newInstance(int.class, dims);
            int spread = 0;
            while (spread < capacity) {
                blockData[spread % blocks][spread / blocks] = padded[spread];
                spread++;
                if (cancel3) {
                    break;
                }
            }
            // Every block gets the same data and error-correction lengths here, unlike the
            // ten-block case.
            int block = 0;
            while (block < blocks) {
                ErrorCorrection.encode(dataPerBlock, eccPerBlock, 301, blockData[block]);
                block++;
                if (cancel3) {
                    break;
                }
            }
            // Interleaving takes one codeword from each block per row, so result holds row 0 of
            // every block, then row 1 of every block, and so on for blockLength rows.
            int row = 0;
            int out = 0;
            while (row < blockLength) {
                int column = 0;
                while (column < blocks) {
                    result[out] = blockData[column][row];
                    column++;
                    out++;
                    if (cancel3) {
                        break;
                    }
                }
                row++;
                if (cancel3) {
                    return result;
                }
            }
            return result;
        }

        // The working buffer is one slot longer than the symbol's codeword count; encode appends
        // the error-correction codewords after the data, and only the first total values are
        // copied out.
        int[] single = new int[total + 1];
        System.arraycopy(padded, 0, single, 0, capacity);
        ErrorCorrection.encode(capacity, eccLength, 301, single);
        System.arraycopy(single, 0, result, 0, total);
        return result;
    }

    /**
     * Builds a TextEncoderState from the parser's selected characters and returns a copy of the
     * codewords it produced, or null when nothing was produced. Mode 0 splits the input into runs,
     * each encoded in the mode that look-ahead picks; any other mode encodes the whole input at
     * once.
     */
    @Override public final int[] encodeText(TokenParser tokenParser) {
        TextEncoderState textEncoderState = new TextEncoderState();
        textEncoderState.encodingMode = mode;
        // The selected characters are shared by both the automatic and the fixed path through
        // textEncoderState.input.
        int[] input = tokenParser.select(true);
        textEncoderState.input = input;
        textEncoderState.context = tokenParser.context;

        encoding: {
            if (textEncoderState.encodingMode == 0) {
                // automatic mode: each segment is encoded in the mode chosen by look-ahead
                int length = input.length;
                boolean cancel = DataMatrixWriter.bypass;
                textEncoderState.init();
                textEncoderState.prepare();
                // When the FNC1 option is set, codeword 232 is written before any data in both
                // paths.
                if (tokenParser.options.fnc1) {
                    textEncoderState.addCodeword(232);
                }
                // Automatic encoding always starts in mode 1, and each pass of the loop encodes
                // one run in the current mode and advances position by its length.
                textEncoderState.currentMode = 1;
                int position = 0;
                // A run can have length 0 when look-ahead changes mode at its first character; the
                // loop then only switches mode and scans again from the same position.
                while (position < length) {
                    int start = position;
                    int consumed;
                    switch (textEncoderState.currentMode) {
                        case 1: {
                            boolean cancel2 = DataMatrixWriter.bypass;
                            int end = start;
                            while (end < length) {
                                int next;
                                asciiScan: {
                                    // A digit followed by another digit is taken as a pair and
                                    // stepped over by two without asking look-ahead, so a mode
                                    // switch is never considered between the two digits of a pair.
                                    if (end < length - 1) {
                                        int first = input[end];
                                        if (first >= 48 && first <= 57) {
                                            next = end + 1;
                                            int second = input[next];
                                            if (second >= 48 && second <= 57) {
                                                // digit pairs share one codeword
                                                if (!cancel2) {
                                                    break asciiScan;
                                                }
                                                end = next;
                                            }
                                        }
                                    }
                                    // For every other character, look-ahead decides whether to
                                    // leave this mode; a different answer ends the run before this
                                    // character, which the new mode then starts with.
                                    int nextMode = textEncoderState.lookAhead(input, end, length);
                                    if (nextMode != textEncoderState.currentMode) {
                                        textEncoderState.currentMode = nextMode;
                                        if (!cancel2) {
                                            break;
                                        }
                                    }
                                    next = end;
                                }
                                end = next + 1;
                                if (cancel2) {
                                    break;
                                }
                            }
                            // consumed counts every character scanned before the switch or the end
                            // of the input, including both digits of each pair.
                            consumed = end - start;
                            textEncoderState.encodeAscii(input, start, consumed);
                            if (!cancel) {
                                break;
                            }
                        }
                        case 2: {
                            boolean cancel2 = DataMatrixWriter.bypass;
                            int end = start;
                            while (end < length) {
                                int ch = input[end];
                                // Digits, uppercase letters and space stay in this mode without
                                // look-ahead; any other character asks look-ahead whether to
                                // switch, and the run continues in this mode if it says no.
                                if (!(ch >= 48 && ch <= 57 || ch >= 65 && ch <= 90 || ch == 32)) {
                                    int nextMode = textEncoderState.lookAhead(input, end, length);
                                    if (nextMode != textEncoderState.currentMode) {
                                        textEncoderState.currentMode = nextMode;
                                        if (!cancel2) {
                                            break;
                                        }
                                    }
                                }
                                end++;
                                if (cancel2) {
                                    break;
                                }
                            }
                            consumed = end - start;
                            textEncoderState.encodeC40(input, start, consumed);
                            if (!cancel) {
                                break;
                            }
                        }
                        case 3: {
                            boolean cancel2 = DataMatrixWriter.bypass;
                            int end = start;
                            while (end < length) {
                                int ch = input[end];
                                // Same scan as the mode above, except lowercase letters instead of
                                // uppercase stay in the mode without look-ahead.
                                if (!(ch >= 48 && ch <= 57 || ch >= 97 && ch <= 122 || ch == 32)) {
                                    int nextMode = textEncoderState.lookAhead(input, end, length);
                                    if (nextMode != textEncoderState.currentMode) {
                                        textEncoderState.currentMode = nextMode;
                                        if (!cancel2) {
                                            break;
                                        }
                                    }
                                }
                                end++;
                                if (cancel2) {
                                    break;
                                }
                            }
                            consumed = end - start;
                            textEncoderState.encodeText(input, start, consumed);
                            if (!cancel) {
                                break;
                            }
                        }
                        case 4: {
                            boolean cancel2 = DataMatrixWriter.bypass;
                            int end = start;
                            while (end < length) {
                                // Characters that isX12Char accepts keep the run going; others
                                // consult look-ahead as in the modes above.
                                if (!TextEncoderState.isX12Char(input[end])) {
                                    int nextMode = textEncoderState.lookAhead(input, end, length);
                                    if (nextMode != textEncoderState.currentMode) {
                                        textEncoderState.currentMode = nextMode;
                                        if (!cancel2) {
                                            break;
                                        }
                                    }
                                }
                                end++;
                                if (cancel2) {
                                    break;
                                }
                            }
                            consumed = end - start;
                            textEncoderState.encodeX12(input, start, consumed);
                            if (!cancel) {
                                break;
                            }
                        }
                        case 5: {
                            boolean cancel2 = DataMatrixWriter.bypass;
                            int end = start;
                            while (end < length) {
                                int ch = input[end];
                                // Characters 32 to 94 stay in this mode; anything outside asks
                                // look-ahead.
                                if (!(ch >= 32 && ch <= 94)) {
                                    int nextMode = textEncoderState.lookAhead(input, end, length);
                                    if (nextMode != textEncoderState.currentMode) {
                                        textEncoderState.currentMode = nextMode;
                                        if (!cancel2) {
                                            break;
                                        }
                                    }
                                }
                                end++;
                                if (cancel2) {
                                    break;
                                }
                            }
                            consumed = end - start;
                            textEncoderState.encodeEdifact(input, start, consumed);
                            if (!cancel) {
                                break;
                            }
                        }
                        case 6: {
                            boolean cancel2 = DataMatrixWriter.bypass;
                            int end = start;
                            while (end < length) {
                                // This mode has no character set of its own, so look-ahead is
                                // asked at every position and decides alone where the run ends.
                                int nextMode = textEncoderState.lookAhead(input, end, length);
                                if (nextMode != textEncoderState.currentMode) {
                                    textEncoderState.currentMode = nextMode;
                                    if (!cancel2) {
                                        break;
                                    }
                                }
                                end++;
                                if (cancel2) {
                                    break;
                                }
                            }
                            consumed = end - start;
                            textEncoderState.encodeBase256(input, start, consumed);
                            break;
                        }
                        default:
                            consumed = 0;
                            break;
                    }
                    // The next run starts right after the characters just encoded, in whatever
                    // mode the scan left in currentMode.
                    position += consumed;
                    if (cancel) {
                        break;
                    }
                }
                // The automatic result is final, so the fixed-mode code below is skipped.
                if (!DataMatrixWriter.bypass) {
                    break encoding;
                }
            }

            // fixed mode: the whole input in one mode
            int[] fixedInput = textEncoderState.input;
            // Fixed mode ignores look-ahead and hands the entire input to one encoder, chosen by
            // encodingMode; values outside 1 to 6 leave only the FNC1 codeword, if any.
            int length = fixedInput.length;
            int fixedMode = textEncoderState.encodingMode;
            boolean cancel = DataMatrixWriter.bypass;
            textEncoderState.init();
            textEncoderState.prepare();
            if (tokenParser.options.fnc1) {
                textEncoderState.addCodeword(232);
            }
            switch (fixedMode) {
                case 1:
                    textEncoderState.encodeAscii(fixedInput, 0, length);
                    if (!cancel) {
                        break;
                    }
                case 2:
                    textEncoderState.encodeC40(fixedInput, 0, length);
                    if (!cancel) {
                        break;
                    }
                case 3:
                    textEncoderState.encodeText(fixedInput, 0, length);
                    if (!cancel) {
                        break;
                    }
                case 4:
                    textEncoderState.encodeX12(fixedInput, 0, length);
                    if (!cancel) {
                        break;
                    }
                case 5:
                    textEncoderState.encodeEdifact(fixedInput, 0, length);
                    if (!cancel) {
                        break;
                    }
                case 6:
                    textEncoderState.encodeBase256(fixedInput, 0, length);
                    break;
                default:
                    break;
            }
        }

        int outputLength = textEncoderState.outputLength;
        // No codewords produced, for example empty input without FNC1, is reported as null, and
        // codewords returns null for it in turn.
        if (outputLength == 0) {
            return null;
        }
        int[] output = textEncoderState.output;
        int[] result = new int[outputLength];
        // The state's output buffer may be longer than what was written, so only the first
        // outputLength codewords are returned.
        System.arraycopy(output, 0, result, 0, outputLength);
        return result;
    }

    /**
     * Builds the module grid for the size in sizeIndex from the codewords produced by codewords.
     * It draws the finder border of every data region, places each codeword's eight bits into a
     * mapping grid, then copies that grid into the region interiors.
     */
    @Override public final Cell[][] matrix(int[] data) {
        boolean cancel = DataMatrixWriter.bypass;
        Class<Cell> cellClass = Cell.class;

        // Symbol dimensions include the finder borders; the mapping grid used later is smaller by
        // two modules per region in each direction.
        int[] size = symbolSizes[this.sizeIndex];
        int rows = size[0];
        int cols = size[1];
        int[] dims = new int[2];
        dims[1] = cols;
        dims[0] = rows;
        Cell[][] cells = (Cell[][]) Array.newInstance(cellClass, dims);

        // Every position gets its own Cell before any module is set, because setModule writes into
        // existing cells.
        int cellRow = 0;
        while (cellRow < cells.length) {
            int cellColumn = 0;
            do {
                Cell[] rowCells = cells[cellRow];
                if (cellColumn >= rowCells.length) {
                    break;
                }
                rowCells[cellColumn] = new Cell();
                cellColumn++;
            } while (!cancel);
            cellRow++;
            if (cancel) {
                break;
            }
        }

        // Square sizes arrange regions in a square grid, e.g. 4 regions become 2 by 2; sizes from
        // squareSizeCount on have one row of regionCounts regions.
        int index = this.sizeIndex;
        int regionRows;
        int regionColumns;
        if (index < squareSizeCount) {
            regionRows = (int) Math.sqrt(regionCounts[index]);
            if (!cancel) {
                regionColumns = regionRows;
            } else {
                regionColumns = regionCounts[this.sizeIndex];
            }
        } else {
            regionRows = 1;
            regionColumns = regionCounts[this.sizeIndex];
        }

        // finder pattern around every data region
        int regionRow = 0;
        // Each region occupies its interior size plus 2 in each direction, so region (r, c) starts
        // at row height * r and column width * c.
        while (regionRow < regionRows) {
            int regionColumn = 0;
            while (regionColumn < regionColumns) {
                boolean cancelRegion = DataMatrixWriter.bypass;
                int[] region = regionSizes[this.sizeIndex];
                // Example with an 8 by 8 interior: height and width are 10, region (1, 0) spans
                // rows 10 to 19, with top 10, bottom 19 and right edge at column 9.
                int height = region[0] + 2;
                int top = height * regionRow;
                int width = region[1] + 2;
                int column = width * regionColumn;
                int bottom = height + top - 1;
                int right = width + column - 1;
                int y = top;
                // Left edge is solid dark for rows top to bottom - 1; the right edge is dark only
                // on odd absolute row numbers, giving the alternating timing line.
                while (y < bottom) {
                    setModule(cells[y][column], darkValue);
                    int bit = y % 2 != 0 ? darkValue : 0;
                    setModule(cells[y][right], bit);
                    y++;
                    if (cancelRegion) {
                        break;
                    }
                }
                // Top edge is dark on even absolute columns and the bottom edge is solid; the
                // column index is reused, so this walks from the region's left edge to just before
                // its right edge.
                while (column < right) {
                    int bit = column % 2 == 0 ? darkValue : 0;
                    setModule(cells[top][column], bit);
                    setModule(cells[bottom][column], darkValue);
                    column++;
                    if (cancelRegion) {
                        break;
                    }
                }
                regionColumn++;
                if (cancel) {
                    break;
                }
            }
            regionRow++;
            if (cancel) {
                break;
            }
        }

        // codeword placement
        boolean cancel2 = DataMatrixWriter.bypass;
        // Placement works on a grid of the mapping size, which excludes the finder borders, and
        // holds codeword * 10 + bit for every placed bit.
        ModulePlacement placement = new ModulePlacement();
        int[] mapping = mappingSizes[this.sizeIndex];
        int numRows = mapping[0];
        int numCols = mapping[1];
        // Integer division: each codeword needs 8 modules, so a 10 by 10 grid holds 12 codewords
        // and leaves 4 modules unused.
        int count = numRows * numCols / 8;
        int[] gridDims = new int[2];
        gridDims[1] = numCols;
        gridDims[0] = numRows;
        placement.grid = (int[][]) Array.newInstance(int.class, gridDims);
        placement.rows = numRows;
        placement.cols = numCols;
        placement.codewordCount = count;

        // Zero marks a free module; the sweeps below only place into cells still at 0, so this
        // reset must finish before placement starts.
        int clearRow = 0;
        while (clearRow < numRows) {
            int clearColumn = 0;
            while (clearColumn < numCols) {
                placement.grid[clearRow][clearColumn] = 0;
                clearColumn++;
                if (cancel2) {
                    Atom.tick++;
                    break;
                }
            }
            clearRow++;
            if (cancel2) {
                break;
            }
        }

        // Placement starts at row 4, column 0 with codeword 1, and every placed bit stores its
        // codeword number and bit position 1 to 8.
        int column = 0;
        int row = 4;
        int codeword = 1;
        int codewordCount;
        do {
            corners: {
                // Four corner shapes handle codewords that would fall off the grid edge; each is
                // tried only at one exact row and column and takes the next codeword number.
                if (row == numRows && column == 0) {
                    placement.placeBit(placement.rows - 1, 0, codeword, 1);
                    placement.placeBit(placement.rows - 1, 1, codeword, 2);
                    placement.placeBit(placement.rows - 1, 2, codeword, 3);
                    placement.placeBit(0, placement.cols - 2, codeword, 4);
                    placement.placeBit(0, placement.cols - 1, codeword, 5);
                    placement.placeBit(1, placement.cols - 1, codeword, 6);
                    placement.placeBit(2, placement.cols - 1, codeword, 7);
                    placement.placeBit(3, placement.cols - 1, codeword, 8);
                    codeword++;
                    if (!cancel2) {
                        break corners;
                    }
                }
                int secondLastRow = numRows - 2;
                // Used when the column count is not a multiple of 4; since numCols % 8 == 4
                // implies a multiple of 4, this case and the next never both match.
                if (row == secondLastRow && column == 0 && numCols % 4 != 0) {
                    placement.placeBit(placement.rows - 3, 0, codeword, 1);
                    placement.placeBit(placement.rows - 2, 0, codeword, 2);
                    placement.placeBit(placement.rows - 1, 0, codeword, 3);
                    placement.placeBit(0, placement.cols - 4, codeword, 4);
                    placement.placeBit(0, placement.cols - 3, codeword, 5);
                    placement.placeBit(0, placement.cols - 2, codeword, 6);
                    placement.placeBit(0, placement.cols - 1, codeword, 7);
                    placement.placeBit(1, placement.cols - 1, codeword, 8);
                    codeword++;
                    if (!cancel2) {
                        break corners;
                    }
                }
                if (row == secondLastRow && column == 0 && numCols % 8 == 4) {
                    placement.placeBit(placement.rows - 3, 0, codeword, 1);
                    placement.placeBit(placement.rows - 2, 0, codeword, 2);
                    placement.placeBit(placement.rows - 1, 0, codeword, 3);
                    placement.placeBit(0, placement.cols - 2, codeword, 4);
                    placement.placeBit(0, placement.cols - 1, codeword, 5);
                    placement.placeBit(1, placement.cols - 1, codeword, 6);
                    placement.placeBit(2, placement.cols - 1, codeword, 7);
                    placement.placeBit(3, placement.cols - 1, codeword, 8);
                    codeword++;
                    if (!cancel2) {
                        break corners;
                    }
                }
                // This corner is reached only when the column count is a multiple of 8, at a row
                // beyond the grid reached by the sweeps.
                if (row == numRows + 4 && column == 2 && numCols % 8 == 0) {
                    placement.placeBit(placement.rows - 1, 0, codeword, 1);
                    placement.placeBit(placement.rows - 1, placement.cols - 1, codeword, 2);
                    placement.placeBit(0, placement.cols - 3, codeword, 3);
                    placement.placeBit(0, placement.cols - 2, codeword, 4);
                    placement.placeBit(0, placement.cols - 1, codeword, 5);
                    placement.placeBit(1, placement.cols - 3, codeword, 6);
                    placement.placeBit(1, placement.cols - 2, codeword, 7);
                    placement.placeBit(1, placement.cols - 1, codeword, 8);
                    codeword++;
                }
            }
            // Stops as soon as the last corner shape used up the final codeword, before any
            // further sweep.
            if (codeword > placement.codewordCount) {
                break;
            }
            // sweep up and to the right
            do {
                // Moves diagonally up and right two at a time and places a codeword only where the
                // anchor is inside the grid and still free, so cells already taken by corner
                // shapes are skipped.
                if (row < numRows && column >= 0 && row >= 0 && column < numCols && placement.grid[row][column] == 0) {
                    placement.placeCodeword(row, column, codeword);
                    codeword++;
                }
                row -= 2;
                column += 2;
            } while (codeword <= placement.codewordCount && row >= 0 && column < numCols);
            // After the up-right sweep the anchor moves one row down and three columns right to
            // start the down-left sweep from the next diagonal.
            row++;
            column += 3;
            // sweep down and to the left
            do {
                // Mirror of the first sweep: down and left by two, again only onto free in-range
                // anchors.
                if (row >= 0 && column < numCols && row < numRows && column >= 0 && placement.grid[row][column] == 0) {
                    placement.placeCodeword(row, column, codeword);
                    codeword++;
                }
                row += 2;
                column -= 2;
                codewordCount = placement.codewordCount;
            } while (codeword <= codewordCount && row < numRows && column >= 0);
            // Shifts three rows down and one column right so the next up-right sweep starts on the
            // following diagonal; the outer loop ends when codewords run out or both row and
            // column are past the grid.
            row += 3;
            column++;
        } while (codeword <= codewordCount && (row < numRows || column < numCols));

        // When the modules do not divide evenly into codewords, the bottom-right corner can stay
        // free after placement.
        int[][] grid = placement.grid;
        int[] lastRow = grid[numRows - 1];
        int lastColumn = numCols - 1;
        // Value 1 decodes below to codeword index 1 / 10 - 1 = -1, so these two cells are drawn
        // dark without reading any codeword.
        if (lastRow[lastColumn] == 0) {
            // fixed pattern in the unused bottom-right corner
            lastRow[lastColumn] = 1;
            grid[numRows - 2][numCols - 2] = 1;
        }

        // copy the placed bits into the symbol, skipping the finder patterns
        int symbolRow = 0;
        // Counts finder rows met so far so that symbol row minus skipped rows gives the
        // mapping-grid row.
        int skippedRows = 0;
        do {
            int rowSize = this.sizeIndex;
            if (symbolRow >= symbolSizes[rowSize][0]) {
                return cells;
            }
            int regionHeight = regionSizes[rowSize][0];
            // With an interior height of 8, symbol rows 0, 9, 10 and 19 are border rows; row 11
            // has skipped three of them and maps to grid row 8.
            int rowInRegion = symbolRow % (regionHeight + 2);
            rowBlock: {
                // Border rows were drawn by the finder loop and have no mapping row, so they are
                // counted and left untouched.
                if (rowInRegion == 0 || rowInRegion == regionHeight + 1) {
                    skippedRows++;
                    if (!cancel2) {
                        break rowBlock;
                    }
                }
                int symbolColumn = 0;
                int skippedColumns = 0;
                do {
                    int columnSize = this.sizeIndex;
                    if (symbolColumn >= symbolSizes[columnSize][1]) {
                        break;
                    }
                    int regionWidth = regionSizes[columnSize][1];
                    int columnInRegion = symbolColumn % (regionWidth + 2);
                    columnBlock: {
                        if (columnInRegion == 0 || columnInRegion == regionWidth + 1) {
                            skippedColumns++;
                            if (!cancel2) {
                                break columnBlock;
                            }
                        }
                        // grid values hold codeword number * 10 + bit number
                        int value = grid[symbolRow - skippedRows][symbolColumn - skippedColumns];
                        // Example value 37: codeword index 2, bit 7, shift 8 - 7 = 1, so the
                        // module shows bit 1 of data[2]; bit number 1 maps to shift 7, the most
                        // significant bit.
                        int codewordIndex = value / 10 - 1;
                        int bit;
                        if (codewordIndex >= 0) {
                            int shift = 8 - value % 10;
                            bit = (data[codewordIndex] >> shift & 1) != 0 ? darkValue : 0;
                            if (cancel2) {
                                bit = value != 0 ? darkValue : 0;
                            }
                        } else {
                            // A zero here would be a free cell; the only non-codeword value placed
                            // is 1 from the corner pattern, which comes out dark.
                            bit = value != 0 ? darkValue : 0;
                        }
                        setModule(cells[symbolRow][symbolColumn], bit);
                    }
                    symbolColumn++;
                } while (!cancel2);
            }
            symbolRow++;
        } while (!cancel2);

        return cells;
    }

    /**
     * Records a module on a Cell: dark bits get mask 0 and all others mask 1, and every call
     * stores darkValue in symbol and clears reserved, whatever the bit.
     */
    public final void setModule(Cell cell, int bit) {
        int dark = darkValue;
        if (bit == dark) {
            cell.mask = 0;

            if (bypass)
                cell.mask = 1;

        } else {

            cell.mask = 1;
        }

        // symbol is set to the dark value on every cell, light or dark; only mask tells them
        // apart.
        cell.symbol = dark;
        cell.reserved = false;
    }

    /**
     * Checks one character against the current mode's range; mode 0 and any unknown mode fall to
     * the default of 0 to 255.
     */
    @Override public final boolean isValidChar(int c) {
        boolean z = true;
        switch (mode) {

        case 1:
        case 2:
        case 3:
        case 6:
            z = (c >= 0) && (c <= 255);
            break;
        case 5:
            z = (c >= 32) && (c <= 94);
            break;
        case 4:
            // Accepts digits, uppercase letters, carriage return (13), '*' (42), '>' (62) and
            // space.
            z = (c >= 48 && c <= 57) || (c >= 65 && c <= 90) || c == 13 || c == 42 || c == 62 || c == 32;
            break;
        default:
            z = (c >= 0) && (c <= 255);
            break;
        }

        return z;

    }

    /**
     * Returns the same array unchanged; this writer performs no padding removal of its own.
     */
    @Override public final int[] stripPadding(int[] codes) {
        return codes;
    }

    /**
     * Always returns null; no labelled segments are produced for this symbol type.
     */
    @Override public final Label[] getSegments(int[] codes, boolean topVisible) {
        return null;
    }

    /**
     * Always returns null; this symbol type has no separate format bits.
     */
    @Override public final Cell[] getFormatBits(int[] codes) {
        return null;
    }

}
