/*
 * Runs the base styling, then always overrides maxLines with 37.
 */
package unnamed;

public class StyleApplier extends BaseStyleApplier {
    @Override
    public final void apply(final RenderParams renderParams) {
        super.apply(renderParams);
        renderParams.maxLines = 37;
    }
}
