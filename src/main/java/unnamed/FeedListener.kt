/*
 * Declares a listener type that extends BaseFeedListener and adds no members.
 */
package unnamed

interface FeedListener : BaseFeedListener
