package app.share

import android.content.Context
import android.content.Intent

/** Opens the system share sheet with a text. */
class ShareSheet(private val context: Context) {
    fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
