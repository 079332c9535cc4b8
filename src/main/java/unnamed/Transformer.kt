/*
 * Declares an interface that pairs a default TransformTarget factory with a combine step driven by
 * options.
 */
package unnamed

interface Transformer {
    fun createDefault(): TransformTarget

    fun combine(input: TransformTarget, options: CombineOptions): TransformTarget
}
