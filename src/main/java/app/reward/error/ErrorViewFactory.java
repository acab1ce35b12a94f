/*
 * Builds the parts of an error screen through the PaywallButtons renderer: images, body and
 * headline text, and an optional settings button. Sizes come from the config spec and the screen
 * metrics; button labels and the platform come from Network2.
 */
package app.reward.error;

import typography.ActionTextKt;

import app.text.align.TextAlignment;

import app.artist.ActionDispatcher;

import app.artist.Config;

import app.artist.LayoutMetrics;

import app.artist.ScreenRegistry;

import app.feed.render.ClickAction;

import app.fontsize.TextDescriber;

import app.fontsize.TextPresetsKt;

import app.image.IconRes;

import app.paywall.ui.PaywallButtons;

import app.resolution.Network2;

import app.resolution.AppInfo;

import app.screen2.SettingsRegistry;

import app.ui.compose.ButtonRow;

import app.ui.compose.ImageItem;

import app.ui.compose.TextItem;

import palette.TextColor;

import units.DpOptional;

public final class ErrorViewFactory {
   public final PaywallButtons renderer;
   public final SettingsRegistry strings;
   public final Network2 settings;
   public final Config layoutSpec;
   public final LayoutMetrics screen;
   public final ScreenRegistry actions;

   public ErrorViewFactory(PaywallButtons paywallButtons, SettingsRegistry registry, Network2 network2, Config config, LayoutMetrics layoutMetrics, ScreenRegistry screenRegistry) {
      this.renderer = paywallButtons;
      this.strings = registry;
      this.settings = network2;
      this.layoutSpec = config;
      this.screen = layoutMetrics;
      this.actions = screenRegistry;
   }

   public final ImageItem buildFromConfig(IconRes icon) {
      // The image size is read from the config spec on each call, so a changed spec applies to
      // later images.
      return this.renderer.buildImage(icon, this.layoutSpec.getSpec().size, null);
   }

   public final TextItem buildDialog(String text, boolean primary) {
      // Primary text uses the Label color and is centered; other text uses Secondary and goes
      // through buildTextItem.
      TextDescriber body = TextPresetsKt.createBody(text, primary ? TextColor.Label : TextColor.Secondary);
      PaywallButtons buttons = this.renderer;
      if (primary) {
         return PaywallButtons.buildText(buttons, body, TextAlignment.Center, null, null, null, 16);
      } else {
         return PaywallButtons.buildTextItem(buttons, body, null, 102);
      }
   }

   public final ButtonRow buildSettingsDialog() {
      Network2 network = this.settings;
      // Both labels are read before the platform check, so both lookups happen on every call.
      String label = network.getString("openNetworkSettings");
      String settingsLabel = network.getString("openSettings");
      AppInfo resolution = network.getEnvironment();
      int ordinal = resolution.getPlatform().ordinal();
      ButtonRow button = null;
      // The first mode links to network settings, the second to app settings, others get no button.
      if (ordinal != 0) {
         if (ordinal != 1) {
            label = null;
         } else {
            label = settingsLabel;
         }
      }

      // A null label means no button is built and null is returned, so callers must handle null.
      if (label != null) {
         TextDescriber text = ActionTextKt.createActionText(label, null, null, false);
         float width = this.dialogWidth();
         DpOptional widthSpacing = new DpOptional(width);
         float height = this.dialogHeight();
         ScreenRegistry registry = this.actions;
         ActionDispatcher action = new ActionDispatcher(registry, 1);
         ClickAction clickHandle = new ClickAction(action);
         // Width follows dialogWidth and height follows the screen gutter. The click is routed
         // through an ActionDispatcher on the screen registry with argument 1.
         button = PaywallButtons.buildButton(this.renderer, null, text, null, widthSpacing, height, null, null, clickHandle, 724);
      }

      return button;
   }

   public final TextItem buildTextDialog(String text) {
      TextDescriber body = TextPresetsKt.createHeadline(text, TextColor.Label);
      return PaywallButtons.buildText(this.renderer, body, TextAlignment.Center, null, null, null, 16);
   }

   public final float dialogWidth() {
      // Window width less 60, capped at 600. A 400-wide window gives 340 and a 900-wide window
      // gives 600; a window under 60 wide gives a negative width.
      return Math.min((float)this.screen.getWindowWidth() - 60.0F, (float)600);
   }

   public final float dialogHeight() {
      return this.screen.getGutter();
   }
}
