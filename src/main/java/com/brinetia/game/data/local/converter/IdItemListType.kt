/*
 * Gson TypeToken subclass that keeps the List<out IdItem> generic type available at runtime for
 * conversion.
 */
package com.brinetia.game.data.local.converter

import com.google.gson.reflect.TypeToken
import unnamed.IdItem

class IdItemListType : TypeToken<List<out IdItem>>()
