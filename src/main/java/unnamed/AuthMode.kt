/*
 * Names three authentication flows: login, signup and registering a guest.
 */
package unnamed

enum class AuthMode {
    Login, Signup, RegisterGuest
}
