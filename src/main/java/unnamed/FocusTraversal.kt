/*
 * Walks Compose focus nodes: findActiveChild follows focusedChild links from a parent state down
 * to the node that holds focus, and clearFocusRecursively visits a node and then its whole subtree
 * depth-first.
 */
package unnamed

import androidx.compose.ui.focus.FocusModifier

object FocusTraversal {
	fun findActiveChild(node: FocusModifier): FocusModifier? {
		return when (node.focusState) {
			FocusStateImpl.Active, FocusStateImpl.Captured -> node
			// A parent state requires a focused child chain that ends in an Active or Captured
			// node; a missing child or a chain that reaches no focus throws.
			FocusStateImpl.ActiveParent, FocusStateImpl.DeactivatedParent -> {
				val child = node.focusedChild
				val activeChild = if (child == null) null else findActiveChild(child)
				activeChild ?: throw IllegalStateException("no child")
			}
			FocusStateImpl.Deactivated, FocusStateImpl.Inactive -> null
		}
	}

	/**
	 * Applies [androidx.compose.ui.focus.t.a] to the node and, recursively, to all of its children.
	 */
	fun clearFocusRecursively(node: FocusModifier) {
		androidx.compose.ui.focus.t.a(node)
		val children = node.children
		val size = children.size
		// The size check comes first because the do-while body runs once before its condition is
		// tested.
		if (size > 0) {
			var index = 0
			val content = children.content
			do {
				clearFocusRecursively(content[index] as FocusModifier)
			} while (++index < size)
		}
	}
}
