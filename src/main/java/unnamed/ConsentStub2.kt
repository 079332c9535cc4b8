/*
 * Implements ConsentContract without overriding anything, so every member comes from the
 * interface's defaults.
 */
package unnamed

class ConsentStub2 : ConsentContract
