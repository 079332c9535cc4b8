package com.brinetia.mixlist.data.local.converter

import unnamed.IdItem
import com.google.gson.reflect.TypeToken

/**
 * Type token that keeps the generic type List<IdItem> for JSON deserialization.
 */
class IdItemListType : TypeToken<List<IdItem>>()
