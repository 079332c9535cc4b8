/*
 * Supplies the emoji of the category row's current item, falling back to an empty string.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.GameListModel;

final class LabelTextSupplier extends Lambda<String> implements Function0<String> {
    public final CategoryRowHolder owner;

    public LabelTextSupplier(CategoryRowHolder categoryRowHolder) {
        super(0);
        this.owner = categoryRowHolder;
    }

    @Override // unnamed.Function0
    public final String invoke() {
        String emoji;
        GameListModel gameListModel = this.owner.getItem();
        // Either a missing item or a null emoji gives "", so callers never receive null.
        return (gameListModel == null || (emoji = gameListModel.getEmoji()) == null) ? "" : emoji;
    }
}
