/*
 * Holds one named attribute whose numeric type code decides which field stores its value: integer,
 * float, string or boolean. toString prints the name and then the field the type code selects.
 */
package unnamed;

/**
 * Holds a property attribute
 */
public class PropertyValue {
    public String name;
    public int type;
    /**
     * Fields a constructor does not write keep these defaults: Integer.MIN_VALUE, NaN or null.
     */
    public int integerValue = Integer.MIN_VALUE;
    public float floatValue = Float.NaN;
    public String stringValue = null;
    public boolean booleanValue;

    /**
     * Copy constructor taking every field from pv. A null pv fails on the first read.
     */
    public PropertyValue(PropertyValue pv) {
        name = pv.name;
        type = pv.type;
        integerValue = pv.integerValue;
        floatValue = pv.floatValue;
        stringValue = pv.stringValue;
        booleanValue = pv.booleanValue;
    }

    /**
     * The int argument goes to floatValue for type 901 and to integerValue otherwise. For example,
     * (name, 901, 5) gives floatValue 5.0 and leaves integerValue at Integer.MIN_VALUE.
     */
    public PropertyValue(String elementName, int elementType, int elementValue) {
        name = elementName;
        type = elementType;
        // type 901 keeps its value as a float
        if (type == 901) {
            floatValue = elementValue;
        } else {
            integerValue = elementValue;
        }
    }

    /**
     * Stores the float whatever the type code; integerValue keeps its default.
     */
    public PropertyValue(String name, int type, float value) {
        this.name = name;
        this.type = type;
        this.floatValue = value;
    }

    public static String toHexColor(int color) {
        // Eight zeros are put in front so the substring below always keeps exactly eight hex
        // digits. 255 gives #000000ff, and -1 gives #ffffffff.
        String colorString = StringUtils.newBuilderOf("00000000").append(Integer.toHexString(color)).toString();
        colorString = colorString.substring(colorString.length() - 8);
        return StringUtils.newBuilderOf("#").append(colorString).toString();
    }

    @Override
    public String toString() {
        String ret = StringUtils.appendStringCharAndGet(new StringBuilder(), name, ':');
        // Codes 900 and 902 both read integerValue, with 902 printed as hex. Codes 901 and 905
        // read floatValue, 903 reads the string and 904 reads the boolean.
        switch (type) {

            case 900:
                return StringUtils.newBuilderOf(ret).append(integerValue).toString();
            case 901:
                return StringUtils.newBuilderOf(ret).append(floatValue).toString();
            case 902:
                return StringUtils.newBuilderOf(ret).append(toHexColor(integerValue)).toString();
            case 903:
                return StringUtils.newBuilderOf(ret).append(stringValue).toString();
            case 904:
                return StringUtils.newBuilderOf(ret).append(booleanValue).toString();
            case 905:
                return StringUtils.newBuilderOf(ret).append(floatValue).toString();
        }
        // Any other type code gets a fixed placeholder suffix after the name and colon.
        return StringUtils2.concat(ret, "????");
    }
}
