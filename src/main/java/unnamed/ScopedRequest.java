/*
 * Interface extending BaseRequest with no members of its own.
 */
package unnamed;

public interface ScopedRequest extends BaseRequest {
}
