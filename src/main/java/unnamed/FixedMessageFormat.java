/*
 * MessageFormat whose argument formats can be set only through pattern text: every format setter
 * throws UnsupportedOperationException. applyPattern stores the string super.toPattern() produces
 * after parsing, toPattern returns that stored string, and equals and hashCode both include it.
 */
package unnamed;

import java.text.Format;
import java.text.MessageFormat;

@Deprecated
public class FixedMessageFormat extends MessageFormat
{
    protected FixedMessageFormat()
    {
        super("");
    }

    @Override
    public final void applyPattern(String pattern)
    {
        super.applyPattern(pattern);
        // Stores MessageFormat's own rendering of the parsed pattern, not the text passed in.
        this.pattern = super.toPattern();
    }

    @Override
    public final String toPattern()
    {
        return this.pattern;
    }

    @Override
    public final void setFormat(int i, Format format)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFormatByArgumentIndex(int i, Format format)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFormats(Format[] formats)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFormatsByArgumentIndex(Format[] formats)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this one even with
        // the same pattern.
        if (ObjectUtils.notEqual(this.getClass(), o.getClass()))
        {
            return false;
        }
        FixedMessageFormat other = (FixedMessageFormat) o;
        if (ObjectUtils.notEqual(this.pattern, other.pattern))
        {
            return false;
        }
        if (ObjectUtils.notEqual(null, null))
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        int hash = super.hashCode();
        int result = hash * 31 + 0;
        // A null pattern contributes 0 to the hash.
        result = result * 31 + (this.pattern == null ? 0 : this.pattern.hashCode());
        return result;
    }

    private static final long serialVersionUID = -2362048321261811743L;
    public String pattern;
}
