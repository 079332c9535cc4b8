package unnamed;

/**
 * Empty class whose only member is a public constructor that does nothing.
 */
public class DefaultPlaceholder {

	public DefaultPlaceholder() {
	}
}
