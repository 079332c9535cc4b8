/*
 * Small int-array helpers. One builds a string from the values below 127, taken as chars; the
 * other returns a copy extended by one element.
 */
package unnamed;

public class IntArrays
{
	public static String intArrayToString(int[] buffer) {
		String s = "";
		for (int i = 0; i < buffer.length; i++) {
			if (buffer[i] < 127) {
				char character = (char) buffer[i];
				s += character;
			}
		}
		return s;
	}
	
	/**
	 * The input array is left unchanged. For example, appendInt(9, {1, 2}) returns a new array {1,
	 * 2, 9}.
	 */
	public static int[] appendInt(int i, int[] array) {
	    int[] appended = new int[array.length + 1];
	    appended[array.length] = i;
	    System.arraycopy(array, 0, appended, 0, array.length);
	    return appended;
	}
}
