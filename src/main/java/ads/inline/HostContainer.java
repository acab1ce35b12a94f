package ads.inline;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;


/**
 * FrameLayout that serves as a Hostable; fields start null or false until set.
 */
public final class HostContainer extends FrameLayout implements Hostable {
   public View childView;
   public ViewHost host;
   public View view;
   public boolean destroyed;
   // The AdViewRecycler (AdConfig.host) that last used this container.
   public AdViewRecycler owner;
   // Told when an ad view is put into this container.
   public AdViewListener listener;

   public HostContainer(Context context) {
      super(context);
   }

}
