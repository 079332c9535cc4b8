package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * Holds one shared Utf8Codec, created once when the class is initialized.
 */
public abstract class Utf8Holder {
	public static final Utf8Codec UTF8_CODEC;

	static {
		// The decoder is created but not kept.
		Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT);
		UTF8_CODEC = new Utf8Codec();
	}
}
