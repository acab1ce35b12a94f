package app.coroutine.internal

import kotlinx.coroutines.internal.LockFreeLinkedListNode

// Yields the value of a single resume node, or of every resume node in the registration's list.
suspend fun SequenceScope<Any?>.awaitSelectCoroutine(select: SelectState) {
    val state = SelectState.stateUpdater.get(select)
    if (state is ResumeNode) {
        yield(state.child)
        return
    }
    if (state !is Registration) return
    val head = state.head() ?: return

    // The list is circular: walking from the head's successor until the head comes round again
    // visits each node once. Only resume nodes are yielded.
    var pendingNode = LockFreeLinkedListNode.a.get(head) as LockFreeLinkedListNode
    while (pendingNode != head) {
        if (pendingNode is ResumeNode) {
            yield(pendingNode.child)
        }
        pendingNode = pendingNode.g()
    }
}
