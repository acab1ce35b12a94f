/*
 * Emits one Unit on the owner's eventChannel each time it runs.
 */
package app.search

private class EmitStateCoroutine(
  private val owner: SearchResultsViewModel,
) {
  suspend operator fun invoke() {
    owner.eventChannel.emit(Unit)
  }
}
