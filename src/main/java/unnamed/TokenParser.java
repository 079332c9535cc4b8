/*
 * Reads fixed-width digit runs and short letter forms that follow an offset in the shared input
 * string, and turns each into a small int sequence. It also checks patterns that use single-level
 * parentheses and, when extendedSyntax is on, ~ai tokens. isDigits and parseDigits validate and
 * read the digit runs that writeCode depends on. filterOut and filterLow drop codes at or above
 * 2752512 from an array. While the static flag is nonzero, most loops stop after their first pass.
 */
package unnamed;

public class TokenParser {
	public Options options;
	public String input;
	public String label;
	public int[] prefixCodes;
	public int[] trueCodes;
	public int[] falseCodes;
	public ParseContext context;

	public TokenParser() {
		int state = flag;
		this.options = new Options();
		this.input = "";
		this.label = "";
		this.prefixCodes = null;
		this.trueCodes = null;
		this.falseCodes = null;
		this.context = new ParseContext();
		if (state != 0) {
			Atom.counter++;
		}
	}

	/**
	 * Keeps values below 2752512 plus any value equal to exclude, in their order, and trims the
	 * result to the kept count. With exclude 2752768, the array [5, 2752768, 2753024] gives [5,
	 * 2752768].
	 */
	public static int[] filterOut(int exclude, int[] source) {
		int[] temp = new int[source.length];
		int count = 0;

		int i = 0;
		while (i < source.length) {
			if (source[i] < 2752512 || source[i] == exclude) {
				temp[count++] = source[i];
			}
			i++;
			if (flag != 0) {
				break;
			}
		}

		int[] result = new int[count];
		System.arraycopy(temp, 0, result, 0, count);
		// As a side effect, this raises the shared flag whenever Atom.counter is nonzero, and that
		// shortens later loops.
		if (Atom.counter != 0) {
			flag++;
		}
		return result;
	}

	/**
	 * Works like filterOut but with no exception value, so [5, 2752512] gives [5].
	 */
	public static int[] filterLow(int[] source) {
		int[] temp = new int[source.length];
		int count = 0;

		int i = 0;
		while (i < source.length) {
			if (source[i] < 2752512) {
				temp[count++] = source[i];
			}
			i++;
			if (flag != 0) {
				break;
			}
		}

		int[] result = new int[count];
		System.arraycopy(temp, 0, result, 0, count);
		return result;
	}

	/**
	 * Returns true when each of the length chars from start is 0-9, and also when length is 0.
	 * charAt throws if the run passes the end of input.
	 */
	public final boolean isDigits(int start, int length) {
		int i = 0;
		while (i < length) {
			char ch = this.input.charAt(start + i);
			boolean isNum = (ch >= 48 && ch <= 57);
			if (!isNum) {
				return false;
			}
			i++;
			if (flag != 0) {
				break;
			}
		}
		return true;
	}

	/**
	 * The parameter hides the static flag, so only the argument is tested here.
	 */
	public final int[] select(boolean flag) {
		if (flag) {
			return this.trueCodes;
		}
		return this.falseCodes;
	}

	/**
	 * Reads the chars as decimal digits, most significant first, so "042" gives 42. A non-digit
	 * adds -1, which is why callers check isDigits first.
	 */
	public final int parseDigits(int start, int length) {
		int result = 0;
		int i = 0;
		while (i < length) {
			int digit = -1;
			char ch = this.input.charAt(start + i);
			boolean isNum = (ch >= 48 && ch <= 57);
			if (isNum) {
				digit = ch - 48;
			}
			result = result * 10 + digit;
			i++;
			if (flag != 0) {
				break;
			}
		}
		return result;
	}

	/**
	 * The char at offset itself is not read. The first form that matches writes 2 or 3 ints to the
	 * start of target and returns how many chars after offset it used; 0 means nothing matched and
	 * target is left as it was.
	 */
	public final int writeCode(int[] target, int offset, int maxLen) {
		// When the three chars after offset are 065, target gets {2, 2752768, 65} and 3 is
		// returned. A value above 255 falls through to the longer forms.
		if (offset < maxLen - 3 && isDigits(offset + 1, 3)) {
			int code = parseDigits(offset + 1, 3);
			if (code >= 0 && code <= 255) {
				int[] codeSeq = new int[]{2, 2752768, code};
				System.arraycopy(codeSeq, 0, target, 0, 3);
				return 3;
			}
		}

		// A leading 6, 9 or 7 makes the first three digits at least 600, so the three-digit branch
		// never claims these. For example, 600123 gives {2, 2752768, 123}, and a leading 9 uses
		// 2754560.
		if (offset < maxLen - 6 && isDigits(offset + 1, 6) && parseDigits(offset + 1, 1) == 6) {
			int code = parseDigits(offset + 1, 6) - 600000;
			if (code >= 0 && code <= 65535) {
				int[] codeSeq = new int[]{2, 2752768, code};
				System.arraycopy(codeSeq, 0, target, 0, 3);
				return 6;
			}
		} else if (offset < maxLen - 6 && isDigits(offset + 1, 6) && parseDigits(offset + 1, 1) == 9) {
			int code = parseDigits(offset + 1, 6) - 900000;
			if (code >= 0 && code <= 65535) {
				int[] codeSeq = new int[]{2, 2754560, code};
				System.arraycopy(codeSeq, 0, target, 0, 3);
				return 6;
			}
		} else if (offset < maxLen - 7 && isDigits(offset + 1, 7) && parseDigits(offset + 1, 1) == 7) {
			int code = parseDigits(offset + 1, 7) - 7000000;
			int[] codeSeq = new int[]{2, 2753024, code};
			System.arraycopy(codeSeq, 0, target, 0, 3);
			return 7;
		}

		// ai followed by a digit n from 2 to 7 gives {1, 1704192 + n}; ai4 gives {1, 1704196} and
		// uses 3 chars.
		if (offset < maxLen - 3 && this.input.charAt(offset + 1) == 'a' && this.input.charAt(offset + 2) == 'i'
				&& this.input.charAt(offset + 3) >= 50 && this.input.charAt(offset + 3) <= 55) {
			int suffixCode = this.input.charAt(offset + 3) - 48;
			int standardSize = 1704194;
			// while flag is set, every case falls through to the last one
			switch (suffixCode) {
				case 2:
					standardSize = 1704194;
					if (flag == 0) {
						break;
					}
				case 3:
					standardSize = 1704195;
					if (flag == 0) {
						break;
					}
				case 4:
					standardSize = 1704196;
					if (flag == 0) {
						break;
					}
				case 5:
					standardSize = 1704197;
					if (flag == 0) {
						break;
					}
				case 6:
					standardSize = 1704198;
					if (flag == 0) {
						break;
					}
				case 7:
					standardSize = 1704199;
					break;
			}
			int[] codeSeq = new int[]{1, standardSize};
			System.arraycopy(codeSeq, 0, target, 0, 2);
			return 3;
		}

		// The bound keeps offset + 2 inside maxLen. The forms rp, m5 and m6 give {1, 2760704}, {1,
		// 2760705} and {1, 2760706}, and each uses 2 chars.
		if (offset < maxLen - 2 && this.input.charAt(offset + 1) == 'r' && this.input.charAt(offset + 2) == 'p') {
			int[] codeSeq = new int[]{1, 2760704};
			System.arraycopy(codeSeq, 0, target, 0, 2);
			return 2;
		}
		if (offset < maxLen - 2 && this.input.charAt(offset + 1) == 'm' && this.input.charAt(offset + 2) == '5') {
			int[] codeSeq = new int[]{1, 2760705};
			System.arraycopy(codeSeq, 0, target, 0, 2);
			return 2;
		}
		if (offset < maxLen - 2 && this.input.charAt(offset + 1) == 'm' && this.input.charAt(offset + 2) == '6') {
			int[] codeSeq = new int[]{1, 2760706};
			System.arraycopy(codeSeq, 0, target, 0, 2);
			return 2;
		}
		return 0;
	}

	/**
	 * A pattern passes only when it has at least 3 chars, its parentheses alternate without
	 * nesting, and it holds at least one group or ~ai token. It must also begin with ( or, in
	 * extended mode, with ~ai followed by 2-7.
	 */
	public final boolean isValidPattern(String pattern) {
		if (pattern.length() < 3) {
			return false;
		}

		int depth = 0;
		int count = 0;
		int i = 0;

		while (true) {
			if (i >= pattern.length()) {
				break;
			}

			if (pattern.charAt(i) == '(') {
				if (depth != 0) {
					return false;
				}
				// depth switches between 0 and 1 through XOR, so a second ( before its ) rejects
				// the pattern, as with (a(b)).
				depth = depth ^ 1;
			}

			if (pattern.charAt(i) == ')') {
				if (depth == 0) {
					return false;
				}
				depth = depth ^ 1;
				count++;
			}

			i++;
			if (flag != 0) {
				break;
			}
		}

		if (depth != 0) {
			return false;
		}

		// Each ~ai2 to ~ai7 counts like a group, and ~ai followed by any other char rejects the
		// whole pattern. A ~ai in the last three chars is neither counted nor checked.
		if (this.options.extendedSyntax) {
			i = 0;
			while (i < pattern.length()) {
				if (pattern.charAt(i) == '~' && i < pattern.length() - 3 && pattern.charAt(i + 1) == 'a'
						&& pattern.charAt(i + 2) == 'i') {
					if (pattern.charAt(i + 3) >= 50 && pattern.charAt(i + 3) <= 55) {
						count++;
						if (flag != 0) {
							return false;
						}
					} else {
						return false;
					}
				}
				i++;
				if (flag != 0) {
					break;
				}
			}
		}

		// With extendedSyntax, ~ai3x passes: it has no parentheses, one counted token, and it
		// starts with ~ai3.
		if (count <= 0) {
			return false;
		} else if (pattern.charAt(0) != '(') {
			if (this.options.extendedSyntax) {
				if (pattern.length() < 4) {
					return false;
				} else if (pattern.charAt(0) == '~' && pattern.charAt(1) == 'a' && pattern.charAt(2) == 'i'
						&& pattern.charAt(3) >= 50 && pattern.charAt(3) <= 55) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	static {
		decode("").intern();
		decode("").intern();
		decode("").intern();
		decode("").intern();
	}

	// XORs each character with a rotating five-step key
	private static String decode(String text) {
		char[] cs = text.toCharArray();
		int length = cs.length;
		int i = 0;
		do {
			int k = i % 5;
			cs[i] = (char) (cs[i] ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 22 : 48 : 43 : 24 : 81));
			i++;
		} while (length > i);
		return new String(cs);
	}

	/**
	 * Shared by every instance and by the static methods. While nonzero, it cuts loops short,
	 * makes the writeCode switch fall through, and makes the constructor raise Atom.counter.
	 */
	public static int flag;
}
