package app.io.buffer;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;

/** A source that keeps an internal buffer. */
public interface BufferedSource extends BufferSource, ReadableByteChannel {
  /** Returns this source's internal buffer. */
  Buffer buffer();

  /**
   * Moves every remaining byte into sink and returns how many were moved.
   */
  long readAll(Sink sink);

  /** Returns true if the bytes at {@code offset} equal {@code bytes}. */
  boolean rangeEquals(long offset, ByteString bytes);

  /** Returns the index of {@code b} between {@code fromIndex} and {@code toIndex}. */
  long indexOf(byte b, long fromIndex, long toIndex);

  /** Returns an input stream that reads from this source. */
  InputStream inputStream();

  /** Removes all bytes from this source and returns them as a byte array. */
  byte[] readByteArray();

  /**
   * Asks for byteCount bytes to be buffered. The result tells whether that many are available.
   */
  boolean request(long byteCount);
}
