/*
 * Shortens stack traces by collapsing runs of frames that repeat back to back, such as recursion
 * cycles, keeping at most maxFrames copies of each run. The trace is scanned once, and each
 * frame's last index is used to find the length of a repeat. The input array is returned when
 * nothing was dropped; otherwise a new, shorter array is returned.
 */
package unnamed;

import java.util.HashMap;

public class StackTraceCollapser implements TraceFilter {
	public final int maxFrames;

	public StackTraceCollapser() {
		this.maxFrames = 10;
	}

	@Override
	public final StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
		int i2 = this.maxFrames;
		// Maps each frame to the index where it was last seen.
		HashMap hashMap = new HashMap();
		StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
		// Counts the copies of the current repeated block kept so far; any frame that doesn't
		// start a repeat resets it to 1.
		int i3 = 1;
		int i5 = 0;
		int last;
		for (int i4 = 0; i4 < stackTraceElementArr.length; i4 = last + 1) {
			StackTraceElement stackTraceElement = stackTraceElementArr[i4];
			Integer num = (Integer) hashMap.get(stackTraceElement);
			copied: {
				if (num != null) {
					int intValue = num;
					int i6 = i4 - intValue;
					// 1 when the frames since the previous occurrence repeat right here
					int i = 0;
					// A repeat of length i6 counts only when a full second copy fits before the
					// array's end.
					if (i4 + i6 <= stackTraceElementArr.length) {
						i = 1;
						for (int i7 = 0; i7 < i6; i7++) {
							if (!stackTraceElementArr[intValue + i7].equals(stackTraceElementArr[i4 + i7])) {
								i = 0;
								break;
							}
						}
					}
					if (i != 0) {
						int i8 = i4 - num.intValue();
						// A two-frame cycle repeated 15 times keeps its first 10 copies, 20 of 30
						// frames, because copies stop once this count reaches 10.
						if (i3 < i2) {
							System.arraycopy(stackTraceElementArr, i4, stackTraceElementArr2, i5, i8);
							i5 += i8;
							i3++;
						}
						// Skips the whole repeated block, whether it was copied or dropped; the
						// loop step last + 1 then lands on the frame after it.
						last = i8 - 1 + i4;
						break copied;
					}
				}
				stackTraceElementArr2[i5] = stackTraceElementArr[i4];
				i5++;
				i3 = 1;
				last = i4;
			}
			hashMap.put(stackTraceElement, i4);
		}
		StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[i5];
		System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr3, 0, i5);
		// When no frame was dropped the output length equals the input, so the input array itself
		// is returned.
		return i5 < stackTraceElementArr.length ? stackTraceElementArr3 : stackTraceElementArr;
	}
}
