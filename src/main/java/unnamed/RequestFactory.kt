/*
 * Declares how requests are made, plain or with retry, each with a streaming flag, plus metadata
 * building.
 */
package unnamed

public interface RequestFactory {
    public fun newRequest(streaming: Boolean, request: RequestSpec, options: RequestOptions): RequestHandle
    public fun buildMetadata(request: RequestSpec, options: RequestOptions): RequestMetadata
    public fun newRequestWithRetry(
        streaming: Boolean,
        request: RequestSpec,
        options: RequestOptions,
    ): RequestHandle
}
