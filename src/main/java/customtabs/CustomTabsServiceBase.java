/*
 * Abstract Binder-backed base for ICustomTabsService that adds only FLAG_NONE, whose value is
 * zero.
 */
package customtabs;

import android.os.Binder;

public abstract class CustomTabsServiceBase extends Binder implements ICustomTabsService {
   public static final int FLAG_NONE = 0;
}
