/*
 * Interface whose single method returns another Chainable, linking instances.
 */
package unnamed;

public interface Chainable {

    Chainable next();
}
