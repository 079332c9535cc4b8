/*
 * Exposes a mutable, nullable nested position and row title to implementers.
 */
package com.brinetia.brinetia.recycler.adapter.interfaces

interface NestableAdapter {

    var nestedPosition: Int?
    var rowTitle: String?
}
