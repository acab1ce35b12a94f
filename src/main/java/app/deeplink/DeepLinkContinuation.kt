package app.deeplink

import app.feed.render.quote
import app.flow12.FlowCollector
import app.flow12.SwitchingFlowCollector
import app.transform.FlowTransformCollector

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
            FlowTransformCollector(SwitchingFlowCollector(10, slug, this), 14)
        )
    } else {
        emit(null)
    }
}
