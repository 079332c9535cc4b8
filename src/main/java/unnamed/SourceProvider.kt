/*
 * Interface with a single method, getSource, returning a Source.
 */
package unnamed

interface SourceProvider {
     fun getSource(): Source
}
