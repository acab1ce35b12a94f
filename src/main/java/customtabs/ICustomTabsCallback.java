/*
 * Callback Binder interface whose descriptor is formed by turning each '$' into '.'.
 */
package customtabs;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
   String CALLBACK_DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
