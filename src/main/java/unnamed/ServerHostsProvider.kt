/*
 * Exposes the ServerHosts reference read from ServerHostHolder.hosts once, when the provider is
 * constructed.
 */
package unnamed

import com.kakao.sdk.common.model.ServerHosts

internal class ServerHostsProvider {

    val serverHosts: ServerHosts = ServerHostHolder.hosts
}
