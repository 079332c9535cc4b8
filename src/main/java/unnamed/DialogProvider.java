/*
 * Final class with two annotations that implements ModelMarker for DialogRepository and declares
 * no members.
 */
package unnamed;

import com.brinetia.brinetia.api.repository.dialog.DialogRepository;

@TypeAnnotation
@ClassTypeAnnotation
public final class DialogProvider implements ModelMarker<DialogRepository> {
}
