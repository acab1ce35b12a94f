/*
 * Single-method source of an IconRes, so callers can obtain an icon without fixing which one.
 */
package app.image.provider;

import app.image.IconRes;

public interface ImageProviderFactory {
    IconRes provide();
}
