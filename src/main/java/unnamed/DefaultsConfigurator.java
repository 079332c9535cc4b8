/*
 * Resets render parameters by first running the base reset, then setting mode to 102 and state,
 * count, range, offset and size fields to zero, with enabled set to false.
 */
package unnamed;

public class DefaultsConfigurator extends BaseConfigurator {
    @Override
    public final void reset(RenderParams renderParams) {
        // The base reset runs first, so the values below override whatever it set.
        super.reset(renderParams);
        renderParams.mode = 102;
        renderParams.state = 0;
        renderParams.count = 0;
        renderParams.enabled = false;
        renderParams.start = 0;
        renderParams.end = 0;
        renderParams.offset = 0;
        renderParams.width = 0;
        renderParams.height = 0;
    }
}
