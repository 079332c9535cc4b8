/*
 * Marks a date header position in the purchase list by timestamp.
 */
package com.brinetia.brinetia.purchase

class PurchaseDate(ts: Long) : Purchase(ts = ts)
