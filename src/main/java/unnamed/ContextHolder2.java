/*
 * Has no members of its own; all behaviour comes from BaseCore.
 */
package unnamed;

public final class ContextHolder2 extends BaseCore {
}
