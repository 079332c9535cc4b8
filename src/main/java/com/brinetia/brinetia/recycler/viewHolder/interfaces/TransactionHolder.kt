package com.brinetia.brinetia.recycler.viewHolder.interfaces

import com.brinetia.brinetia.model.models.ledger.UnitTransaction

/**
 * This is the base view holder for view holders of the ledger page.
 */

interface TransactionHolder {

    /**
     * Fills the contents of the view with data from the transaction.
     *
     * @param transaction The UnitTransaction that contains the data to fill the view. It may be null.
     */
    fun onBind(transaction: UnitTransaction?)
}
