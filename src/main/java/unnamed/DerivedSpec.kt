/*
 * Extends SpecBase without adding members, and nests an empty Builder class.
 */
package unnamed

class DerivedSpec : SpecBase() {

    class Builder
}
