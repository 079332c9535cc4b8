package unnamed;

public class ResourceKeyException extends Exception {
    static {
        // Each string is decoded in place with a repeating five-value XOR key.
        char[] cs = "".toCharArray();
        int i = 0;
        do {
            int k = i % 5;
            cs[i] = (char) (cs[i] ^ (k == 0 ? 125 : k == 1 ? 15 : k == 2 ? 108 : k == 3 ? 119 : 37));
            i++;
        } while (i < cs.length);
        CharDecoder.intern(cs);

        char[] cs1 = "".toCharArray();
        int i1 = 0;
        do {
            int k = i1 % 5;
            cs1[i1] = (char) (cs1[i1] ^ (k == 0 ? 125 : k == 1 ? 15 : k == 2 ? 108 : k == 3 ? 119 : 37));
            i1++;
        } while (i1 < cs1.length);
        CharDecoder.intern(cs1);

        char[] cs2 = "".toCharArray();
        int i2 = 0;
        do {
            int k = i2 % 5;
            cs2[i2] = (char) (cs2[i2] ^ (k == 0 ? 125 : k == 1 ? 15 : k == 2 ? 108 : k == 3 ? 119 : 37));
            i2++;
        } while (i2 < cs2.length);
        new String(cs2).intern();
    }
}
