/*
 * Wires the payment gateway's settings state flow into a flow of image host modes. The settings
 * flow is wrapped in an OperatorFlow together with this manager, passed through
 * ImageHostCollector, and shared as state on the given dispatcher, starting from InitialMode.
 */
package app.imagehost;

import app.flow12.FlowSupport;

import app.flow12.SettingStateFlow;

import app.flow12.SharingStartMode;

import app.flow12.TransformFlow;

import app.flow8.OperatorFlow;

import app.images.PaymentGateway;

import app.settings7.Logger;

import dispatchers.CoroutineDispatcher;

public final class ImageHostManager implements ImageHost {
   /**
    * Shared with ImageHostCollector, which reads it for each received mode.
    */
   public static final Logger LOGGER = new Logger(6, "ImageHostManager", false);
   public final ImageHostSource host;

   public ImageHostManager(PaymentGateway paymentGateway, ImageHostSource imageHostSource, CoroutineDispatcher dispatcher) {

      this.host = imageHostSource;
      InitialMode initial = InitialMode.INSTANCE;
      FlowSupport.requireValue(initial);
      SettingStateFlow settings = paymentGateway.store.stateFlow();
      OperatorFlow hosts = new OperatorFlow(5, settings, this);
      ImageHostCollector collector = new ImageHostCollector(2, null);
      // Starts collecting host changes in the given scope, beginning with the initial mode.
      FlowSupport.stateIn(new TransformFlow(hosts, collector, 4), dispatcher, SharingStartMode.DEFAULT, initial);
      FlowSupport.requireValue(initial);
   }
}
