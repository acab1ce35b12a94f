package app.collection.viewstate;

import app.collection.CollectionState;
import app.flow12.SettingFlow;
import app.flow12.SharedFlowState;
import app.flow5.MappedFlow;
import app.flow8.SingleContinuation;
import app.navigation.DynamicColor;
import app.permission.AndroidPermissionManager;
import app.permission.request.PermissionRequest;
import continuation.Continuation2;
import core.Unit;
import functions.Function0;
import theme.ThemeSettings;

/**
 * One Function0 class serves three lambdas; the variant field picks which body invoke runs, so
 * callers must pass the variant matching the intended behaviour.
 */
public final class CollectionStateLambda implements Function0 {
   public final int variant;
   public final CollectionViewModel viewModel;

   public CollectionStateLambda(CollectionViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   public final Object invoke() {
      switch(this.variant) {
      case 0:
         CollectionViewModel model = this.viewModel;
         SettingFlow settingsFlow = model.settings.asFlow();
         // Variant 0 reads the current theme color once, for the initial DynamicColor, while the
         // mapped flow carries later settings changes.
         return model.createState(new MappedFlow(settingsFlow, 6), new DynamicColor(((ThemeSettings)model.settings.asFlow().getValue()).color), true);
      case 1:
         CollectionViewModel currentModel = this.viewModel;
         // Variant 1 does nothing unless the shared state holds a value with a non-null
         // collection; it returns Unit either way.
         SingleContinuation value = (SingleContinuation)((SharedFlowState)currentModel.collectionSource.state).getValue();
         if(value != null) {
            CollectionState collection = value.collection;
            if(collection != null) {
               // Requests the permission with a granted and a denied callback
               ((AndroidPermissionManager)currentModel.permissionManager).request(PermissionRequest.DEFAULT, new CollectionListCollector(currentModel, collection, (Continuation2)null), new CollectionDismissAction(currentModel, (Continuation2)null));
            }
         }

         return Unit.INSTANCE;
      default:
         // Any variant other than 0 or 1 builds a new state holder, so an unexpected variant still
         // returns an object and does not throw.
         return new CollectionStateHolder(this.viewModel);
      }
   }
}
