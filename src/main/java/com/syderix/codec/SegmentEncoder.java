/*
 * Packs a list of key/value entries into a bit sequence and counts how many 12-bit blocks that
 * sequence fills; each bit is held as one Byte of 0 or 1. The constructor picks a layout number
 * from the entry count, the keys and the leading digit of the first value. It then writes header
 * digits taken from stringTable, followed either by fixed-width numeric fields (through
 * appendBits, appendTriplets and appendHeaderField) or by a character stream through encodeData.
 * encodeData runs a three-state machine and pads its output to a block boundary, after which
 * toggleBlockParity sets reserved bits from the final length. The static initializer must fill
 * stringTable and the MODE and STATE numbers before any instance is built, because every choice
 * compares against them.
 */
package com.syderix.codec;

import java.util.ArrayList;

import unnamed.EntryCollector;
import unnamed.KeyValuePair;
import unnamed.SqlHelper;
import unnamed.StringUtils2;

/**
 * Each instance does all its work in the constructor, and callers read the results from bits, mode
 * and blockCount; the append methods grow bits in place, so calling them afterward changes bits
 * without updating blockCount.
 */
class SegmentEncoder
{
	 /**
	  * Filled once by the static initializer with 42 entries; the constructor compares keys
	  * against some of them and passes others to appendBinaryDigits as header strings.
	  */
	 public static final String stringTable[];
	 /**
	  * Layout numbers 1 to 14, assigned in the static initializer; the constructor stores one of
	  * them in mode, or 0 when nothing was encoded.
	  */
	 public static int MODE_1;
	 public static int MODE_2;
	 public static int MODE_3;
	 public static int MODE_4;
	 public static int MODE_5;
	 public static int MODE_6;
	 public static int MODE_7;
	 public static int MODE_8;
	 public static int MODE_9;
	 public static int MODE_10;
	 public static int MODE_11;
	 public static int MODE_12;
	 public static int MODE_13;
	 public static int MODE_14;

	 /**
	  * Entry list given to the constructor; getEntry reads at most the first three entries
	  * directly, and any others reach the encoder only through collectChars.
	  */
	 public EntryCollector entries;
	 /**
	  * Output bits, one Byte per bit, with each field written most significant bit first; index 0
	  * is the leading 0 written for every layout and is never changed afterward.
	  */
	 public ArrayList bits;
	 public int mode;
	 /**
	  * Number of 12-bit blocks that bits occupies, rounded up; it stays 0 when mode is 0.
	  */
	 public int blockCount;

	 /**
	  * When the first key equals stringTable[5], the first value must hold at least 13 characters,
	  * because every layout chosen in that branch reads its first character and characters 1 to
	  * 12.
	  */
	 public SegmentEncoder(EntryCollector kv_list)
	{
		entries = kv_list;
		int table_index;
		// An empty list is the only way to reach mode 0, because every other branch ends on a
		// non-zero layout; with mode 0 the encoding block is skipped and bits stays empty. A first
		// key other than stringTable[5] selects MODE_2.
		if (entries.count() == 0)
			table_index = 0;
		else if (!entries.getEntry(0).key.equals(stringTable[5]))
			table_index = MODE_2;
		else
		{
			boolean useMode3 = false;
			// MODE_3 needs exactly two entries, a first value starting with '9', the second key
			// stringTable[20], and a second value that parses to at most 32767, the largest number
			// a 15-bit field holds; a value that fails to parse rules it out.
			if (entries.count() == 2 && entries.getEntry(0).key.equals(stringTable[5]) && entries.getEntry(0).value.charAt(0) == '9' && entries.getEntry(1).key.equals(stringTable[20]))
			{
				try
				{
					useMode3 = !(Integer.parseInt(entries.getEntry(1).value) > 32767);
				}
				catch (Exception _ex)
				{
					useMode3 = false;
				}
			}
			boolean useMode4 = false;
			// MODE_4 shares the 15-bit field between two keys: stringTable[12] takes values up to
			// 9999, and stringTable[1] takes values up to 22767, which the encoder lifts by 10000,
			// so the two ranges become 0–9999 and 10000–32767 without overlap.
			if (!useMode3 && entries.count() == 2 && entries.getEntry(0).key.equals(stringTable[5]) && entries.getEntry(0).value.charAt(0) == '9')
			{
				try
				{
					if (entries.getEntry(1).key.equals(stringTable[12]))
						useMode4 = !(Integer.parseInt(entries.getEntry(1).value) > 9999);
					else if (entries.getEntry(1).key.equals(stringTable[1]))
						useMode4 = !(Integer.parseInt(entries.getEntry(1).value) > 22767);
				}
				catch (Exception _ex)
				{
					useMode4 = false;
				}
			}
			if (useMode3)
				table_index = MODE_3;
			else if (useMode4)
				table_index = MODE_4;
			else
			{
				// A list of two or three entries whose second key is in this first group of ten
				// gets an odd layout from 7 to 13, chosen by the third key. A missing third entry
				// counts the same as stringTable[28], and an unknown third key leaves 0 so the
				// fallback below applies.
				if (entries.count() >= 2 && entries.count() <= 3 && entries.getEntry(0).key.equals(stringTable[5]) && entries.getEntry(0).value.charAt(0) == '9' && (entries.getEntry(1).key.equals(stringTable[21]) || entries.getEntry(1).key.equals(stringTable[10]) || entries.getEntry(1).key.equals(stringTable[22]) || entries.getEntry(1).key.equals(stringTable[20]) || entries.getEntry(1).key.equals(stringTable[9]) || entries.getEntry(1).key.equals(stringTable[25]) || entries.getEntry(1).key.equals(stringTable[17]) || entries.getEntry(1).key.equals(stringTable[11]) || entries.getEntry(1).key.equals(stringTable[27]) || entries.getEntry(1).key.equals(stringTable[8])))
				{
					if (entries.count() != 3 || entries.getEntry(2).key.equals(stringTable[28]))
						table_index = MODE_7;
					else if (entries.getEntry(2).key.equals(stringTable[30]))
						table_index = MODE_9;
					else if (entries.getEntry(2).key.equals(stringTable[15]))
						table_index = MODE_11;
					else if (entries.getEntry(2).key.equals(stringTable[18]))
						table_index = MODE_13;
					else
						table_index = 0;
				}
				else if (entries.count() >= 2 && entries.count() <= 3 && entries.getEntry(0).key.equals(stringTable[5]) && entries.getEntry(0).value.charAt(0) == '9' && (entries.getEntry(1).key.equals(stringTable[16]) || entries.getEntry(1).key.equals(stringTable[13]) || entries.getEntry(1).key.equals(stringTable[12]) || entries.getEntry(1).key.equals(stringTable[1]) || entries.getEntry(1).key.equals(stringTable[29]) || entries.getEntry(1).key.equals(stringTable[23]) || entries.getEntry(1).key.equals(stringTable[14]) || entries.getEntry(1).key.equals(stringTable[26]) || entries.getEntry(1).key.equals(stringTable[24]) || entries.getEntry(1).key.equals(stringTable[19])))
				{
					// The second group of ten keys mirrors the first with the even layouts 8 to
					// 14, using the same third-key rule.
					if (entries.count() != 3 || entries.getEntry(2).key.equals(stringTable[28]))
						table_index = MODE_8;
					else if (entries.getEntry(2).key.equals(stringTable[30]))
						table_index = MODE_10;
					else if (entries.getEntry(2).key.equals(stringTable[15]))
						table_index = MODE_12;
					else if (entries.getEntry(2).key.equals(stringTable[18]))
						table_index = MODE_14;
					else
						table_index = 0;
				}
				else
					table_index = 0;

				// A second value above 99999 does not fit the 20-bit field beside the key digit, so
				// it falls back below.
				if (table_index != 0)
				{
					// A second value that fails to parse keeps the chosen layout;
					// appendHeaderField meets the same parse failure and handles it there.
					try
					{
						if (Integer.parseInt(entries.getEntry(1).value) > 99999)
							table_index = 0;
					}
					catch (Exception _ex)
					{
					}
				}
				int table_index2 = 0;
				// Fallback for lists that no earlier rule took: a second key among stringTable[4],
				// [3], [7] and [6] selects MODE_5, and anything else selects MODE_1.
				if (table_index == 0)
				{
					if (entries.count() >= 2 && entries.getEntry(0).key.equals(stringTable[5]) && entries.getEntry(0).value.charAt(0) == '9' && (entries.getEntry(1).key.equals(stringTable[4]) || entries.getEntry(1).key.equals(stringTable[3]) || entries.getEntry(1).key.equals(stringTable[7]) || entries.getEntry(1).key.equals(stringTable[6])))
						table_index2 = 1;
					if (table_index2 != 0)
						table_index = MODE_5;
					else if (entries.count() >= 2 && entries.getEntry(0).key.equals(stringTable[5]) && entries.getEntry(0).value.charAt(0) == '9' && (entries.getEntry(1).key.equals(stringTable[4]) || entries.getEntry(1).key.equals(stringTable[3]) || entries.getEntry(1).key.equals(stringTable[7]) || entries.getEntry(1).key.equals(stringTable[6])))
						table_index = MODE_6;
					else
						table_index = MODE_1;
				}
			}
		}
		// Encoding starts from a new empty list, so bits holds only this layout's output.
		mode = table_index;
		bits = new ArrayList();
		blockCount = 0;
		if (mode != 0)
		{
			// This leading 0 bit is written for every layout before its header digits.
			bits.add(new Byte((byte)0));
			if (mode == MODE_1)
			{
				// The MODE_1 header is a 1 bit followed by two zero bits, so index 1 is 1 and
				// indexes 2 and 3 are the bits that toggleBlockParity(2) may set later. The first
				// digit then takes 4 bits and characters 1 to 12 take four 10-bit groups, giving
				// 48 bits, exactly four blocks, before any data.
				appendBinaryDigits("1");
				appendBits(0, 2);
				String s = entries.getEntry(0).value;
				appendBits(s.charAt(0) - 48, 4);
				appendTriplets(s);
				// Data from the second entry onward goes through encodeData, which pads to a block
				// boundary before the parity bits are set. If collectChars gives null, neither
				// step runs; a list with a single entry gets the parity step on its 48 bits alone.
				if (entries.count() > 1)
				{
					ArrayList list = entries.collectChars(1);
					if (list != null)
					{
						encodeData(list);
						toggleBlockParity(2);
					}
				}
				else
				{
					toggleBlockParity(2);
				}
			}
			if (mode == MODE_2)
			{
				// MODE_2 writes its header and two zero bits, then encodes every entry as data;
				// its parity bits sit at indexes 3 and 4.
				appendBinaryDigits(stringTable[32]);
				appendBits(0, 2);
				if (entries.count() > 0)
				{
					ArrayList list = entries.collectChars(0);
					if (list != null)
					{
						encodeData(list);
						toggleBlockParity(3);
					}
				}
				else
				{
					toggleBlockParity(3);
				}
			}
			if (mode == MODE_3)
			{
				// MODE_3 and MODE_4 end in a fixed 15-bit number with no data stream and no parity
				// step, so their length depends only on the header string.
				appendBinaryDigits(stringTable[41]);
				appendTriplets(entries.getEntry(0).value);
				KeyValuePair kv = entries.getEntry(1);
				int index = 0;
				try
				{
					// If parsing fails here, the field is written as 0; the selection above
					// already required this value to parse.
					index = Integer.parseInt(kv.value);
				}
				catch (Exception _ex)
				{
					index = 0;
				}
				appendBits(index, 15);
			}
			if (mode == MODE_4)
			{
				appendBinaryDigits(stringTable[0]);
				appendTriplets(entries.getEntry(0).value);
				KeyValuePair kv = entries.getEntry(1);
				int index = 0;
				try
				{
					index = Integer.parseInt(kv.value);
					// For example, a stringTable[1] value of 500 is written as 10500, while a
					// stringTable[12] value of 500 stays 500; if parsing fails first, 0 is
					// written.
					if (kv.key.equals(stringTable[1]))
					{
						index += 10000;
					}
				}
				catch (Exception _ex)
				{
					index = 0;
				}
				appendBits(index, 15);
			}
			if (mode == MODE_5)
			{
				// MODE_5 writes its header, two zero bits and the four groups from the first
				// value, then 2 bits from the second key, then the data stream.
				appendBinaryDigits(stringTable[2]);
				appendBits(0, 2);
				appendTriplets(entries.getEntry(0).value);
				KeyValuePair kv = entries.getEntry(1);
				// These 2 bits come from the fourth character of the second key, read as a digit
				// modulo 4: a '5' there gives 1, and a key shorter than four characters throws.
				appendBits((kv.key.charAt(3) - 48) % 4, 2);
				// The second value's characters come first, followed by those collected from the
				// third entry onward; they are encoded as one sequence so the state machine runs
				// across the join.
				ArrayList list = new ArrayList();
				String s = kv.value;
				for (int j = 0; j < s.length(); j++)
				{
					list.add(new Integer(s.charAt(j)));
				}
				if (entries.count() > 2)
				{
					ArrayList list2 = entries.collectChars(2);
					if (list2 != null)
					{
						for (int k = 0; k < list2.size(); k++)
						{
							list.add((Integer)list2.get(k));
						}
					}
				}
				encodeData(list);
				// The parity bits for MODE_5 and MODE_6 sit at indexes 6 and 7.
				toggleBlockParity(6);
			}
			if (mode == MODE_6)
			{
				appendBinaryDigits(stringTable[31]);
				appendBits(0, 2);
				appendTriplets(entries.getEntry(0).value);
				KeyValuePair kv = entries.getEntry(1);
				appendBits((kv.key.charAt(3) - 48) % 4, 2);
				String s = kv.value;
				// The first three characters of the second value form one number in 10 bits, since
				// each char code minus 48 is a digit: "123" gives 100 + 20 + 3 = 123, and the
				// largest, 999, fits under 1024. The rest of the value joins the data stream.
				appendBits(s.charAt(0) * 100 - 4800 + (s.charAt(1) * 10 - 480) + s.charAt(2) - 48, 10);
				ArrayList list = new ArrayList();
				for (int l = 3; l < s.length(); l++)
				{
					list.add(new Integer(s.charAt(l)));
				}
				if (entries.count() > 2)
				{
					ArrayList list2 = entries.collectChars(2);
					if (list2 != null)
					{
						for (int i1 = 0; i1 < list2.size(); i1++)
						{
							list.add((Integer)list2.get(i1));
						}
					}
				}
				encodeData(list);
				toggleBlockParity(6);
			}
			if (mode == MODE_7)
			{
				// Layouts 7 to 14 differ only in the header string; each writes the same fixed
				// fields through appendHeaderField.
				appendHeaderField(stringTable[36]);
			}
			if (mode == MODE_8)
			{
				appendHeaderField(stringTable[33]);
			}
			if (mode == MODE_9)
			{
				appendHeaderField(stringTable[38]);
			}
			if (mode == MODE_10)
			{
				appendHeaderField(stringTable[37]);
			}
			if (mode == MODE_11)
			{
				appendHeaderField(stringTable[35]);
			}
			if (mode == MODE_12)
			{
				appendHeaderField(stringTable[34]);
			}
			if (mode == MODE_13)
			{
				appendHeaderField(stringTable[40]);
			}
			if (mode == MODE_14)
			{
				appendHeaderField(stringTable[39]);
			}
			// The count is rounded up to whole 12-bit blocks: 50 bits give 4 full blocks plus one
			// partial block, so 5.
			blockCount = bits.size() / 12;
			if (bits.size() % 12 != 0)
				blockCount++;
		}
	}

	 /**
	  * Writes the header digits, then characters 1 to 12 of the first value as four 10-bit groups,
	  * a 20-bit number from the second entry and a 16-bit date from the third entry, which always
	  * adds 76 bits after the header whatever the entry count.
	  */
	 public final void appendHeaderField(String idString)
	{
		appendBinaryDigits(idString);
		appendTriplets(entries.getEntry(0).value);
		KeyValuePair kv1 = entries.getEntry(1);
		int data = 0;
		try
		{
			// The key's fourth character, read as a digit, fills the hundred-thousands place, and
			// the value supplies the last five digits. For example, key digit 3 with value 1234567
			// gives 300000 + 34567 = 334567; the largest result, 999999, still fits in 20 bits,
			// which hold values below 1048576.
			data = (kv1.key.charAt(3) - 48) * 100000;
			data += Integer.parseInt(kv1.value) % 100000;
		}
		catch (Exception _ex)
		{
			// keep whatever part was computed before the failure
		}
		appendBits(data, 20);
		// This default, used when no third entry exists, is 100 * 384. That is one more than
		// 38399, the largest value the packing reaches for months 1 to 12 and days up to 31 (99 *
		// 384 + 11 * 32 + 31).
		data = 38400;
		if (entries.count() == 3)
		{
			KeyValuePair kv2 = entries.getEntry(2);
			String s = kv2.value;
			// six digits in pairs, packed as year * 384 + (month - 1) * 32 + day
			int year = (s.charAt(0) - 48) * 10 + (s.charAt(1) - 48);
			int month = (s.charAt(2) - 48) * 10 + (s.charAt(3) - 48);
			int day = (s.charAt(4) - 48) * 10 + (s.charAt(5) - 48);
			// For example, "240315" gives 24 * 384 + 2 * 32 + 15 = 9295; the value must hold at
			// least six characters or charAt throws.
			data = day + ((month - 1) * 32 + year * 384);
		}
		appendBits(data, 16);
	}

	 /**
	  * Encodes a list of Integer character codes in three states, starting numeric. Each switch
	  * writes a short marker: 4 zero bits from numeric to alphanumeric, the 5-bit value 4 into or
	  * out of the other state, and 3 zero bits back to numeric. A switch from numeric to
	  * alphanumeric, or from alphanumeric to the other state, is followed in the same pass by the
	  * new state handling the same character; switches back take effect on the next pass. An empty
	  * list writes only the padding.
	  */
	 public final void encodeData(ArrayList l)
	{
		int enc_state = STATE_NUMERIC;
		for (int index = 0; index < l.size(); )
		{
			if (enc_state == STATE_NUMERIC)
			{
				boolean flag = true;
				// This branch needs two characters, and only a pair of digits keeps the state
				// numeric.
				if (index < l.size() - 1)
				{
					int c1 = ((Integer)l.get(index)).intValue();
					int c2 = ((Integer)l.get(index + 1)).intValue();
					if (c1 >= 48 && c1 <= 57 && c2 >= 48 && c2 <= 57)
						flag = true;
					else
						flag = false;
					if (flag)
					{
						c1 -= 48;
						// two digits share one 7-bit value
						appendBits(SqlHelper.sum(c2, -48, c1 * 11, 8), 7);
						index += 2;
					}
					else
					{
						enc_state = STATE_ALPHANUM;
						appendBits(0, 4);
					}
				}
				else
				{
					int c = ((Integer)l.get(index)).intValue();
					if (c >= 48 && c <= 57)
						flag = true;
					else
						flag = false;
					if (!flag)
					{
						enc_state = STATE_ALPHANUM;
						appendBits(0, 4);
					}
					else
					{
						// A lone final digit latches to alphanumeric, which encodes it.
						enc_state = STATE_ALPHANUM;
						appendBits(0, 4);
					}
				}
			}
			if (enc_state == STATE_ALPHANUM)
			{
				int c = ((Integer)l.get(index)).intValue();
				// A character outside the compact set moves to the other state, which spends more
				// bits per character.
				boolean flag = isEncodable(c);
				if (!flag)
				{
					enc_state = STATE_OTHER;
					appendBits(4, 5);
				}
				else if (index + 5 < l.size() && isDigitRun(l, index, 6))
				{
					// Returning to numeric happens only when digits follow: six in a row anywhere,
					// or exactly four or five that end the list. The index stays in place so the
					// numeric state takes those digits on the next pass.
					enc_state = STATE_NUMERIC;
					appendBits(0, 3);
				}
				else if (index + 3 == l.size() - 1 && isDigitRun(l, index, 4))
				{
					enc_state = STATE_NUMERIC;
					appendBits(0, 3);
				}
				else if (index + 4 == l.size() - 1 && isDigitRun(l, index, 5))
				{
					enc_state = STATE_NUMERIC;
					appendBits(0, 3);
				}
				else
				{
					// In the compact codes, digits take 5 bits as 5 to 14, letters take 6 bits as
					// 32 to 57, and * , - . / take 6 bits as 58 to 62; 'A' gives 65 - 33 = 32,
					// written as 100000. Every 6-bit code starts with 1 and every 5-bit digit code
					// starts with 0.
					int bit_count = 5;
					if (c >= 48 && c <= 57)
					{
						c -= 43;
						bit_count = 5;
					}
					else if (c >= 65 && c <= 90)
					{
						c -= 33;
						bit_count = 6;
					}
					else if (c == 42)
					{
						c = 58;
						bit_count = 6;
					}
					else if (c == 44)
					{
						c = 59;
						bit_count = 6;
					}
					else if (c == 45)
					{
						c = 60;
						bit_count = 6;
					}
					else if (c == 46)
					{
						c = 61;
						bit_count = 6;
					}
					else if (c == 47)
					{
						c = 62;
						bit_count = 6;
					}
					index++;
					appendBits(c, bit_count);
				}
			}
			if (enc_state == STATE_OTHER)
			{
				int c = ((Integer)l.get(index)).intValue();
				// Leaving the other state needs a run of ten encodable characters ahead: the state
				// becomes numeric if the first four of them are digits, and alphanumeric
				// otherwise.
				if (index + 9 < l.size() && isDigitRun(l, index, 4) && isAlnumRun(l, index, 10))
				{
					enc_state = STATE_NUMERIC;
					appendBits(0, 3);
				}
				else if (index + 9 < l.size() && isAlnumRun(l, index, 10))
				{
					enc_state = STATE_ALPHANUM;
					appendBits(4, 5);
				}
				else
				{
					// When fewer than ten characters remain, the state switches only if everything
					// left is encodable: to numeric when four digits come next, or to alphanumeric
					// when at least five characters remain. Otherwise characters go one at a time
					// through appendChar.
					int run_len = l.size() - index;
					if (isAlnumRun(l, index, run_len))
					{
						if (index + 3 < l.size() && isDigitRun(l, index, 4))
						{
							enc_state = STATE_NUMERIC;
							appendBits(0, 3);
						}
						else if (index + 4 < l.size() && isAlnumRun(l, index, run_len))
						{
							enc_state = STATE_ALPHANUM;
							appendBits(4, 5);
						}
						else
						{
							appendChar(c);
							index++;
						}
					}
					else
					{
						appendChar(c);
						index++;
					}
				}
			}
		}
		// bits still missing to fill the last 12-bit block
		int parity_size = (12 - bits.size() % 12) % 12;
		if (parity_size <= 0)
			return;
		// A numeric stream first spends 4 zero bits, the alphanumeric switch marker, if there is
		// room; with fewer than 4 bits missing, those bits are filled with zeros instead.
		if (enc_state == STATE_NUMERIC)
		{
			if (parity_size < 4)
			{
				appendBits(0, parity_size);
				parity_size = 0;
			}
			else
			{
				appendBits(0, 4);
				parity_size -= 4;
			}
		}
		if (parity_size <= 0)
			return;
		// The remaining gap is filled with the 5-bit value 4 repeated, then a tail of 1 to 4 bits
		// taken from the start of that same pattern, 00100: 0, 00, 001 or 0010. For example, 29
		// bits in the numeric state need 7 more; 4 zero bits leave 3, so n is 0, r is 3, and 001
		// ends the stream at 36 bits.
		int n = parity_size / 5;
		int r = parity_size % 5;
		for (int s = 0; s < n; s++)
			appendBits(4, 5);

		switch (r)
		{
		case 1:
			appendBits(0, 1);
			break;

		case 2:
			appendBits(0, 2);
			break;

		case 3:
			appendBits(1, 3);
			break;

		case 4:
			appendBits(2, 4);
			break;
		}
	}

	
	 /**
	  * Returns true when the len codes starting at p are all '0' to '9', and true for len 0; every
	  * caller checks the bounds first, because reading past the end of the list throws.
	  */
	 public static boolean isDigitRun(ArrayList l, int p, int len)
	{
		for (int j = 0; j < len; j++)
		{
			int c = ((Integer)l.get(p + j)).intValue();
			if (c < 48 || c > 57)
				return false;
		}

		return true;
	}

	 /**
	  * Returns true when the len codes starting at p all belong to the compact set; when len
	  * equals the number of codes remaining, it tests the whole tail.
	  */
	 public static boolean isAlnumRun(ArrayList l, int p, int len)
	{
		for (int j = 0; j < len; j++)
		{
			int c = ((Integer)l.get(p + j)).intValue();
			if (!isEncodable(c))
				return false;
		}

		return true;
	}

	 /**
	  * Defines the compact alphanumeric set by char code: digits, A to Z and the five symbols * ,
	  * - . /; lowercase letters are not in it.
	  */
	 public static boolean isEncodable(int c)
	{
		if (c >= 48 && c <= 57 || c >= 65 && c <= 90 || c == 42 || c == 44 || c == 45 || c == 46 || c == 47)
			return true;
		else
			return false;
	}

	 /**
	  * Sets bits at two fixed positions from the final length, counted in full 12-bit blocks:
	  * index k becomes 1 when that count is even, and index k + 1 becomes 1 when the count is
	  * above 13. Each replacement removes and re-adds at the same index, so the size, and with it
	  * the count used by the second check, is unchanged. For example, 48 bits give 4 blocks, which
	  * is even, so only index k is set; 180 bits give 15, so only index k + 1 is set.
	  */
	 public final void toggleBlockParity(int k)
	{
		if ((bits.size() / 12) % 2 == 0)
		{
			bits.remove(k);
			bits.add(k, new Byte((byte)1));
		}
		if ((bits.size() / 12) > 13)
		{
			bits.remove(k + 1);
			bits.add(k + 1, new Byte((byte)1));
		}

	}

	 /**
	  * Writes the low bit_count bits of the value, most significant first, by filling the array
	  * from its end with successive remainders. For example, appendBits(5, 4) gives 0 1 0 1, and
	  * bits above bit_count are dropped, so appendBits(17, 4) gives 0 0 0 1.
	  */
	 public final void appendBits(int bits_value, int bit_count)
	{
		byte padded_bits[] = new byte[bit_count];
		int n_bits = 0;
		while (n_bits < bit_count) 
		{
			padded_bits[bit_count - 1 - n_bits] = (byte)(bits_value % 2);
			bits_value /= 2;
			n_bits++;
		}
		for (int i = 0; i < bit_count; i++)
			bits.add(new Byte(padded_bits[i]));

	}

	 /**
	  * Writes one bit per character: '0' gives 0 and any other character gives 1.
	  */
	 public final void appendBinaryDigits(String s)
	{
		for (int j = 0; j < s.length(); j++)
		{
			int bit = s.charAt(j) == '0' ? 0 : 1;
			bits.add(new Byte((byte)bit));
		}

	}

	 /**
	  * Reads characters 1 to 12, skipping the first, as four three-digit groups of 10 bits each,
	  * 40 bits in all: "9123456789012" gives 123, 456, 789 and 12. The string needs at least 13
	  * characters or charAt throws; characters after index 12 are ignored.
	  */
	 public final void appendTriplets(String s)
	{
		int i = 1;
		do
		{
			if (i >= 12)
				break;
			int c1 = (s.charAt(i) - 48) * 100;
			int c2 = (s.charAt(i + 1) - 48) * 10;
			int c3 = s.charAt(i + 2) - 48;
			appendBits(c1 + c2 + c3, 10);
			i += 3;
		} while (true);
	}

	 /**
	  * Per-character codes for the other state: digits take 5 bits as 5 to 14, uppercase letters 7
	  * bits as 64 to 89, lowercase letters 7 bits as 90 to 115, and the listed punctuation and
	  * space 8 bits from 232 to 252, with '%' to '/' at 234 to 244. A code that matches none of
	  * these branches, such as '#', '$' or '@', adds no bits.
	  */
	 public final void appendChar(int c)
	{
		if (c >= 48 && c <= 57)
			appendBits(c - 43, 5);
		if (c >= 65 && c <= 90)
			appendBits(c - 1, 7);
		if (c >= 97 && c <= 122)
			appendBits(c - 7, 7);
		if (c == 33)
			appendBits(232, 8);
		if (c == 34)
			appendBits(233, 8);
		if (c >= 37 && c <= 47)
			appendBits(c + 197, 8);
		if (c == 58)
			appendBits(245, 8);
		if (c == 59)
			appendBits(246, 8);
		if (c == 60)
			appendBits(247, 8);
		if (c == 61)
			appendBits(248, 8);
		if (c == 62)
			appendBits(249, 8);
		if (c == 63)
			appendBits(250, 8);
		if (c == 95)
			appendBits(251, 8);
		if (c == 32)
			appendBits(252, 8);
	}

	 /**
	  * Runs once when the class loads and fills stringTable before the MODE and STATE numbers.
	  * Each of the 42 literals, written either as a string or as bytes decoded with the platform
	  * default charset, goes through the same per-position XOR loop and then
	  * StringUtils2.fromChars.
	  */
	 static 
	{
		String dataArray[] = (String[])new String[42];
		// each table entry is XOR-decoded with a rotating five-value key
		String s1 = "1AB_";
		char chars[] = s1.toCharArray();
		// The nested conditional picks the XOR value by position modulo 5, so positions 0, 5 and
		// 10 use the same value.
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[0] = s1;
		s1 = "2BB]";
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[1] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 94, 27
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[2] = s1;
		s1 = (new String(new byte[] {
			50, 73, 64, 95
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[3] = s1;
		s1 = (new String(new byte[] {
			50, 73, 64, 94
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[4] = s1;
		s1 = (new String(new byte[] {
			49, 65
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[5] = s1;
		s1 = (new String(new byte[] {
			50, 73, 64, 93
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[6] = s1;
		s1 = (new String(new byte[] {
			50, 73, 64, 92
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[7] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 87
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[8] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 90
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[9] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 95
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[10] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 89
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[11] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 92
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[12] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 95
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[13] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 88
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[14] = s1;
		s1 = (new String(new byte[] {
			48, 69
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[15] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 94
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[16] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 88
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[17] = s1;
		s1 = (new String(new byte[] {
			48, 71
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[18] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 87
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[19] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 93
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[20] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 94
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[21] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 92
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[22] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 91
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[23] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 86
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[24] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 91
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[25] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 89
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[26] = s1;
		s1 = (new String(new byte[] {
			50, 65, 66, 86
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[27] = s1;
		s1 = (new String(new byte[] {
			48, 65
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[28] = s1;
		s1 = (new String(new byte[] {
			50, 66, 66, 90
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[29] = s1;
		s1 = (new String(new byte[] {
			48, 67
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[30] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 94, 26
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[31] = s1;
		s1 = (new String(new byte[] {
			49, 64
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[32] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 27, 49, 65
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[33] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 26, 49, 65
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[34] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 26, 49, 64
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[35] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 27, 49, 64
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[36] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 27, 48, 65
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[37] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 27, 48, 64
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[38] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 26, 48, 65
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[39] = s1;
		s1 = (new String(new byte[] {
			49, 65, 67, 95, 26, 48, 64
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[40] = s1;
		s1 = (new String(new byte[] {
			49, 65, 66, 94
		}));
		chars = s1.toCharArray();
		for (int mls1 = 0; mls1 < chars.length; mls1++)
			chars[mls1] = (char)(chars[mls1] ^ (mls1 % 5 != 0 ? mls1 % 5 != 1 ? mls1 % 5 != 2 ? mls1 % 5 != 3 ? 43 : 110 : 114 : 112 : 1));

		s1 = StringUtils2.fromChars(chars);
		dataArray[41] = s1;
		// The table is assigned once, after every one of its 42 slots is filled.
		stringTable = ((String []) (dataArray));
		// Layout numbers start at 1 because the constructor uses 0 for an empty list.
		MODE_1 = 1;
		MODE_2 = 2;
		MODE_3 = 3;
		MODE_4 = 4;
		MODE_5 = 5;
		MODE_6 = 6;
		MODE_7 = 7;
		MODE_8 = 8;
		MODE_9 = 9;
		MODE_10 = 10;
		MODE_11 = 11;
		MODE_12 = 12;
		MODE_13 = 13;
		MODE_14 = 14;
		// These state numbers for encodeData are assigned here although the fields are declared
		// below this block, which Java allows for a plain assignment.
		STATE_NUMERIC = 1;
		STATE_ALPHANUM = 2;
		STATE_OTHER = 3;
	}

	 /**
	  * Written only by the static initializer above; encodeData compares its current state against
	  * these three values.
	  */
	 public static int STATE_NUMERIC;
	 public static int STATE_ALPHANUM;
	 public static int STATE_OTHER;
}
