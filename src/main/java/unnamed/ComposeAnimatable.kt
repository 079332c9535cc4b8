/*
 * Holds a helper that casts its argument to VerticalAnchorable, throwing ClassCastException
 * otherwise, and passes the anchor and margin on.
 */
package unnamed

internal interface ComposeAnimatable {

    object DefaultAnimatable {
        fun applyStep(
            anchorable: ComposeAnimatable,
            anchor: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor,
            margin: Float
        ) {
            (anchorable as androidx.constraintlayout.compose.VerticalAnchorable).b(anchor, margin, 0)
        }
    }
}
