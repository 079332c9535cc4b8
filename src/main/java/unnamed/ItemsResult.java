package unnamed;

import java.util.List;

@ValueTypeMarker
public abstract class ItemsResult {
	public abstract List getItems();
	public abstract String getTitle();
}
