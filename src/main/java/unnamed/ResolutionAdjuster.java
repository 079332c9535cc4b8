/*
 * After the parent's adjustment, sets format by variant: 2 gives 11, 5 gives 12, anything else
 * gives 10.
 */
package unnamed;

public class ResolutionAdjuster extends ParamsAdjuster {
    @Override
    public final void apply(RenderParams renderParams) {
        super.apply(renderParams);
        int d = getVariant();
        renderParams.format = d == 2 ? 11 : (d == 5) ? 12 : 10;
    }
}
