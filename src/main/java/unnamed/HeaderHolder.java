/*
 * Gson-mapped holder whose private fields are read from the JSON keys package and native, plus a
 * headers map that is set through HeaderSink.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final class HeaderHolder implements HeaderSink
{
    @FieldMarker
    @SerializedName("package")
    private String _package;

    @FieldMarker
    @SerializedName("native")
    private Boolean _native;

    public Map headers;

    @Override
    public final void setHeaders(HashMap headers)
    {
        this.headers = headers;
    }
}
