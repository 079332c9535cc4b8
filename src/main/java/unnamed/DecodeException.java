/*
 * Subclass of EmptyMessageException that adds only a fixed serialization version.
 */
package unnamed;

public class DecodeException extends EmptyMessageException {
    private static final long serialVersionUID = -8816339931365239910L;

}
