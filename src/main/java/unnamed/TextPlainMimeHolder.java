package unnamed;

import java.util.regex.Pattern;

public final class TextPlainMimeHolder {

  static {
    // Reading TOKEN_PATTERN initializes MimeType before the parse call runs.
    Pattern pattern = MimeType.TOKEN_PATTERN;
    // Called on a null receiver, so class initialization throws NullPointerException.
    ((MimeType.Parser) null).parse("text/plain");
  }
}
