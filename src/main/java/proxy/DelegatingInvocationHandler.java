/*
 * Forwards each proxied call to a ProxyTarget instance. The called method is resolved again by
 * declaring-class name and parameter types through ProxyTarget's class loader, then invoked
 * reflectively on the delegate. Exceptions thrown by the delegate pass through unwrapped, and any
 * other reflection failure is rethrown as a RuntimeException.
 */
package proxy;

import target.ProxyTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
   public final ProxyTarget delegate;

   public DelegatingInvocationHandler(ProxyTarget delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object arguments[]) throws Throwable {
      ProxyTarget objDelegate = this.delegate;
      // The method is looked up again through the delegate's class loader before being called on it
      ClassLoader classLoader = ProxyTarget.class.getClassLoader();
      try {
         String declaringClassName = method.getDeclaringClass().getName();
         // Passing true to forName runs the class's static initializers if they have not run yet.
         Class clazz = Class.forName(declaringClassName, true, classLoader);
         Class parameterTypes[] = method.getParameterTypes();
         // getDeclaredMethod finds only methods declared on that exact class, so a method the
         // class inherits raises NoSuchMethodException, which the second catch wraps.
         Method targetMethod = clazz.getDeclaredMethod(method.getName(), parameterTypes);
         Object result = targetMethod.invoke(objDelegate, arguments);
         return result;
      } catch (InvocationTargetException targetException) {
         // Unwrapping lets callers of the proxy see the delegate's own exception instead of
         // InvocationTargetException.
         Throwable target = targetException.getTargetException();
         throw target;
      } catch (ReflectiveOperationException reflectionException) {
         RuntimeException runtimeException = new RuntimeException("Reflection failed for method " + method, reflectionException);
         throw runtimeException;
      }
   }
}
