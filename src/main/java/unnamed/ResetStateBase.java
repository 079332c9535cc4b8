/*
 * Abstract RenderStep whose reset runs the parent reset first, then sets the offset to zero.
 */
package unnamed;

public abstract class ResetStateBase extends RenderStep {
    @Override
    public void reset(RenderParams renderParams) {
        super.reset(renderParams);
        renderParams.offset = 0.0f;
    }
}
