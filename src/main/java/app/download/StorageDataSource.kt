package app.download

import app.util.offerSafely
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.io.File
import kotlin.time.Duration.Companion.milliseconds

class StorageDataSource : ContentSource {

    /**
     * Downloads the file at the given path from Firebase Storage and emits its download states.
     * @param path The path to the file in Firebase Storage.
     * @param dataSuffix If true, the path will have ".data" appended to it.
     */
    override fun downloadFile(path: String, dataSuffix: Boolean): Flow<Any> = callbackFlow {
        // An empty path emits one DownloadError with an empty path and ends the flow at once,
        // without touching Storage.
        if (path.isEmpty()) {
            val error = DownloadError("", "Empty path")
            offerSafely(error)
            // Closing first ends the flow normally; without it callbackFlow fails for the missing
            // awaitClose and the queued error is dropped with the cancelled channel.
            close()
            return@callbackFlow
        }
        offerSafely(DownloadStarting(path))
        // With dataSuffix, "a/b" becomes "a/b.data"; results and errors report this suffixed path.
        val pathApp = if (dataSuffix) "$path.data" else path
        val firebase = FirebaseStorage.getInstance()
        firebase.maxOperationRetryTimeMillis.milliseconds
        firebase.maxUploadRetryTimeMillis.milliseconds
        // Initialize Firebase Storage
        val storage = FirebaseStorage.getInstance()
        // Create a reference to the file
        val storageRef = storage.reference
        val fileRef = storageRef.child(pathApp)
        // Download the file to a temporary file
        val tempFile = File.createTempFile("content", "json")
        tempFile.absolutePath
        // The listeners below run when the task settles, and awaitClose keeps the flow open until
        // the collector stops.
        val task = fileRef.getFile(tempFile)
        task
            .addOnSuccessListener {
                // Reading the temp file is only valid on success, once getFile has finished
                // writing it.
                val fileContent = tempFile.readText()
                val result = DownloadResult(pathApp, fileContent)
                offerSafely(result)
            }
            .addOnFailureListener { error ->
                val err = DownloadError(pathApp, error.toString())
                offerSafely(err)
            }
        // If the collector stops first, the running download is cancelled.
        awaitClose { task.cancel() }
    }.catch {
        // Errors end the flow without emitting anything
        it.toString()
    }.flowOn(Dispatchers.IO)
}
