/*
 * Routes is an empty class; it declares no routes or members.
 */
package unnamed

class Routes
