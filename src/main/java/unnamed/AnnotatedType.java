/*
 * Empty public class whose only content is the SecondaryMarker annotation.
 */
package unnamed;

@SecondaryMarker
public class AnnotatedType {
}
