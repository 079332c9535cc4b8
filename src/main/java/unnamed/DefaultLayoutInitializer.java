/*
 * Runs the base initialization, then overrides spacing, rotation and alignment with fixed
 * defaults.
 */
package unnamed;

public class DefaultLayoutInitializer extends BaseLayoutInitializer {
    @Override
    public final void initialize(RenderParams pr) {
        super.initialize(pr);
        pr.cellSpacing = 18;
        pr.rotation = 0.0F;
        pr.alignment = 1;
        // Multiplying by 0.0F sets both pivots to zero for any finite baseScale.
        pr.pivotX = pr.pivotY = this.baseScale * 0.0F;
    }
}
