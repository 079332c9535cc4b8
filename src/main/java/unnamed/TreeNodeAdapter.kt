/*
 * A NodeAdapter for NodeTree.Node whose create and adapt both always throw NullPointerException.
 */
package unnamed

class TreeNodeAdapter : NodeAdapter<NodeTree.Node>() {
    override fun create(): NodeTree.Node = throw NullPointerException()

    override fun adapt(node: NodeTree.Node): NodeTree.Node = throw NullPointerException()
}
