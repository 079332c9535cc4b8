/*
 * Holds one mutable XmlResourceParser reference, which stays null until assigned.
 */
package unnamed;

import android.content.res.XmlResourceParser;

public final class XmlParserHolder {
    public XmlResourceParser parser;
}
