package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

/** Opens a web page in the system's browser: a view intent for the page, started as a new task. */
class Locale2Impl(private val context: Context) : Locale2 {
    override fun open(url: String) {
        valueFlow.value = url
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The page last opened; null until one is. */
    @JvmField
    val valueFlow = MutableStateFlow<String?>(null)
}
