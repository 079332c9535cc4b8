/*
 * Adapts a ValueHandler to the Consumer2 interface: accept passes its argument straight to
 * target.handle. The tag is stored at construction but leaves that forwarding unchanged.
 */
package unnamed;

public final class CallbackAdapter implements Consumer2 {
    public final int tag;

    public final ValueHandler target;

    @Override
    public final void accept(Object obj) {
        // Every tag forwards the value the same way
        switch (tag) {
            case 0:
            case 1: {
                target.handle(obj);
                return;
            }
            default: {
                target.handle(obj);
                return;
            }
        }
    }

    public CallbackAdapter(int tag, ValueHandler target) {
        this.tag = tag;
        this.target = target;
    }
}
