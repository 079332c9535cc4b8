package unnamed

import androidx.compose.foundation.text.selection.SelectionAdjustment

/**
 * A contract for a registry of selectable text items. It hands out ids, registers and unregisters
 * items, exposes the current selections, and receives position, content and select-all
 * notifications per id. Selection gestures report through beginUpdate, through update with the new
 * and previous positions, and through endUpdate.
 */
public interface SelectableRegistry {
    public fun nextId(): Long

    public fun register(item: TextSelectableItem): SelectableItem

    public fun beginUpdate(
        coordinates: ElementCoordinates,
        position: Long,
        adjustment: SelectionAdjustment,
    )

    public fun selections(): Map<*, *>

    public fun onPositionChange(id: Long)

    public fun onContentChange(id: Long)

    public fun update(
        coordinates: ElementCoordinates,
        newPosition: Long,
        previousPosition: Long,
        adjustment: SelectionAdjustment,
    ): Boolean

    public fun onSelectAll(id: Long)

    public fun unregister(item: SelectableItem)

    public fun endUpdate()

    public class Defaults

}
