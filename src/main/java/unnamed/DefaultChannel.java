/*
 * Final ChannelBase subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultChannel extends ChannelBase {
}
