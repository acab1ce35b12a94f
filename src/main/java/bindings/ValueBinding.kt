package bindings

import app.launch.OpListProvider
import app.provider.LazyProvider
import bk.values.StringValue
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The lookup an `app.di3.ProviderByKind` ([owner]) built from a key hands out: resolves from [scope] the type of
 * `app.di3.DependencyProvider`'s id [kind] (5: [OpListProvider], the only id used) bound under the
 * Koin qualifier named by [key]'s text.
 */
class ValueBinding(
    val scope: Scope,
    val key: StringValue,
    val owner: LazyProvider,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        scope.get<Any>(OpListProvider::class, named(key.value), null)
}
