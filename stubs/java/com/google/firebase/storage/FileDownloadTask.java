// Stand-in for com.google.firebase.storage.FileDownloadTask (firebase-storage), not the real library.
// Copies a local file; listeners added before or after the task settles are called once with its result.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real FileDownloadTask, which is a Task through StorageTask, this stub extends
 * nothing, so Task methods such as continueWith or addOnCompleteListener aren't available on it.
 */
public class FileDownloadTask {
    /** What a finished download reports: the number of bytes written. */
    public class TaskSnapshot {
        private final long totalByteCount;

        TaskSnapshot(long totalByteCount) {
            this.totalByteCount = totalByteCount;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final File source;
    private final File destination;
    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TaskSnapshot result;
    private Exception failure;

    FileDownloadTask(File source, File destination) {
        this.source = source;
        this.destination = destination;
    }

    void start() {
        Thread worker = new Thread(this::run, "FileDownloadTask");
        worker.setDaemon(true);
        worker.start();
    }

    private void run() {
        TaskSnapshot snapshot = null;
        Exception error = null;
        try {
            if (!source.isFile()) {
                error = new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                        "Object does not exist at location.", null);
            } else {
                Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                snapshot = new TaskSnapshot(destination.length());
            }
        } catch (IOException e) {
            error = new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e);
        }
        if (error != null) {
            settle(null, error);
        } else {
            settle(snapshot, null);
        }
    }

    private void settle(TaskSnapshot snapshot, Exception error) {
        List<OnSuccessListener<? super TaskSnapshot>> onSuccess;
        List<OnFailureListener> onFailure;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = snapshot;
            failure = error;
            onSuccess = new ArrayList<>(successListeners);
            onFailure = new ArrayList<>(failureListeners);
        }
        if (error == null) {
            // Listeners run on the worker thread that settles the task, or at once on the adding
            // thread once settled, unlike the real SDK, which calls them on the main thread by
            // default.
            for (OnSuccessListener<? super TaskSnapshot> l : onSuccess) l.onSuccess(snapshot);
        } else {
            for (OnFailureListener l : onFailure) l.onFailure(error);
        }
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (failure == null) listener.onSuccess(result);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (failure != null) listener.onFailure(failure);
        return this;
    }

    /** Cancels a download that hasn't settled; its failure listeners get ERROR_CANCELED. */
    public boolean cancel() {
        synchronized (this) {
            if (complete) {
                return false;
            }
            canceled = true;
        }
        settle(null, new StorageException(StorageException.ERROR_CANCELED, "The operation was cancelled.", null));
        return true;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isComplete() {
        return complete;
    }
}
