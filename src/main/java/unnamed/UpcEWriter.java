/*
 * Writer that accepts a digit array in only one fixed shape, prefixes it, and turns digits into
 * bar modules through Ean13Writer.encodeUpcE.
 */
package unnamed;

public class UpcEWriter extends LeftRightAtom
{
    public UpcEWriter()
    {
        selectedIndex = 47;
        inverted = true;
    }

    @Override
    public final int[] decodeBody(int[] data)
    {
        int[] removed = TokenParser.filterOut(2752514, data);
        int[] body;

        // The input is kept only if filterOut yields exactly 15 values with the marker value at
        // index 9, and anything else returns null; kept input gains the prefix 57, 55, 55, for a
        // length of 18.
        if (removed.length == 15 && removed[9] == 2752514)
        {
            body = new int[15];
            System.arraycopy(removed, 0, body, 0, 15);
        }
        else
        {
            body = null;
        }

        int[] bar = null;

        if (body != null)
        {
            bar = new int[body.length + 3];
            bar[0] = 57;
            bar[1] = 55;
            bar[2] = 55;
            System.arraycopy(body, 0, bar, 3, body.length);
        }

        return bar;
    }

    @Override
    public final BarModule[] toSegments(int[] data)
    {
        return Ean13Writer.encodeUpcE(IntArrays.intArrayToString(data));
    }
}
