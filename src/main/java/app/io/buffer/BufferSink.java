package app.io.buffer;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

/** A destination that bytes can be written to. */
public interface BufferSink extends Closeable, Flushable {

  /** Writes {@code byteCount} bytes from {@code source} to this sink. */
  void write(Buffer source, long byteCount);

  @Override void flush();

  /** Returns the timeout for this sink. */
  Timeout timeout();

  /**
   * This redeclares close without the checked IOException, so callers need no catch.
   */
  @Override void close();
}
