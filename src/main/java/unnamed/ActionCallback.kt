/*
 * Declares ActionCallback, an interface with no members for implementers to provide.
 */
package unnamed

interface ActionCallback
