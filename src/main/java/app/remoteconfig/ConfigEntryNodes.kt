package app.remoteconfig

import androidx.lifecycle.MutableLiveData
import app.flow14.OwnerSourcePair
import app.path.PathBuilder
import telmeto.config.ConfigEntry

/**
 * The TextHelpers file functions that ConfigInitializer calls qualified; Kotlin can't name a file
 * facade, so ConfigInitializer imports this object as TextHelpers.
 */
internal object ConfigEntryNodes {
    fun createNode(entry: ConfigEntry, kind: String): MutableLiveData<Any?> =
        app.fontsize.createNode(entry, kind)

    fun attachAction(entry: ConfigEntry, target: MutableLiveData<Any?>, items: PathBuilder, pair: OwnerSourcePair) =
        app.fontsize.attachAction(entry, target, items, pair)
}

/** The config pairs registered in this builder so far, in registration order. */
internal fun PathBuilder.elements(): List<OwnerSourcePair> = getItems().filterIsInstance<OwnerSourcePair>()
