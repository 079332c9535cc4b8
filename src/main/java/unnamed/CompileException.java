/*
 * Checked exception whose message sits in a public mutable field; getMessage returns it as is, and
 * toString puts "compile error: " in front of it.
 */
package unnamed;

import com.brinetia.brinetia.util.strings.StringHelper;

public class CompileException extends Exception
{
    private static final long serialVersionUID = 1L;
    public String message;
    
    public CompileException(final String s) {
        this.message = s;
    }
    
    /**
     * The int argument is not stored; only the message is kept.
     */
    public CompileException(final String s, final int n) {
        this.message = s;
    }
    
    public CompileException(CompileFailure errorOrEmptyString) {
        // Uses the failure's detail when it is present, otherwise its toString text.
        this(errorOrEmptyString.detail == null ? errorOrEmptyString.toString() : errorOrEmptyString.detail);
    }
    
    public CompileException(final LookupFailure notFound) {
        // The message becomes "cannot find " followed by the lookup failure's own message.
        this(StringHelper.builder("cannot find ").append(notFound.getMessage()).toString());
    }
    
    @Override
    public final String getMessage() {
        return this.message;
    }
    
    @Override
    public final String toString() {
        return StringHelper.builder("compile error: ").append(this.message).toString();
    }
}
