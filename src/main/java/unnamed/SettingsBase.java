/*
 * Subclass of BaseCocHolder that declares no members of its own.
 */
package unnamed;

public class SettingsBase extends BaseCocHolder {
}
