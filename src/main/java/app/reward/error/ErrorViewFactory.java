package app.reward.error;

import ads.inline.UiUtils;

import alignment.Default;

import app.artist.ActionDispatcher;

import app.artist.Config;

import app.artist.LayoutMetrics;

import app.artist.ScreenRegistry;

import app.feed.render.ClickAction;

import app.fontsize.TextDescriber;

import app.fontsize.TextPresets;

import app.image.IconRes;

import app.paywall.ui.PaywallButtons;

import app.resolution.Network2;

import app.resolution.ResolutionInfo;

import app.screen2.SettingsRegistry;

import app.ui.compose.ButtonElement;

import app.ui.compose.ImageElement;

import app.ui.compose.TextElement;

import palette.Primary;

import palette.Secondary;

import units.MarqueeSpacing;

/**
 * Builds the elements of an error dialog from screen metrics, strings and the resolution mode.
 */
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

   public final ImageElement buildFromConfig(IconRes icon) {
      return PaywallButtons.buildImage(icon, this.layoutSpec.getSpec().tint, null);
   }

   public final TextElement buildDialog(String text, boolean primary) {
      // Primary text uses the primary palette, anything else the secondary one.
      TextDescriber body = TextPresets.createBody(text, primary ? Primary.INSTANCE : Secondary.INSTANCE, null, null, 28);
      PaywallButtons buttons = this.renderer;
      // Primary text is built with default alignment, secondary text as a plain item.
      if (primary) {
         return PaywallButtons.buildText(buttons, body, Default.INSTANCE, null, null, null, 16);
      } else {
         return PaywallButtons.buildTextItem(buttons, body, null, 102);
      }
   }

   public final ButtonElement buildSettingsDialog() {
      Network2 network = this.settings;
      // Both labels are read up front; the resolution mode decides which one is used.
      String label = network.getString("openNetworkSettings");
      String settingsLabel = network.getString("openSettings");
      ResolutionInfo resolution = network.resolution;
      int ordinal = resolution.mode.ordinal();
      ButtonElement button = null;
      // The first mode links to network settings, the second to app settings, others get no button.
      if (ordinal != 0) {
         if (ordinal != 1) {
            label = null;
         } else {
            label = settingsLabel;
         }
      }

      // Returns null when the mode offers no settings action, so callers must handle a missing
      // button.
      if (label != null) {
         TextDescriber text = UiUtils.createActionText(label, null, null, false, 126);
         float width = this.dialogWidth();
         MarqueeSpacing widthSpacing = new MarqueeSpacing(width);
         float height = this.dialogHeight();
         ScreenRegistry registry = this.actions;
         // Action kind 1 of the registry is dispatched when the button is clicked.
         ActionDispatcher action = new ActionDispatcher(registry, 1);
         ClickAction clickHandle = new ClickAction(action);
         button = PaywallButtons.buildButton(this.renderer, null, text, null, widthSpacing, height, null, null, clickHandle, 724);
      }

      return button;
   }

   public final TextElement buildTextDialog(String text) {
      TextDescriber body = UiUtils.createStyledText(text, Primary.INSTANCE, null, 12);
      return PaywallButtons.buildText(this.renderer, body, Default.INSTANCE, null, null, null, 16);
   }

   /**
    * Screen width less 60, capped at 600; for example 400 gives 340 and 1000 gives 600.
    */
   public final float dialogWidth() {
      return Math.min((float)this.screen.getWindowWidth() - 60.0F, (float)600);
   }

   public final float dialogHeight() {
      // The height comes from the screen gutter, not from the content.
      return this.screen.getGutter();
   }
}
