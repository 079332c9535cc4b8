package unnamed;

@ClassMarker
@KeepClass
public class ServiceRegistry2 {



}
