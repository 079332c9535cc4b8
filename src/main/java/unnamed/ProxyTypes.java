/*
 * Groups member-less nested types; ProxyType passes itself as SelfBoundedBase's type argument.
 */
package unnamed;

public interface ProxyTypes {
    class ProxyType extends SelfBoundedBase<ProxyType> {}

    interface ProxyScope {
        final class ProxyScopeEntry {}
    }
}
