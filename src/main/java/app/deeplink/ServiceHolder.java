/*
 * Holds the ArtistRepository given at construction for code that reaches the service through this
 * holder.
 */
package app.deeplink;

import app.flow8.ArtistRepository;

public final class ServiceHolder {
   public final ArtistRepository service;

   public ServiceHolder(ArtistRepository service, DeepLinkRouter request) {
      this.service = service;
   }
}
