package app.di3

import app.collections.CollectionsStore
import app.language.LanguageManager
import app.review.ReviewPrompt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin definitions [ModuleDefinitions2] registers through this class: kind k builds the type
 * that kind is registered for (3 kinds); the last kind is also the one any other kind falls to.
 */
class WidgetDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> ReviewPrompt()
        1 -> CollectionsStore()
        else -> LanguageManager()
    }
}
