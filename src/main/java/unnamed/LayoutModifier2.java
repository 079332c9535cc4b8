/*
 * Runs the base apply, then sets rp.flags to 0x1f, overriding whatever value super.apply left
 * there.
 */
package unnamed;

public class LayoutModifier2
    extends ModifierBase
{
    @Override
    public final void apply(RenderParams rp)
    {
        super.apply(rp);
        rp.flags = 0x1f;
    }
}
