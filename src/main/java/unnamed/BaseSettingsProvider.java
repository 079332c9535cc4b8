/*
 * Final subclass of BaseCore that declares no members of its own.
 */
package unnamed;

public final class BaseSettingsProvider extends BaseCore {
}
