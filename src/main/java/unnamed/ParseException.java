/*
 * Checked exception built from a message, a message plus cause, or a ParserError passed on as its
 * cause.
 */
package unnamed;

public class ParseException extends Exception {
    public ParseException(final ParserError parserError) {
        super(parserError);
    }
    
    public ParseException(final String s) {
        super(s);
    }
    
    public ParseException(final String s, final Throwable t) {
        super(s, t);
    }
}
