package app.flow8

import app.content.id.RemixId
import app.remix.RemixFeed
import kotlinx.coroutines.channels.ProducerScope

/** Sends each remix feed update without the remix [remixId] (see [ArtistRepository.excludeRemix]). */
class RemixFlowBlock(val repository: ArtistRepository, val remixId: RemixId) {
    suspend operator fun invoke(scope: ProducerScope<RemixFeed?>) {
        repository.remixFeedSource.updates.collect { feed -> scope.send(repository.excludeRemix(feed, remixId)) }
    }
}
