/*
 * StringWrapper subclass tagged with ShowFirstParty that passes its value straight to the parent.
 */
package unnamed;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public final class FirstPartyString extends StringWrapper
{
    public FirstPartyString(String value)
    {
        super(value);
    }
}
