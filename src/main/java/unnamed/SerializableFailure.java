/*
 * EmptyMessageException subtype that adds only a fixed serialization version identifier.
 */
package unnamed;

public class SerializableFailure extends EmptyMessageException {
    private static final long serialVersionUID = 4782293188600445954L;
}
