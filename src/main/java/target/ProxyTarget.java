package target;

/**
 * The object a proxy.DelegatingInvocationHandler forwards calls to: it implements (in its own
 * class loader) the interfaces of the proxy, whose methods are looked up on it by name and
 * signature.
 */
public interface ProxyTarget {
}
