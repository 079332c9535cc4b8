/*
 * Unchecked exception whose message always says the request's data is null.
 */
package unnamed

class NullRequestDataException : RuntimeException("The request's data is null.") {
}
