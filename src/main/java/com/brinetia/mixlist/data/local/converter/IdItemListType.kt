package com.brinetia.mixlist.data.local.converter

import unnamed.IdItem
import unnamed.TypeReference

/**
 * Type token that keeps the generic type List<IdItem> for JSON deserialization.
 */
class IdItemListType : TypeReference<List<IdItem>>()
