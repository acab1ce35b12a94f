package app.io.buffer;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

/** A source that bytes can be read from. */
public interface BufferSource extends Closeable {

  /** Reads up to {@code byteCount} bytes into {@code sink} and returns the count read. */
  long read(Buffer sink, long byteCount);

  /** Returns the timeout for this source. */
  Timeout timeout();
}
