/*
 * Tweak that runs the base apply step and then overwrites the target's value with 36.
 */
package unnamed;

public class FormatTweak
extends Tweak {

    @Override
    public final void apply(TweakTarget target) {
        super.apply(target);
        target.value = 36;
    }
}
