/*
 * Marker type that ties AccountBannedViewModel to ModelMarker and adds no members.
 */
package unnamed;

import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.AccountBannedViewModel;

@TypeAnnotation
@ClassTypeAnnotation
public final class AccountBannedFactory implements ModelMarker<AccountBannedViewModel> {
}
