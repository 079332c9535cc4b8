/*
 * Class with no members, annotated with Marker3.
 */
package unnamed;

@Marker3
public class Marker5 {
}
