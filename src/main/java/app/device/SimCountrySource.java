/*
 * Implements CountrySource by holding a Storage reference and declares no methods of its own.
 */
package app.device;

import app.storage.Storage;

public final class SimCountrySource implements CountrySource {

    public final Storage source;

    public SimCountrySource(Storage source) {
        this.source = source;
    }
}
