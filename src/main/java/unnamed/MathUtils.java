/*
 * Static helpers for point and float math, plus one key-path step. add and clamp return new
 * values, floorMod and lerp work on values truncated to int, and appendMatchingNode extends a
 * KeyPath with the name of an element that matches.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

public class MathUtils {

    public static final PointF tempPoint = new PointF();

    public static PointF add(PointF point, PointF other) {
        return new PointF(point.x + other.x, point.y + other.y);
    }

    public static float clamp(float value, float min, float max) {
        // When min exceeds max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    public static void appendMatchingNode(KeyPath keyPath, int depth, ArrayList expandedQueue, KeyPath currentNode, CombinedSource combinedSource) {
        if (keyPath.matches(depth, combinedSource.getName())) {
            String name = combinedSource.getName();
            // Two copies are made so the caller's currentNode stays unchanged; the queued node
            // carries the appended name and the resolved element.
            KeyPath currentNode2 = new KeyPath(currentNode);
            currentNode2.keys.add(name);
            KeyPath expandedNode = new KeyPath(currentNode2);
            expandedNode.resolvedElement = combinedSource;
            expandedQueue.add(expandedNode);
        }
    }

    public static int floorMod(float f, float f2) {
        // Both floats are truncated toward zero first. For example, floorMod(-7.9, 3) uses -7 and
        // 3: the quotient is -2 and the remainder -1, and the signs differ, so the result is -7 -
        // 3*(-3) = 2. A divisor below 1 in magnitude truncates to 0 and throws
        // ArithmeticException.
        int x = (int) f;
        int y = (int) f2;
        int quotient = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int remainder = x % y;
        // floor division: round the quotient down when signs differ and there is a remainder
        return x - y * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }

    public static int lerp(float t, int a, int b) {
        // For example, t=0.5, a=10, b=20 gives 15. A t outside 0 to 1 extrapolates, and the cast
        // truncates toward zero.
        return (int) ((t * (b - a)) + a);
    }
}
