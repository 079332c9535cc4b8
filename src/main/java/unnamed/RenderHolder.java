/*
 * A final subclass of RenderHolderBase that declares no members.
 */
package unnamed;

public final class RenderHolder extends RenderHolderBase {
}
