/*
 * Declares an empty, non-final BaseCore subclass with a public no-argument constructor.
 */
package unnamed;

public class DefaultStub extends BaseCore {

    public DefaultStub() {
    }
}
