package unnamed;

public class SerialBaseFault extends AppRuntimeException
{
    /**
     * A fixed id keeps serialized instances readable while the class shape stays the same.
     */
    private static final long serialVersionUID = 2632638197498912433L;

    protected SerialBaseFault()
    {
        super(null);
    }
}
