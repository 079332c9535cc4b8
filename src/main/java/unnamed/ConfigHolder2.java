/*
 * ConfigBase subclass holding an empty nested Builder class with no members.
 */
package unnamed;

public class ConfigHolder2 extends ConfigBase {

    public static final class Builder {
    }

}
