/*
 * Base of the feature keys. states is built by NavigationLambda(23) on first access.
 */
package app.flow2;

import app.navigation.NavigationLambda;
import kotlin.Lazy;

public abstract class ProductState
{
  public static final Lazy states = kotlin.LazyKt.lazy(new NavigationLambda(23));
  
}
