/*
 * Extends LiteMessageOrBuilder without declaring any methods of its own.
 */
package unnamed;

public interface ScreenCallback extends LiteMessageOrBuilder {}
