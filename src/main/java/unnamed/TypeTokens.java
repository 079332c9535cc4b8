/*
 * Eighteen static nested classes, EmptyA through EmptyR, none with fields or methods. Each is a
 * distinct type, so each can serve as its own Class key or type argument.
 */
package unnamed;

/**
 * Holder of empty nested marker classes.
 */
public final class TypeTokens {
    /**
     * The semicolon after each class body is an empty declaration that the language allows and
     * that changes nothing.
     */
    public static final class EmptyA {};
    public static final class EmptyB {};
    public static final class EmptyC {};
    public static final class EmptyD {};
    public static final class EmptyE {};
    public static final class EmptyF {};
    public static final class EmptyG {};
    public static final class EmptyH {};
    public static final class EmptyI {};
    public static final class EmptyJ {};
    public static final class EmptyK {};
    public static final class EmptyL {};
    public static final class EmptyM {};
    public static final class EmptyN {};
    public static final class EmptyO {};
    public static final class EmptyP {};
    public static final class EmptyQ {};
    public static final class EmptyR {};}
