/*
 * Deprecated descriptor whose toString always prints name, signature and body as null.
 */
package unnamed;

@Deprecated
public class MethodSignatureInfo extends BaseDescriptor
{
    public MethodSignatureInfo() { }

    @Override
    public final String toString() {
        return String.format("{name=%s, signature=%s, body=%s}",
                null,
                null,
                null);
    }
}
