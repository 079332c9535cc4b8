/*
 * A marker interface that adds no members to PaginatedItem, so game detail models can go wherever
 * paginated items are accepted.
 */
package com.brinetia.brinetia.viewModel.interfaces.game

import com.brinetia.common.model.interfaces.pagination.PaginatedItem

interface GameDetailsModel: PaginatedItem
