package unnamed;

/**
 * Final class with no members, marked with ComposeMarker.
 */
@ComposeMarker
public final class GiphyConstants
{
}
