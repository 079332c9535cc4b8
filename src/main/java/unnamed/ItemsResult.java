/*
 * Abstract base declaring a list of items and a title, both supplied by subclasses.
 */
package unnamed;

import java.util.List;

public abstract class ItemsResult {
	public abstract List getItems();
	public abstract String getTitle();
}
