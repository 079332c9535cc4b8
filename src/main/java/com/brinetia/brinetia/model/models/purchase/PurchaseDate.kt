/*
 * A purchase carrying only a timestamp, every other field at its default.
 */
package com.brinetia.brinetia.model.models.purchase

class PurchaseDate(ts: Long) : Purchase(ts = ts)
