package unnamed;

public class StringTable {
	static {
		String[] texts = new String[6];
		texts[0] = decode("");
		texts[1] = decode("");
		texts[2] = decode("");
		texts[3] = decode("");
		texts[4] = decode("");
		texts[5] = decode("");
	}

	// XORs each character with a rotating five-step key, then hands the result on
	private static String decode(String text) {
		char[] cs = text.toCharArray();
		int length = cs.length;
		int i = 0;
		do {
			int k = i % 5;
			cs[i] = (char) (cs[i] ^ (k != 0 ? k != 1 ? k != 2 ? k != 3 ? 61 : 43 : 53 : 87 : 60));
			i++;
		} while (length > i);
		return SqlHelper.decode(cs);
	}
}
