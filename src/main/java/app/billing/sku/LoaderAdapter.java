/*
 * Implements Loader by holding a Network2 given at construction.
 */
package app.billing.sku;

import app.resolution.Network2;

/**
 * 加载器适配器类
 */
public final class LoaderAdapter implements Loader {

    public final Network2 network;

    public LoaderAdapter(Network2 network) {
        this.network = network;
    }
}
