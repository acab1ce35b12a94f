/*
 * Forwards buffer queuing and parameter calls to an Android MediaCodec, which is kept as Object
 * and cast on each use. a, start, flush and shutdown do nothing here.
 */
package app.home;

import android.media.MediaCodec;
import android.os.Bundle;

public final class MediaCodecAdapter implements ya.j_2 {
   public final Object codec;

   public MediaCodecAdapter(Object codec) {
      this.codec = codec;
   }

   /**
    * The offset is always 0, and the arguments are reordered into MediaCodec's index, offset,
    * size, time, flags order.
    */
   @Override
   public void c(int index, int size, int flags, long presentationTimeUs) {
      ((MediaCodec)this.codec).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
   }

   @Override
   public void d(int index, sa.b_2 cryptoSpec, long presentationTimeUs, int flags) {
      MediaCodec.CryptoInfo cryptoInfo = cryptoSpec.i;
      ((MediaCodec)this.codec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
   }

   @Override
   public void a() {
   }

   @Override
   public void b(Bundle params) {
      ((MediaCodec)this.codec).setParameters(params);
   }

   @Override
   public void start() {
   }

   @Override
   public void flush() {
   }

   @Override
   public void shutdown() {
   }
}
