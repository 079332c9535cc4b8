/*
 * Mutable holder with a single public ConfigValue field, null until assigned.
 */
package unnamed;

public final class ValueHolder4
{

    public ConfigValue value;

}
