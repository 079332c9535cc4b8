/*
 * Serializable event holding one item id; toString gives id:42 for id 42, and onVisit dispatches
 * to the visitor's visitItemId.
 */
package unnamed;

public class ItemIdEvent extends NamedSerializableBase {
	private static final long serialVersionUID = 1L;
	public int itemId;
	
	public ItemIdEvent(int itemId) {
		this.itemId = itemId;
	}
	
	@Override
	public final String toString() {
		return StringBuilders.start("id:").append(itemId).toString();
	}
	
	@Override
	public final void onVisit(EventVisitor visitor) {
		visitor.visitItemId(this);
	}
}
