/*
 * Captures an int and a boolean and, when d is called with a listener object, passes both to that
 * object's P method.
 */
package unnamed;

public final class IntBooleanConsumer implements com.google.android.exoplayer2.util.i.a {
    public final int value;
    public final boolean flag;

    public IntBooleanConsumer(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void d(Object p) {
        ((com.google.android.exoplayer2.t0.g) p).P(this.value, this.flag);
    }
}
