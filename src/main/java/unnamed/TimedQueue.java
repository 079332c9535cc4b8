/*
 * Circular buffer of values with strictly increasing timestamps, held in parallel times and values
 * arrays that start at head. add appends a value, first clearing everything if the new time is not
 * later than the newest one, and doubles capacity when full. pollUntil drains from the oldest end.
 * The public methods are synchronized; ensureCapacity and removeFirst are not, and rely on being
 * called from inside them.
 */
package unnamed;

import java.util.Arrays;

public final class TimedQueue<V> {
    public long[] times;
    public Object[] values;
    public int size;
    public int head;

    public TimedQueue() {
        times = new long[10];
        values = new Object[10];
    }

    public final synchronized void add(long time, Object value) {
        int i = size;
        if (i > 0) {
            // Finds the slot of the newest entry; for example, head 8, size 3 and length 10 give
            // (8+3-1)%10 = 0.
            int j = (head + i - 1) % values.length;
            if (time <= times[j]) {
                // An equal or earlier time discards every queued entry, which keeps times strictly
                // increasing.
                clear();
            }
        }

        ensureCapacity();
        int index = (head + size) % values.length;
        times[index] = time;
        values[index] = value;
        size++;
    }

    public final synchronized void clear() {
        head = 0;
        size = 0;
        // The times array is left as is, because only size slots from head are ever read.
        Arrays.fill(values, null);
    }

    public final void ensureCapacity() {
        int capacity = values.length;
        if (size < capacity) {
            return;
        }

        int newCapacity = capacity * 2;
        long[] newTimes = new long[newCapacity];
        Object[] newValues = new Object[newCapacity];

        // Unwraps the ring into the new arrays in order. For example, with capacity 10 and head 4,
        // slots 4 to 9 move to 0 to 5 and slots 0 to 3 move to 6 to 9.
        int remaining = capacity - head;
        System.arraycopy(times, head, newTimes, 0, remaining);
        System.arraycopy(values, head, newValues, 0, remaining);

        if (head > 0) {
            System.arraycopy(times, 0, newTimes, remaining, head);
            System.arraycopy(values, 0, newValues, remaining, head);
        }

        times = newTimes;
        values = newValues;
        head = 0;
    }

    // Removes entries up to the given time and returns the last removed one.
    public final synchronized Object pollUntil(long value, boolean overshootFirst) {
        Object last = null;
        long smallest = Long.MAX_VALUE;

        // Entries at or before value are always removed. When overshootFirst is true, the loop
        // stops at the first later entry. Otherwise that entry is also removed if it lies closer
        // to value than the last removed one, and then the loop stops. For example, value 100 with
        // times 90 and 105 returns 105, while 90 and 115 returns 90.
        while (size > 0) {
            long diff = value - times[head];
            if (diff < 0 && (overshootFirst || -diff >= smallest)) {
                break;
            }

            last = removeFirst();
            smallest = diff;
        }

        return last;
    }

    public final Object removeFirst() {
        // Throws if the queue is empty.
        com.google.android.exoplayer2.util.Assertions.checkState(size > 0);

        Object value = values[head];
        values[head] = null;
        // Advances head with wraparound, so the freed slot can be reused by add.
        head = (head + 1) % values.length;
        size--;
        return value;
    }
}
