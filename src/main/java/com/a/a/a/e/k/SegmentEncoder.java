/*
 * Turns an array of input values into a packed bit stream held in bits. Each encode* method writes
 * a 4-bit indicator, a character count whose width comes from charCountBits, and then the packed
 * values; toByteArray reads the stream back out as bytes. In stage 0, encode walks the input and
 * its run scans store the mode of the next segment in currentMode; stages 1-4 put the whole input
 * into one mode. currentMode, stage and charCountBits use the same mode numbers: 1 alphanumeric, 2
 * byte, 3 numeric, 4 kanji. version must be set before encode, because the count widths depend on
 * it.
 */
package com.a.a.a.e.k;

import unnamed.EciInfo;
import unnamed.ParseContext;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.TokenParser;

class SegmentEncoder {
    /**
     * Stage 0 lets encode switch modes along the input, and 1-4 force one mode for all of it. Any
     * other value writes only the header and the four zero bits.
     */
    public int stage = 0;
    /**
     * Only versions 1-40 give count widths. Outside that range charCountBits returns 0, and counts
     * then take no bits.
     */
    public int version = 1;
    public BitBuffer bits = new BitBuffer();
    /**
     * Holds the values the last encode call took from segment.select(true); the forced-mode path
     * reads them back from here.
     */
    public int[] data = null;
    /**
     * Supplies the value read by writeEci and the per-position EciInfo that encodeByte writes
     * ahead of a value. encode sets this field, so writeEci cannot run before encode.
     */
    public ParseContext segmentSource = null;
    /**
     * Holds the mode of the next run in stage 0. The scanners overwrite it where a run stops, and
     * encode resets it to 1 before scanning.
     */
    public int currentMode = 1;

    public final void encode(TokenParser segment) {
        int[] input = segment.select(true);
        this.data = input;
        this.segmentSource = segment.context;
        // stage 0 switches modes while scanning; any other stage encodes the whole input in one mode
        if (this.stage == 0) {
            int length = input.length;
            // The loops below read GameAchievementViewModel.stop once. With it at zero, each break
            // or continue on it takes the normal path described in these comments; a nonzero value
            // cuts loops short.
            int stop = GameAchievementViewModel.stop;
            boolean gs1 = segment.options.gs1;
            // The header, made of writeEci and then a 4-bit 5 when GS1 is on, is written once
            // ahead of every segment.
            writeEci();
            if (segment.options.gs1) {
                this.bits.appendBits(5, 4);
            }
            this.currentMode = 1;
            int position = 0;
            // Each pass writes one segment in currentMode starting at position, then advances by
            // its length. A pass that writes nothing leaves position unchanged, but it has already
            // stored a different mode, so the next pass tries that mode at the same spot.
            while (position < length) {
                int start = 0 + position;
                int mode = this.currentMode;
                int count;
                segmentDone: {
                    kanjiMode: {
                        numericMode: {
                            // The labeled breaks dispatch on mode. Mode 1 runs the alphanumeric
                            // branch here; mode 2 falls out of these ifs into the byte scan below;
                            // mode 3 jumps to the numeric code; and mode 4 jumps to the kanji
                            // code.
                            if (mode != 1) {
                                if (mode != 2) {
                                    if (mode != 3) {
                                        if (mode != 4) {
                                            count = 0;
                                            break segmentDone;
                                        }
                                        break kanjiMode;
                                    }
                                    break numericMode;
                                }
                            } else {
                                // A count of 0 means the value at start does not open an
                                // alphanumeric run. The next mode is already stored, so nothing is
                                // written for this pass.
                                count = alphanumericRunLength(input, start, length);
                                if (count <= 0) {
                                    break segmentDone;
                                }
                                encodeAlphanumeric(input, start, count, gs1);
                                if (stop == 0) {
                                    break segmentDone;
                                }
                            }
                            // byte mode
                            int byteStop = GameAchievementViewModel.stop;
                            // The byte run grows until one of three things happens. It stops at a
                            // value that is not byte-encodable (next mode 4), at a digit opening a
                            // run of more than 6 digits (mode 3), or at an alphanumeric value
                            // opening a run of more than 6 alphanumerics (mode 1). For example,
                            // with 1234567 next, digitRunLength returns 7 at the '1' and the run
                            // ends there; with 123456 it returns 6, and the digits stay in the
                            // byte run.
                            int end = start;
                            while (true) {
                                scan: {
                                    if (end < length) {
                                        if (!ControlCodes.isEncodableByte(input[end])) {
                                            this.currentMode = 4;
                                            if (byteStop == 0) {
                                                break scan;
                                            }
                                        }
                                        int value = input[end];
                                        checked: {
                                            if (value >= 48 && value <= 57) {
                                                // digitRunLength and alphanumericRunLength also
                                                // write currentMode while they measure. Only the
                                                // value assigned where this scan stops decides the
                                                // next mode.
                                                if (digitRunLength(input, end, length) > 6) {
                                                    this.currentMode = 3;
                                                    if (byteStop == 0) {
                                                        break scan;
                                                    }
                                                }
                                                // A digit is judged only by its digit run, so a
                                                // short digit run never reaches the alphanumeric
                                                // check.
                                                if (byteStop == 0) {
                                                    break checked;
                                                }
                                            }
                                            if (AlphanumericTable.isAlphanumeric(input[end]) && alphanumericRunLength(input, end, length) > 6) {
                                                this.currentMode = 1;
                                                if (byteStop == 0) {
                                                    break scan;
                                                }
                                            }
                                        }
                                        end++;
                                        if (byteStop == 0) {
                                            continue;
                                        }
                                    }
                                }
                                count = end - start;
                                if (count > 0) {
                                    encodeByte(input, start, count, gs1);
                                    if (stop != 0) {
                                        break;
                                    }
                                }
                                break segmentDone;
                            }
                        }
                        // numeric mode
                        count = digitRunLength(input, start, length);
                        if (count <= 0) {
                            break segmentDone;
                        }
                        encodeNumeric(input, start, count);
                        if (stop == 0) {
                            break segmentDone;
                        }
                    }
                    // kanji mode
                    int kanjiStop = GameAchievementViewModel.stop;
                    // The kanji run covers values in the two Shift JIS ranges. The first value
                    // outside them sets the next mode to 1 if it is alphanumeric and to 2
                    // otherwise.
                    int end = start;
                    while (end < length) {
                        int value = input[end];
                        if (!(value >= 33088 && value <= 40956 || value >= 57408 && value <= 60351)) {
                            if (AlphanumericTable.isAlphanumeric(value)) {
                                this.currentMode = 1;
                                if (kanjiStop == 0) {
                                    break;
                                }
                            }
                            this.currentMode = 2;
                            if (kanjiStop == 0) {
                                break;
                            }
                        }
                        end++;
                        if (kanjiStop != 0) {
                            break;
                        }
                    }
                    // A value that is neither kanji, alphanumeric nor byte-encodable is handed to
                    // mode 4 by whichever scan meets it first. This pass then sets mode 2 with a
                    // count of 0, and the check below steps over the value, so the loop cannot
                    // stall on it.
                    count = end - start;
                    if (count > 0) {
                        encodeKanji(input, start, count);
                    } else if (this.currentMode == 2 && !ControlCodes.isEncodableByte(input[start])) {
                        // A value that no mode can carry is skipped.
                        count = 1;
                    }
                }
                position += count;
                if (stop != 0) {
                    break;
                }
            }
            // Four zero bits follow the last segment. Returning here keeps the forced-mode code
            // below from encoding the input a second time.
            this.bits.appendBits(0, 4);
            if (GameAchievementViewModel.stop == 0) {
                return;
            }
        }
        // In the forced-mode path, the whole input becomes one segment in the mode that stage
        // names, after the same header as the scanning path.
        int[] data = this.data;
        int encodeData = data.length;
        int stage = this.stage;
        int stop = GameAchievementViewModel.stop;
        boolean gs1 = segment.options.gs1;
        writeEci();
        if (segment.options.gs1) {
            this.bits.appendBits(5, 4);
        }
        // Dispatch on stage: 1 goes to alphanumeric, 2 falls past the if to byte, 3 jumps to
        // numeric, and 4 goes to kanji.
        numericStage: {
            if (stage != 1) {
                if (stage != 2) {
                    if (stage != 3) {
                        if (stage != 4) {
                            this.bits.appendBits(0, 4);
                            return;
                        }
                        encodeKanji(data, 0, encodeData);
                        this.bits.appendBits(0, 4);
                        return;
                    }
                    break numericStage;
                }
            } else {
                encodeAlphanumeric(data, 0, encodeData, gs1);
                if (stop == 0) {
                    this.bits.appendBits(0, 4);
                    return;
                }
            }
            encodeByte(data, 0, encodeData, gs1);
            if (stop == 0) {
                this.bits.appendBits(0, 4);
                return;
            }
        }
        encodeNumeric(data, 0, encodeData);
        if (stop != 0) {
            encodeKanji(data, 0, encodeData);
        }
        this.bits.appendBits(0, 4);
    }

    /**
     * Writes indicator 1 and the digit count in charCountBits(3) bits. Each group of three digits
     * then becomes a 10-bit number, and one or two leftover digits become 4 or 7 bits. For 12345
     * that is 123 in 10 bits, then 45 in 7 bits.
     */
    public final void encodeNumeric(int[] data, int offset, int count) {
        this.bits.appendBits(1, 4);
        this.bits.appendBits(count, charCountBits(3));
        BitBuffer out = this.bits;
        int stop = GameAchievementViewModel.stop;
        int groups = count / 3;
        // One extra slot holds the leftover digits; it stays 0 when count is a multiple of 3.
        int size = groups + 1;
        int[] binary = new int[size];
        int width = 0;
        int i = 0;
        while (i < groups) {
            int pos = i * 3 + offset;
            int hundreds = (data[pos] - 48) * 100;
            int partial = StringUtils.combineHash(data[pos + 1], -48, 10, hundreds);
            binary[i] = data[pos + 2] - 48 + partial;
            i++;
            if (stop != 0) {
                break;
            }
        }
        // The n leftover digits (0-2) are folded into the last slot as a decimal number by
        // multiplying by 10 before each digit is added.
        int n = count % 3;
        binary[groups] = 0;
        i = 0;
        while (i < n) {
            int shifted = binary[groups] *= 10;
            binary[groups] = data[StringResources.digitIndex(groups, 3, offset, i)] - 48 + shifted;
            i++;
            if (stop != 0) {
                break;
            }
        }
        int index = 0;
        int last;
        // Writes every full group, that is, all slots except the last.
        do {
            last = size - 1;
            if (index >= last) {
                break;
            }
            out.appendBits(binary[index], 10);
            index++;
        } while (stop == 0);
        int remainder = binary[last];
        // width stays 0 when n is 0, so nothing is written for the empty last slot.
        if (n != 0) {
            if (n == 1) {
                width = 4;
            } else {
                width = 7;
            }
        }
        if (width == 4) {
            out.appendBits(remainder, 4);
            if (stop == 0) {
                return;
            }
        }
        if (width == 7) {
            out.appendBits(remainder, 7);
        }
    }

    /**
     * Writes indicator 4 and a count, then each value as one byte. Wherever segmentSource has an
     * EciInfo for a position, a designator is written ahead of that value.
     */
    public final void encodeByte(int[] bytes, int offset, int count, boolean gs1) {
        int i = GameAchievementViewModel.stop;
        this.bits.appendBits(4, 4);
        int k = 0;
        // With gs1 on, values in 1704210-1704215 are left out of the count. The loop below also
        // writes no bytes for them, since they exceed 255.
        if (gs1) {
            int j = 0;
            int skipped = 0;
            while (j < count) {
                int m = bytes[offset + j];
                if (m >= 1704210 && m <= 1704215)
                    skipped++;
                j++;
                if (i != 0) {
                    break;
                }
            }
            this.bits.appendBits(count - skipped, charCountBits(2));
            if (i != 0) {
                this.bits.appendBits(count, charCountBits(2));
            }
        } else {
            this.bits.appendBits(count, charCountBits(2));
        }

        BitBuffer out = this.bits;
        ParseContext encoder = this.segmentSource;
        int j = GameAchievementViewModel.stop;
        while (k < count) {
            int position = offset + k;
            EciInfo seg = encoder.get(position);
            designator: {
                // The designator is indicator 7 plus the value in one, two or three bytes. Below
                // 128 it takes one byte. Below 16384 it takes two bytes with 32768 added, so 200
                // becomes 0x80C8 and is written as 0x80 then 0xC8. Otherwise it takes three bytes
                // with 12582912 (0xC00000) added.
                if (seg != null) {
                    int designatorValue = seg.value;
                    int designatorStop = GameAchievementViewModel.stop;
                    out.appendBits(7, 4);
                    if (designatorValue < 128) {
                        out.appendBits(designatorValue, 8);
                        if (designatorStop == 0) {
                            break designator;
                        }
                    }
                    if (designatorValue < 16384) {
                        int twoBytes = 32768 + designatorValue;
                        out.appendBits(twoBytes >> 8 & 0xFF, 8);
                        out.appendBits(twoBytes & 0xFF, 8);
                        if (designatorStop == 0) {
                            break designator;
                        }
                    }
                    int threeBytes = designatorValue + 12582912;
                    out.appendBits(threeBytes >> 16 & 0xFF, 8);
                    out.appendBits(threeBytes >> 8 & 0xFF, 8);
                    out.appendBits(threeBytes & 0xFF, 8);
                }
            }
            int value = bytes[position];
            written: {
                // Values 1704194-1704199 write byte 29 when gs1 is on and nothing otherwise; any
                // other value above 255 writes nothing.
                if (value >= 1704194 && value <= 1704199) {
                    if (!gs1) {
                        break written;
                    }
                    out.appendBits(29, 8);
                    if (j == 0) {
                        break written;
                    }
                }
                int b = bytes[position];
                if (b <= 255) {
                    out.appendBits(b, 8);
                }
            }
            k++;
            if (j != 0) {
                break;
            }
        }
    }

    /**
     * Counts 4 bytes per filled word plus the bytes the partial word has started; bitIndex 31
     * means the current word is empty. For wordIndex 2 and bitIndex 19, 12 bits are used, giving 8
     * + 1 + 1 = 10 bytes. Returns null when no bits were written.
     */
    public final int[] toByteArray() {
        BitBuffer out = this.bits;
        int stop = GameAchievementViewModel.stop;
        int bitIndex = out.bitIndex;
        int byteCount;
        if (bitIndex == 31) {
            byteCount = out.wordIndex * 4;
        } else {
            int usedBits = 31 - bitIndex;
            if (usedBits % 8 == 0) {
                byteCount = out.wordIndex * 4 + usedBits / 8;
            } else {
                int fullBytes = out.wordIndex * 4;
                byteCount = usedBits / 8 + fullBytes + 1;
            }
        }
        int[] result = null;
        if (byteCount != 0) {
            result = new int[byteCount];
            int index = 0;
            do {
                if (index >= byteCount) {
                    return result;
                }
                // Bytes are read big-endian from each word; for example, index 5 is bits 23-16 of
                // words[1].
                result[index] = out.words[index / 4] >> (3 - index % 4) * 8 & 0xff;
                index++;
            } while (stop == 0);
        }
        return result;
    }

    /**
     * When segmentSource has a default EciInfo, writes indicator 3, then the high and low 16-bit
     * halves of its value (the low one minus 1), then 8 zero bits. appendBits keeps only the low
     * bitCount bits, so each half is cut to 4 bits; for example, 0x00020003 gives fields 2 and 2.
     */
    public final void writeEci() {
        EciInfo eci = this.segmentSource.defaultEci();
        if (eci != null) {
            int eciValue = eci.value;
            this.bits.appendBits(3, 4);
            this.bits.appendBits((eciValue >> 16) & 0xFFFF, 4);
            this.bits.appendBits((eciValue & 0xFFFF) - 1, 4);
            this.bits.appendBits(0, 8);
        }
    }

    /**
     * Returns the width of a segment's count field by version band (1-9, 10-26, 27-40) and mode.
     * An unknown version or mode gives 0, and appendBits then writes nothing for the count.
     */
    public final int charCountBits(int mode) {
        int version = this.version;
        if (version >= 1 && version <= 9) {
            if (mode == 3)
                return 10;
            if (mode == 1)
                return 9;
            if (mode == 2)
                return 8;
            if (mode == 4)
                return 8;
        } else if (version >= 10 && version <= 26) {
            if (mode == 3)
                return 12;
            if (mode == 1)
                return 11;
            if (mode == 2)
                return 16;
            if (mode == 4)
                return 10;
        } else if (version >= 27 && version <= 40) {
            if (mode == 3)
                return 14;
            if (mode == 1)
                return 13;
            if (mode == 2)
                return 16;
            if (mode == 4)
                return 12;
        }
        return 0;
    }

    /**
     * Writes indicator 2 and a count, then the values' table codes packed two per 11 bits as first
     * * 45 + second, with a lone last code in 6 bits. For example, codes 10 and 11 pack to 461.
     */
    public final void encodeAlphanumeric(int[] alphanumeric, int offset, int count, boolean gs1) {
        int i = GameAchievementViewModel.stop;
        this.bits.appendBits(2, 4);
        int j = 0;
        // With gs1 on, the count drops values in 1704210-1704215 and adds one for each '%',
        // matching the codes actually written below.
        if (gs1) {
            int n = 0;
            int skipped = 0;
            while (n < count) {
                int value = alphanumeric[offset + n];
                if (value >= 1704210 && value <= 1704215)
                    skipped++;
                else if (value == '%')
                    skipped--;
                n++;
                if (i != 0) {
                    break;
                }
            }
            this.bits.appendBits(count - skipped, charCountBits(1));
            if (i != 0) {
                this.bits.appendBits(count, charCountBits(1));
            }
        } else {
            this.bits.appendBits(count, charCountBits(1));
        }

        BitBuffer out = this.bits;
        int loopStop = GameAchievementViewModel.stop;
        int m;
        // m counts the extra slots the doubled '%' characters need, so binary can hold every code.
        if (gs1) {
            int n = 0;
            m = 0;
            do {
                if (n >= count) {
                    break;
                }
                int value = alphanumeric[offset + n];
                if (value == '%')
                    m++;
                n++;
            } while (loopStop == 0);
        } else {
            m = 0;
        }
        int[] binary = new int[m + count];
        int n = 0;
        int k = 0;
        while (n < count) {
            int position = offset + n;
            int value = alphanumeric[position];
            next: {
                // GS1 markers 1704194-1704199 become '%' and, with GS1 on, a literal '%' is doubled,
                // so a reader can tell them apart.
                if (value >= 1704194 && value <= 1704199) {
                    binary[k++] = AlphanumericTable.encode('%');
                    if (loopStop == 0) {
                        break next;
                    }
                }
                int code = alphanumeric[position];
                // Values of 255 and above, other than the marker range, add no code, so k can end
                // below the array length.
                if (code < 255) {
                    char c = (char) code;
                    binary[k++] = AlphanumericTable.encode(c);
                    if (gs1 && c == '%')
                        binary[k++] = AlphanumericTable.encode('%');
                }
            }
            n++;
            if (loopStop != 0) {
                break;
            }
        }
        // Only the first k codes are packed; an odd k leaves one code for the 6-bit tail.
        while (j < k / 2) {
            int pair = j * 2;
            out.appendBits(binary[pair] * 45 + binary[pair + 1], 11);
            j++;
            if (loopStop != 0)
                break;
        }
        if (k % 2 == 1) {
            out.appendBits(binary[k - 1], 6);
        }
    }

    /**
     * Writes indicator 8 and the count in charCountBits(4) bits, then 13 bits per value. Values
     * above 40956 belong to the second range and take the larger offset.
     */
    public final void encodeKanji(int[] kanji, int offset, int count) {
        this.bits.appendBits(8, 4);
        this.bits.appendBits(count, charCountBits(4));
        BitBuffer out = this.bits;
        int j = GameAchievementViewModel.stop;
        int i = 0;
        while (i < count) {
            int sjwCode = kanji[offset + i];
            // Shift JIS 0x8140-0x9FFC and 0xE040-0xEBBF map to 13-bit values
            if (sjwCode > 40956) {
                sjwCode -= 49472;
            } else {
                sjwCode -= 33088;
            }
            // The high byte of the offset is weighted by 192 and the low byte is added. For
            // example, 0x935F minus 0x8140 is 0x121F, and 0x12 * 192 + 0x1F = 3487.
            int bin16 = ((sjwCode >> 8) & 0xFF) * 192 + (sjwCode & 0xFF);
            out.appendBits(bin16, 13);
            i++;
            if (j != 0) {
                break;
            }
        }
    }

    /**
     * Counts alphanumeric values from offset up to limit and stores the next mode where the run
     * stops. That mode is 2 for a byte-encodable value, 4 for any other value, or 3 at a digit
     * opening a run of more than 13 digits. So 13 digits stay in the run and 14 split off. The
     * digitRunLength calls here also write currentMode, and a return of 0 means the first value
     * already ends the run.
     */
    public final int alphanumericRunLength(int[] d, int offset, int limit) {
        int k = GameAchievementViewModel.stop;
        int i = offset;
        while (i < limit) {
            if (!AlphanumericTable.isAlphanumeric(d[i])) {
                if (ControlCodes.isEncodableByte(d[i])) {
                    this.currentMode = 2;
                    if (k == 0) {
                        break;
                    }
                }
                this.currentMode = 4;
                if (k == 0) {
                    break;
                }
            }
            int value = d[i];
            if (value >= 48 && value <= 57 && digitRunLength(d, i, limit) > 13) {
                this.currentMode = 3;
                if (k == 0) {
                    break;
                }
            }
            i++;
            if (k != 0) {
                break;
            }
        }
        return i - offset;
    }

    /**
     * Counts consecutive ASCII digits (48-57) from offset. At the first non-digit it stores the
     * next mode: 1 if alphanumeric, else 2 if byte-encodable, else 4. Reaching limit leaves
     * currentMode as it was.
     */
    public final int digitRunLength(int[] d, int offset, int limit) {
        int k = GameAchievementViewModel.stop;
        int i = offset;
        while (i < limit) {
            int value = d[i];
            if (!(value >= 48 && value <= 57)) {
                if (AlphanumericTable.isAlphanumeric(value)) {
                    this.currentMode = 1;
                    if (k == 0) {
                        break;
                    }
                }
                if (ControlCodes.isEncodableByte(d[i])) {
                    this.currentMode = 2;
                    if (k == 0) {
                        break;
                    }
                }
                this.currentMode = 4;
                if (k == 0) {
                    break;
                }
            }
            i++;
            if (k != 0) {
                break;
            }
        }
        return i - offset;
    }
}
