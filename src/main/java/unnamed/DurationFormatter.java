/*
 * Writes a signed millisecond duration as compact text, such as +1h2m3s4ms, into the shared static
 * char buffer and returns how many characters it used. formatDuration splits the magnitude into
 * days, hours, minutes, seconds and milliseconds and calls appendValue for each. A zero unit is
 * skipped while nothing larger has been written, but once one unit is written every smaller one
 * follows, and milliseconds always appear. The methods take no lock, so the text stays valid only
 * until the next call.
 */
package unnamed;

public final class DurationFormatter
{
    public static char[] buffer = new char[24];
    public static final Object LOCK = new Object();
    
    public static int formatDuration(final long n) {
        if (DurationFormatter.buffer.length < 0) {
            DurationFormatter.buffer = new char[0];
        }
        final char[] buffer = DurationFormatter.buffer;
        // Zero is written as a lone 0 with no sign, length 1.
        if (n == 0L) {
            buffer[0] = '0';
            return 1;
        }
        int sign;
        long lng;
        if (n > 0L) {
            // 43 and 45 are the char codes of + and -.
            sign = 43;
            lng = n;
        }
        else {
            sign = 45;
            lng = -n;
        }
        final int millis = (int)(lng % 1000L);
        int seconds = (int)Math.floor((lng / 1000L));
        int days;
        // Comparisons are strict, so an exact unit stays in the smaller one: 60000 ms gives
        // +60s0ms and 86400000 ms gives +24h0m0s0ms.
        if (seconds > 86400) {
            days = seconds / 86400;
            seconds -= 86400 * days;
        }
        else {
            days = 0;
        }
        int hours;
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }
        else {
            hours = 0;
        }
        int minutes;
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        else {
            minutes = 0;
        }
        buffer[0] = (char)sign;
        final int appendValue = appendValue(buffer, days, 'd', 1, false, 0);
        final int appendValue2 = appendValue(DurationFormatter.buffer, hours, 'h', appendValue, appendValue != 1, 0);
        final int appendValue3 = appendValue(DurationFormatter.buffer, minutes, 'm', appendValue2, appendValue2 != 1, 0);
        // Milliseconds are written with unit m, and the next line adds the s to give ms.
        final int appendValue4 = appendValue(DurationFormatter.buffer, millis, 'm', appendValue(DurationFormatter.buffer, seconds, 's', appendValue3, appendValue3 != 1, 0), true, 0);
        DurationFormatter.buffer[appendValue4] = 's';
        return appendValue4 + 1;
    }

    // Writes the value's digits and the unit at pos; returns the position after them.
    public static int appendValue(final char[] out, int value, final char unit, int pos, final boolean always, final int zeroPad) {
        if (always || value > 0) {
            int cursor;
            if (always && zeroPad >= 3 || value > 99) {
                final int hundreds = value / 100;
                out[pos] = (char)(hundreds + 48);
                cursor = pos + 1;
                value -= hundreds * 100;
            }
            else {
                cursor = pos;
            }
            // The tens digit is also forced when a hundreds digit was just written, so 105 prints
            // as 105, not 15.
            if (always && zeroPad >= 2 || value > 9 || pos != cursor) {
                final int tens = value / 10;
                out[cursor] = (char)(tens + 48);
                cursor++;
                value -= tens * 10;
            }
            value += 48;
            out[cursor] = (char)value;
            cursor++;
            out[cursor] = unit;
            pos = cursor + 1;
        }
        return pos;
    }
}
