/*
 * Clamps value into minValue..maxValue, checking the lower bound first: clamp(12, 0, 10) returns
 * 10.
 */
package unnamed;

public class ClampUtils {
    public static int clamp(int value, int minValue, int maxValue) {
        if (value < minValue) {
            return minValue;
        }

        if (value > maxValue) {
            return maxValue;
        }

        return value;
    }
}
