package app.artist

import app.content.id.ArtistId
import app.flow11.FollowState

/**
 * An artist preview's follow button: kind 0 toggles following [id] from [state] through the
 * registry, handing [onToggle] (null: nobody listens) the new flag.
 */
internal class ConfigValueReader(
    val onToggle: ((Boolean) -> Unit)?,
    val id: ArtistId,
    val registry: ScreenRegistry,
    val state: FollowState?,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> registry.toggleFollow(id, state) { onToggle?.invoke(it) }
            else -> error("ConfigValueReader kind $kind is not written: no caller in the tree uses it")
        }
    }
}
