package app.io.buffer;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * A source over a {@link SharedRandomAccessFile} that reads from {@code position} onward. Closing
 * it releases its share of the file; the last source to close after the file was closed closes
 * the file itself.
 */
public final class ZoneProvider implements Source {
    public final SharedRandomAccessFile fileHandle;
    public long position;
    public boolean closed;

    public ZoneProvider(SharedRandomAccessFile fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        if (byteCount < 0L) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (byteCount == 0L) return 0L;
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read;
        synchronized (fileHandle) {
            fileHandle.file.seek(position);
            read = fileHandle.file.read(bytes, 0, bytes.length);
        }
        // -1 is the end of the file; nothing is written to the sink then.
        if (read == -1) return -1L;
        sink.write(bytes, 0, read);
        position += read;
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            fileHandle.openCount--;
            if (fileHandle.openCount != 0 || !fileHandle.closed) return;
        } finally {
            lock.unlock();
        }
        synchronized (fileHandle) {
            fileHandle.file.close();
        }
    }
}
