/*
 * Holds a single ContentRepository, passed in when it is built, for other code to read.
 */
package flow;

import app.ipapi.ContentRepository;

public final class ResultHolder {
   public final ContentRepository source;

   public ResultHolder(ContentRepository source) {
      this.source = source;
   }
}
