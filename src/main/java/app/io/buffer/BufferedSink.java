package app.io.buffer;

import java.nio.channels.WritableByteChannel;
import okio.ByteString;

/** A sink with additional write operations that return the same sink. */
public interface BufferedSink extends BufferSink, WritableByteChannel {
  /** Writes all bytes from {@code source} to this sink and returns how many were written. */
  long writeAll(BufferSource source);

  /** Encodes {@code string} in UTF-8 and writes it to this sink. */
  BufferedSink writeUtf8(String string);

  /**
   * Writes value and returns this sink for chaining.
   */
  BufferedSink writeInt(int value);

  /** Writes {@code byteString} to this sink. */
  BufferedSink write(ByteString byteString);

  /**
   * Writes byteCount bytes of source starting at offset. The offset comes before the array here.
   */
  BufferedSink write(int offset, byte[] source, int byteCount);
}
