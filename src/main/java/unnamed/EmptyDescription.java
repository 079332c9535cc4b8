/*
 * Description whose describe always returns the empty string.
 */
package unnamed;

public final class EmptyDescription extends DescriptionBase {

    @Override
    public final String describe() {
        return "";
    }

}
