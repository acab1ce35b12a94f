package app.io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shares one RandomAccessFile among sources. close() closes the file only if no source is open at
 * that moment.
 */
public final class SharedRandomAccessFile implements Closeable {
  public final RandomAccessFile file;
  public final ReentrantLock lock = new ReentrantLock();
  public int openCount;
  public boolean closed;

  public SharedRandomAccessFile(RandomAccessFile file) {
    this.file = file;
  }

  /** Returns the size of this file, in bytes. */
  public final long size() throws IOException {
    // The closed flag is checked under lock, but the file itself is read under this object's
    // monitor.
    lock.lock();
    try {
      if (closed) throw new IllegalStateException("closed");
    } finally {
      lock.unlock();
    }
    synchronized (this) {
      return file.length();
    }
  }

  /** Returns a new source over this file starting at {@code fileOffset}. */
  public final ZoneProvider newSource(long fileOffset) {
    lock.lock();
    try {
      if (closed) throw new IllegalStateException("closed");
      // Each source counts as open from here on. close() defers to open sources while this count
      // is nonzero.
      openCount++;
    } finally {
      lock.unlock();
    }
    return new ZoneProvider(this, fileOffset);
  }

  @Override public final void close() {
    try {
      ReentrantLock lock1 = lock;
      lock1.lock();
      int count;
      try {
        if (closed) return; // Already closed.
        closed = true;
        count = openCount;
      } finally {
        lock.unlock();
      }
      if (count != 0) return; // Sources are still open. Wait for those to close.

      synchronized (this) {
        file.close();
      }
    } catch (Throwable t) {
      // Rethrows whatever failed, including an IOException from the file, without declaring it.
      throw sneakyThrow(t);
    }
  }

  /** Rethrows {@code thrown} unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
