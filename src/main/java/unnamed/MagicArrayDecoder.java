/*
 * Converts code arrays to bar modules by decoding them and passing the result to encodeEan13.
 */
package unnamed;

public class MagicArrayDecoder extends ModulusCheckWriter
{
    public MagicArrayDecoder()
    {
        codeWidth = 8;
        enabled = true;
    }

    @Override
    public final BarModule[] toModules(int[] codes) 
    {
        return Ean13Writer.encodeEan13(CodeDecoder.decode(codes));
    }
    
    @Override
    public final int[] findSequence(int[] data)
    {
        int[] copy;
        int[] filtered = TokenParser.filterOut(2752513, data);
        // Returns a ten-element copy only when filterOut yields exactly ten values and index 7
        // equals the same constant; otherwise it returns null.
        if (filtered.length == 10 && filtered[7] == 2752513)
        {
            copy = new int[10];
            System.arraycopy(filtered, 0, copy, 0, 10);
        }
        else
        {
            copy = null;
        }
        return copy;
    }
}
