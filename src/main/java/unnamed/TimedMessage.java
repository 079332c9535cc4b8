/*
 * Record subclass that passes 1 to BaseRecord and adds a mutable timestamp.
 */
package unnamed;

public final class TimedMessage extends BaseRecord {
    public long timestamp;

    public TimedMessage() {
        super(1);
    }
}
