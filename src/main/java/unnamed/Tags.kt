/*
 * Declares an empty Tags class with no fields, methods or behavior.
 */
package unnamed

class Tags
