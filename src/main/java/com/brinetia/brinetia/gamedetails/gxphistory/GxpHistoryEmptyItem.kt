/*
 * Marker item with type code 3 that carries no data.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

class GxpHistoryEmptyItem(): GxpHistoryItem(3) {
}
