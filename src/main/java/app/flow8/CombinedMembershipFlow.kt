package app.flow8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines the memberships and the remix feed updates: emits the list of their latest values
 * whenever one of them emits. [kind] names the call site.
 */
class CombinedMembershipFlow(val kind: Int, val flows: Array<Flow<*>>, val repository: ArtistRepository) :
    Flow<List<Any?>> by combine(flows.asList(), { values: Array<Any?> -> values.toList() })
