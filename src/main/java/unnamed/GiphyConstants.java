/*
 * Final class with no members, holding no constants or state.
 */
package unnamed;

public final class GiphyConstants
{
}
