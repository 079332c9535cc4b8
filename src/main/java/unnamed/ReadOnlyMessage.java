/*
 * Applies the base class's render parameters, then overrides their type with 38.
 */
package unnamed;

public class ReadOnlyMessage extends ResetStateBase {
    @Override
    public final void applyTo(RenderParams renderParams) {
        super.applyTo(renderParams);
        renderParams.type = 38;
    }
}
