/*
 * Final class that passes itself as SelfBoundedBase's type argument and adds no members.
 */
package unnamed;

public final class ConfigBuilder extends SelfBoundedBase<ConfigBuilder>
{}
