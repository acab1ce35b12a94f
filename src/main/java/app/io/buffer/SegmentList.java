package app.io.buffer;

import java.util.RandomAccess;
import okio.ByteString;

/** A fixed list of byte strings, kept together with an int directory. */
public final class SegmentList extends kotlin.collections.AbstractList implements RandomAccess {

  /** The segments in this list. */
  public final ByteString[] segments;
  public final int[] directory;

  /**
   * Both arrays are stored as given and are not copied.
   */
  public SegmentList(ByteString[] segments, int[] directory) {
    this.segments = segments;
    this.directory = directory;
  }

  /**
   * Arguments that are not a ByteString can never match, so they are rejected before the cast.
   * indexOf and lastIndexOf return -1 for them.
   */
  @Override public final boolean contains(Object o) {
    if (!(o instanceof ByteString)) {
      return false;
    }
    return super.contains((ByteString) o);
  }

  /** Returns the number of segments. */
  @Override public final int getSize() {
    return segments.length;
  }

  @Override public final Object get(int i) {
    return segments[i];
  }

  @Override public final int indexOf(Object o) {
    if (!(o instanceof ByteString)) {
      return -1;
    }
    return super.indexOf((ByteString) o);
  }

  @Override public final int lastIndexOf(Object o) {
    if (!(o instanceof ByteString)) {
      return -1;
    }
    return super.lastIndexOf((ByteString) o);
  }
}
