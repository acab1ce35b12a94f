package app.home;

import app.screen2.SettingsRegistry;

import app.resolution.Network2;

import account.AccountManager;

import shape.ShapeKind;

import shape.SizeKind;

public final class ViewModelParams {
   public final SettingsRegistry dataSource;
   public final Network2 settings;

   /**
    * The AccountManager argument is not stored, and the shape and size locals below are never
    * read.
    */
   public ViewModelParams(SettingsRegistry dataSource, Network2 settings, AccountManager accountManager) {
      this.dataSource = dataSource;
      this.settings = settings;
      ShapeKind shape = ShapeKind.Circle;
      SizeKind size = SizeKind.Small;
   }

   /** The navigation bar's tab icons, as the home view model reads them. */
   public final HomeTabIcons icons = new HomeTabIcons();

   /** The translations the home view model reads its tab labels from. */
   public final Network2 getStrings() {
      return settings;
   }
}
