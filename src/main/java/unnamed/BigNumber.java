/*
 * Fixed-width unsigned integer kept as an array of 16-bit words stored in long slots. Index 0 is
 * the most significant word and index wordCount-1 the least. Constructors fill the words from a
 * long or from the decimal text of an int. add and multiply build new results word by word,
 * remainderBase900 and divideBy900 do long division by 900, and toString prints every word as four
 * hex digits after a fixed prefix. Every operation indexes by the current wordCount, so all
 * operands need arrays of that length.
 */
package unnamed;

/**
 * Big Number stores 16-bit values in array.
 */
public class BigNumber {
	/**
	 * Sets the array length at construction and bounds every loop, so it must not change while
	 * instances are in use; 16 words give 256 bits.
	 */
	public static int wordCount = 16;

	public static final String[] stringTable;

	/**
	 * Mode codes used by the int constructor; 0 means the text was rejected.
	 */
	public static int hexMode = 2;
	public static int decimalMode = 1;

	public long[] digits;

	// Decode the obfuscated string table
	static {
		// Builds both stringTable entries by XOR-ing each character with a key chosen by its index
		// modulo 5; toString uses entry 1 as its prefix.
		String[] table = new String[2];
		char[] chars = "k\u001bN".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k = i % 5;
			chars[i] = (char) (chars[i] ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 109 : 96 : 54 : 43 : 70));
		}
		table[0] = CharStrings.toText(chars);
		char[] chars1 = "vS".toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			int k = i % 5;
			chars1[i] = (char) (chars1[i] ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 109 : 96 : 54 : 43 : 70));
		}
		table[1] = CharStrings.toText(chars1);
		stringTable = table;
	}

	/* Constructors */
	public BigNumber() {
		if (digits == null) {
			digits = new long[wordCount];
		}
		clear();
	}

	/**
	 * Keeps only the low 32 bits: for 0x12345 the last word gets 0x2345 and the one before it gets
	 * 0x1, and higher bits are dropped.
	 */
	public BigNumber(long num) {
		if(digits == null) {
			digits = new long[wordCount];
		}

		clear();

		//Set the value
		digits[wordCount - 1] = num & 0xFFFF;
		digits[wordCount - 2] = (num >> 16) & 0xFFFF;
	}

	public BigNumber(int type) {
		if (digits == null) {
			digits = new long[wordCount];
		}

		clear();

		// Detect whether the number text is decimal or hexadecimal
		int collectingMode = decimalMode;
		// Scans the decimal text of the int. A minus sign sorts below both '0' and 'A', so
		// negative input sets mode 0 and the value stays zero.
		for (int i = 0; i < Integer.toString(type).length(); i++) {
			char numberChar = Integer.toString(type).charAt(i);
			if (numberChar < '0' || numberChar > '9') {
				collectingMode = hexMode;
				if (numberChar < 'A' || numberChar > 'F' && numberChar < 'a' || numberChar > 'f') {
					collectingMode = 0;
					break;
				}
			}
		}
		if (collectingMode == 0) {
			return;
		}

		String numberString = Integer.toString(type);
		numberString = numberString.toUpperCase();

		if (collectingMode == decimalMode) {
			BigNumber mul = new BigNumber();
			BigNumber ten = new BigNumber();
			ten.digits[wordCount - 1] = 10;

			BigNumber num = new BigNumber();

			//Add each item of the array to the number
			for(int i = 0; i < numberString.length(); i++) {
				// Each character multiplies the running value by ten and then adds its digit, so
				// the text 42 goes 0, then 4, then 4*10+2 = 42.
				mul = multiply(num, ten);
				mul.digits[wordCount - 1] += (long) (numberString.charAt(i) - '0');
				num = mul;
			}

			//Copy the digits of the resulting number onto the current object
			for(int i = 0; i < wordCount; i++) {
				digits[i] = num.digits[i];
			}
		} else if (collectingMode == hexMode) {
			// Parse the hex digits into 16-bit words, least significant first
			long value;

			// Reads the characters from the end and packs four hex digits into each word, starting
			// with the low nibble. After every fourth digit it moves to the next more significant
			// word, and it stops once word 0 is filled.
			int currWord = wordCount - 1;
			char numberChar;
			for(int i = 0; i < numberString.length(); i++) {
				numberChar = numberString.charAt(numberString.length() - i - 1);
				if (numberChar >= '0' && numberChar <= '9') {
					value = numberChar - '0';
				} else if ((numberChar >= 'A' && numberChar <= 'F') || (numberChar >= 'a' && numberChar <= 'f')) {
					value = numberChar - 'A';
					value += 10;
				} else {
					value = 0;
				}
				digits[currWord] += (value << ((i % 4) * 4));
				if (i % 4 == 3) {
					if (currWord == 0) {
						break;
					}
					currWord--;
				}
			}
		}
	}

	/* Utility functions */
	public final void clear() {
		for(int i = 0; i < wordCount; i++) {
			digits[i] = 0;
		}
	}

	/* Arithmetic functions */
	public static BigNumber add(BigNumber num1, BigNumber num2) {
		BigNumber result = new BigNumber();

		long tmp;
		long overflow = 0;

		// Works from the least significant word upward, carrying bits above 16 into the next word:
		// 0xFFFF plus 1 gives 0 here and a carry of 1 upward.
		for(int i = wordCount - 1; i > 0; i--) {
			tmp = num1.digits[i] + num2.digits[i] + overflow;

			result.digits[i] = tmp & 0xFFFF;

			overflow = ((tmp >> 16) & 0xFFFF);
		}

		// Overflow out of the top word is dropped
		tmp = num1.digits[0] + num2.digits[0] + overflow;
		result.digits[0] = tmp & 0xFFFF;

		return result;
	}

	/**
	 * Schoolbook multiplication. Word i times word j lands at index i+j-(wordCount-1), its high
	 * half goes one word more significant, and each partial product is summed in through add. A
	 * partial product needing a word above index 0 makes the call return zero, not a truncated
	 * value. Words are at most 0xFFFF, so each product stays below 2^32.
	 */
	public static BigNumber multiply(BigNumber num1, BigNumber num2) {
		BigNumber result = new BigNumber();

		for(int i = 0; i < wordCount; i++) {
			if(num1.digits[i] == 0) {
				continue;
			}
			for(int j = 0; j < wordCount; j++) {
				if(num2.digits[j] == 0) {
					continue;
				}

				// The product would not fit in the available words
				if(i + j < wordCount - 1) {
					return new BigNumber(); // Return zero on overflow
				}

				//Store in a temporary
				BigNumber tmp = new BigNumber();

				long product = num1.digits[i] * num2.digits[j];

				//Store in the number
				tmp.digits[i + j - (wordCount - 1)] = product & 0xFFFF;
				// When i+j equals wordCount-1 the low half lands in word 0, which leaves no room
				// for any high half above 0xFFFF.
				if (i + j < wordCount && product > 65535L) {
					return new BigNumber();
				}
				// With 16 words, i=j=15 puts the low half in word 15 and the high half in word 14.
				if (i + j >= wordCount) {
					tmp.digits[i + j - wordCount] = (product >> 16) & 0xFFFF;
				}

				//Add them
				result = add(result, tmp);
			}
		}

		return result;
	}

	/**
	 * Long division from the most significant word: each step divides the word plus the previous
	 * remainder shifted up 16 bits by 900. The remainder stays below 900, so the dividend fits an
	 * int. It returns only the final remainder; a low word of 1000 gives 100.
	 */
	public static int remainderBase900(BigNumber num) {
		BigNumber temp = new BigNumber();
		int remainder = 0;

		for(int i = 0; i < wordCount; i++) {
			int tmp = (int)(num.digits[i] & 0xFFFF) + (remainder << 16);
			temp.digits[i] = tmp / 900;
			remainder = tmp % 900;
		}
		return remainder;
	}

	/**
	 * Runs the same division loop as remainderBase900 but returns the quotient words, so a value
	 * of 1000 gives 1.
	 */
	public static BigNumber divideBy900(BigNumber num) {
		BigNumber temp = new BigNumber();
		int remainder = 0;

		for(int i = 0; i < wordCount; i++) {
			int tmp = (int)(num.digits[i] & 0xFFFF) + (remainder << 16);
			temp.digits[i] = tmp / 900;
			remainder = tmp % 900;
		}
		return temp;
	}

	/* Output functions */
	@Override
	public final String toString() {
		// Appends four hex characters per word, most significant word and nibble first, so word
		// 0x00AF becomes 00AF and 16 words print 64 characters after the prefix.
		String output = stringTable[1];
		int rn;

		for(int i = 0; i < wordCount; i++) {
			rn = (int) (digits[i] & 0x000000000000F000) >> 12;
			output = StringBuilders.of(output).append(rn < 10 ? (char)(rn + '0') : (char)(rn + 'A' - 0xA)).toString();
			rn = (int) (digits[i] & 0x0000000000000F00) >> 8;
			output = StringBuilders.of(output).append(rn < 10 ? (char)(rn + '0') : (char)(rn + 'A' - 0xA)).toString();
			rn = (int) (digits[i] & 0x00000000000000F0) >> 4;
			output = StringBuilders.of(output).append(rn < 10 ? (char)(rn + '0') : (char)(rn + 'A' - 0xA)).toString();
			rn = (int) (digits[i] & 0x000000000000000F);
			output = StringBuilders.of(output).append(rn < 10 ? (char)(rn + '0') : (char)(rn + 'A' - 0xA)).toString();
		}
		return output;
	}
}
