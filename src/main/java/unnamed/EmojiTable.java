/*
 * Final subclass of androidx.text.emoji.flatbuffer.b that declares no members.
 */
package unnamed;

public final class EmojiTable extends androidx.text.emoji.flatbuffer.b {}
