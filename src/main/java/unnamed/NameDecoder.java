package unnamed;

import com.app.core.view.table.Label;

public class NameDecoder extends BaseDecoder {

    /**
     * Replacement strings, indexed by character code (0 to 127).
     */
    public static String[] lookupStrings;

    /**
     * Expands the shift pairs ($, %, / and + followed by a letter) into the
     * characters they stand for; every other character is copied unchanged.
     */
    public static String unscramble(String input) {
        int flag = BaseDecoder.flowFlag;
        String result = "";
        int index = 0;
        while (index < input.length()) {
            char marker = input.charAt(index);
            if (marker == '%' || marker == '$' || marker == '/' || marker == '+') {
                index++;
                char code = input.charAt(index);
                decoded:
                {
                    if (marker == '$') {
                        result = StringUtils.newBuilder(result).append((char) (code - 65 + 1)).toString();
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (marker == '/') {
                        result = StringUtils.newBuilder(result).append((char) (code - 65 + 33)).toString();
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (marker == '+') {
                        result = StringUtils.newBuilder(result).append((char) (code - 65 + 97)).toString();
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (code >= 'A' && code <= 'E') {
                        result = StringUtils.newBuilder(result).append((char) (code - 65 + 27)).toString();
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (code >= 'F' && code <= 'J') {
                        result = StringUtils.newBuilder(result).append((char) (code - 70 + 59)).toString();
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (code >= 'K' && code <= 'O') {
                        result = StringUtils.newBuilder(result).append((char) (code - 75 + 91)).toString();
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (code >= 'P' && code <= 'T') {
                        result = StringUtils.newBuilder(result).append((char) (code - 80 + 123)).toString();
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (code == 'U') {
                        result = StringUtils.appendChar(result, '\u0000');
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (code == 'V') {
                        result = StringUtils.appendChar(result, '@');
                        if (flag == 0) {
                            break decoded;
                        }
                    }

                    if (code == 'W') {
                        result = StringUtils.appendChar(result, '`');
                        if (flag != 0) {
                            result = StringUtils.appendChar(result, '\u007f');
                        }
                    } else {
                        result = StringUtils.appendChar(result, '\u007f');
                    }
                }

                if (flag != 0) {
                    result = StringUtils.appendChar(result, marker);
                }
            } else {
                result = StringUtils.appendChar(result, marker);
            }

            index++;
            if (flag != 0) {
                break;
            }
        }

        return result;
    }

    @Override
    public final boolean isAscii(int code) {
        return code >= 0 && code <= 127;
    }

    @Override
    public final Label[] buildSegments(int[] codes, boolean applyFilter) {
        Label[] labels = new Label[1];
        if (applyFilter && this.filterFirst) {
            codes = this.filter(codes);
        }

        labels[0] = new Label();
        if (this.wrapWithStars) {
            labels[0].text = BuilderFactory.create('*').append(unscramble(CharCodes.toText(codes))).append('*').toString();
            if (BaseDecoder.flowFlag != 0) {
                labels[0].text = unscramble(CharCodes.toText(codes));
            }
        } else {
            labels[0].text = unscramble(CharCodes.toText(codes));
        }

        labels[0].style = this.styleCode;
        return labels;
    }

    @Override
    public final int[] decodeChars(int[] codes) {
        int flag = BaseDecoder.flowFlag;
        int[] filtered = TokenParser.filterLow(codes);
        int index = 0;
        String text = "";
        int position = 0;

        while (position < filtered.length) {
            text = StringUtils.newBuilder(text).append(lookupStrings[filtered[position]]).toString();
            position++;
            if (flag != 0) {
                break;
            }
        }

        int length = text.length();
        int[] result = new int[length];
        while (index < length) {
            result[index] = text.charAt(index);
            index++;
            if (flag != 0) {
                break;
            }
        }

        return result;
    }

    public NameDecoder() {
        this.maxSegmentLength = 4;
        this.minSegmentLength = 1;
        this.allowEmpty = 1;
        this.useSeparator = 1;
        this.useFallback = 1;
        this.segmentCount = 2;
        this.offset = 0;
    }

    /**
     * Reverses the per-position character masking of a stored literal.
     */
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 37;
                    break;
                case 1:
                    mask = 59;
                    break;
                case 2:
                    mask = 12;
                    break;
                case 3:
                    mask = 84;
                    break;
                default:
                    mask = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return SqlHelper.decode(chars);
    }

    static {
        String[] strings = new String[128];
        strings[0] = unmask("\0n");
        strings[1] = unmask("\u0001z");
        strings[2] = unmask("\u0001y");
        strings[3] = unmask("\u0001x");
        strings[4] = unmask("\u0001\u007f");
        strings[5] = unmask("\u0001~");
        strings[6] = unmask("\u0001}");
        strings[7] = unmask("\u0001|");
        strings[8] = unmask("\u0001s");
        strings[9] = unmask("\u0001r");
        strings[10] = unmask("\u0001q");
        strings[11] = unmask("\u0001p");
        strings[12] = unmask("\u0001w");
        strings[13] = unmask("\u0001v");
        strings[14] = unmask("\u0001u");
        strings[15] = unmask("\u0001t");
        strings[16] = unmask("\u0001k");
        strings[17] = unmask("\u0001j");
        strings[18] = unmask("\u0001i");
        strings[19] = unmask("\u0001h");
        strings[20] = unmask("\u0001o");
        strings[21] = unmask("\u0001n");
        strings[22] = unmask("\u0001m");
        strings[23] = unmask("\u0001l");
        strings[24] = unmask("\u0001c");
        strings[25] = unmask("\u0001b");
        strings[26] = unmask("\u0001a");
        strings[27] = unmask("\0z");
        strings[28] = unmask("\0y");
        strings[29] = unmask("\0x");
        strings[30] = unmask("\0\u007f");
        strings[31] = unmask("\0~");
        strings[32] = " ";
        strings[33] = unmask("\nz");
        strings[34] = unmask("\ny");
        strings[35] = unmask("\nx");
        strings[36] = unmask("\n\u007f");
        strings[37] = unmask("\n~");
        strings[38] = unmask("\n}");
        strings[39] = unmask("\n|");
        strings[40] = unmask("\ns");
        strings[41] = unmask("\nr");
        strings[42] = unmask("\nq");
        strings[43] = unmask("\np");
        strings[44] = unmask("\nw");
        strings[45] = "-";
        strings[46] = ".";
        strings[47] = unmask("\nt");
        strings[48] = "0";
        strings[49] = "1";
        strings[50] = "2";
        strings[51] = "3";
        strings[52] = "4";
        strings[53] = "5";
        strings[54] = "6";
        strings[55] = "7";
        strings[56] = "8";
        strings[57] = "9";
        strings[58] = unmask("\na");
        strings[59] = unmask("\0}");
        strings[60] = unmask("\0|");
        strings[61] = unmask("\0s");
        strings[62] = unmask("\0r");
        strings[63] = unmask("\0q");
        strings[64] = unmask("\0m");
        strings[65] = "A";
        strings[66] = "B";
        strings[67] = "C";
        strings[68] = "D";
        strings[69] = "E";
        strings[70] = "F";
        strings[71] = "G";
        strings[72] = "H";
        strings[73] = "I";
        strings[74] = "J";
        strings[75] = "K";
        strings[76] = "L";
        strings[77] = "M";
        strings[78] = "N";
        strings[79] = "O";
        strings[80] = "P";
        strings[81] = "Q";
        strings[82] = "R";
        strings[83] = "S";
        strings[84] = "T";
        strings[85] = "U";
        strings[86] = "V";
        strings[87] = "W";
        strings[88] = "X";
        strings[89] = "Y";
        strings[90] = "Z";
        strings[91] = unmask("\0p");
        strings[92] = unmask("\0w");
        strings[93] = unmask("\0v");
        strings[94] = unmask("\0u");
        strings[95] = unmask("\0t");
        strings[96] = unmask("\0l");
        strings[97] = unmask("\u000ez");
        strings[98] = unmask("\u000ey");
        strings[99] = unmask("\u000ex");
        strings[100] = unmask("\u000e\u007f");
        strings[101] = unmask("\u000e~");
        strings[102] = unmask("\u000e}");
        strings[103] = unmask("\u000e|");
        strings[104] = unmask("\u000es");
        strings[105] = unmask("\u000er");
        strings[106] = unmask("\u000eq");
        strings[107] = unmask("\u000ep");
        strings[108] = unmask("\u000ew");
        strings[109] = unmask("\u000ev");
        strings[110] = unmask("\u000eu");
        strings[111] = unmask("\u000et");
        strings[112] = unmask("\u000ek");
        strings[113] = unmask("\u000ej");
        strings[114] = unmask("\u000ei");
        strings[115] = unmask("\u000eh");
        strings[116] = unmask("\u000eo");
        strings[117] = unmask("\u000en");
        strings[118] = unmask("\u000em");
        strings[119] = unmask("\u000el");
        strings[120] = unmask("\u000ec");
        strings[121] = unmask("\u000eb");
        strings[122] = unmask("\u000ea");
        strings[123] = unmask("\0k");
        strings[124] = unmask("\0j");
        strings[125] = unmask("\0i");
        strings[126] = unmask("\0h");
        strings[127] = unmask("\0o");
        lookupStrings = strings;
    }
}
