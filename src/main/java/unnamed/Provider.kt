/*
 * A single-method interface that supplies any nullable value and can be written as a lambda.
 */
package unnamed

public fun interface Provider {
    public fun provide(): Any?
}
