/*
 * Final subclass that adds nothing, so it behaves exactly like AnchorDescriptionBase.
 */
package unnamed;

public final class DefaultAnchorDescription extends AnchorDescriptionBase {
}
