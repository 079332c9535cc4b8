/*
 * Assembles a MixlistMapper from seven mappers resolved from the scope: game, category, filter,
 * pinned game, section, date and label.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CategoryMapper
import unnamed.DateMapper
import unnamed.FilterMapper
import unnamed.GameMapper
import unnamed.LabelMapper
import unnamed.MixlistMapper
import unnamed.PinnedGameMapper
import unnamed.SectionMapper

internal class MixlistMapperDefinition : (Scope, ParametersHolder) -> MixlistMapper {
    /**
     * Arguments are positional, so their order must match the constructor; each get builds a fresh
     * mapper, and GameMapper resolves three more.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MixlistMapper = MixlistMapper(
        scope.get<GameMapper>(),
        scope.get<CategoryMapper>(),
        scope.get<FilterMapper>(),
        scope.get<PinnedGameMapper>(),
        scope.get<SectionMapper>(),
        scope.get<DateMapper>(),
        scope.get<LabelMapper>()
    )

    companion object {
        val instance = MixlistMapperDefinition()
    }
}
