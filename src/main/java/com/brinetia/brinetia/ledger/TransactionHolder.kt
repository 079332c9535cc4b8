/*
 * Declares one callback for binding a possibly null UnitTransaction.
 */
package com.brinetia.brinetia.ledger

interface TransactionHolder
{
    fun onBind(transaction : UnitTransaction?)
}
