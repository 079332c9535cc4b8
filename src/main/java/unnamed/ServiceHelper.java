package unnamed;

/**
 * Declares no members; its annotations are all it carries.
 */
@ClassMarker
@KeepClass
public class ServiceHelper {



}
