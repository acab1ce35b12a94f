package app.deeplink

import app.feed.render.quote
import kotlinx.coroutines.flow.FlowCollector
import app.transform.FlowTransformCollector
import app.content.id.Id
import app.navigation.ConfigUpdate
import app.settings7.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import routes.collectionArgumentOf

/**
 * The destination the link [url] names: a `links.example` link's slug looked up in the holder's
 * catalog ([app.flow8.ArtistRepository.artistFlowCombined]), emitted each time the catalog lists it;
 * any other URL emits null.
 */
fun deepLinkDestinations(url: String, holder: ServiceHolder): Flow<Any?> = flow { emitDeepLink(url, holder) }

/**
 * [CollectionLauncher.openLink]: the first destination the parser gives for [url] is launched
 * ([CollectionLauncher.launchCollection]); a link that names none opens nothing.
 */
fun CollectionLauncher.routeLink(url: String) {
    scope.launch {
        val destination = deepLinkDestinations(url, holder).filterNotNull().firstOrNull()
        if (destination != null) launchCollection(destination as ConfigUpdate)
    }
}

private suspend fun FlowCollector<Any?>.emitDeepLink(url: String, holder: ServiceHolder) {
    val slug = when {
        // Only links on this host, over http or https, yield a slug; any other URL emits null.
        url.startsWith("http://links.example/") || url.startsWith("https://links.example/") -> {
            url
                .removePrefix("https://links.example/")
                .removePrefix("http://links.example/")
                .substringBefore('?')
                .let { if (it.endsWith('/')) it.removeSuffix("/") else it }
        }
        else -> null
    }

    if (slug != null) {
        if (slug.isEmpty()) { emit(null); return }
        quote(slug)
        holder.service.artistFlowCombined.collect(
            FlowTransformCollector(SlugDestination(slug, this), 14)
        )
    } else {
        emit(null)
    }
}

/**
 * Kind 10 of the R8-merged `app.flow12.SwitchingFlowCollector` (out for good), written in place over
 * the catalog's [DeepLinkMapping]s: the first entry listing [slug] gives its content's screen
 * (`routes.collectionArgumentOf`); when none lists it, the slug is logged and nothing is emitted.
 */
private class SlugDestination(val slug: String, val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val entry = (value as List<*>).filterIsInstance<DeepLinkMapping>().firstOrNull { it.slugs?.contains(slug) == true }
        if (entry != null) {
            downstream.emit(collectionArgumentOf(entry.id as Id))
        } else {
            Logger(5, "DeepLink", false).log(5, slug)
        }
    }
}
