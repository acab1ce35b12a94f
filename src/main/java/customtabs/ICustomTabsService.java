/*
 * Service Binder interface. Its DESCRIPTOR, formed by turning each '$' into '.', is the token the
 * proxy writes first.
 */
package customtabs;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface {
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
