/*
 * Packs three zero-argument actions over one view model into one class, chosen by the variant
 * number given at construction. Variant 0 maps the settings light fade brush flow into state.
 * Variant 1 starts a storage permission request for the current collection. Any other variant
 * builds a CollectionStateHolder.
 */
package app.collection.viewstate;

import app.collection.CollectionState;
import app.flow5.MappedFlow;
import app.flow8.SingleContinuation;
import app.navigation.DynamicColor;
import app.permission.AndroidPermissionManager;
import app.permission.StoragePermission;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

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
         StateFlow settingsFlow = model.settings.getLightFadeBrush();
         MappedFlow colors = new MappedFlow(settingsFlow, 6);
         // Passes the mapped flow together with the current settings value, run through the same
         // mapping, to asState along with true.
         return model.asState(colors, colors.map(settingsFlow.getValue()), true);
      case 1:
         CollectionViewModel currentModel = this.viewModel;
         SingleContinuation value = (SingleContinuation)currentModel.getCollectionSource().state.getValue();
         // Nothing is requested when the source has no value yet or its collection is null; Unit
         // is returned either way.
         if(value != null) {
            CollectionState collection = value.collection;
            if(collection != null) {
               // Requests the permission with a granted and a denied callback
               ((AndroidPermissionManager)currentModel.permissionManager).requestPermission(StoragePermission.INSTANCE, new CollectionListCollector(currentModel, collection, (Continuation)null), new CollectionDismissAction(currentModel, (Continuation)null));
            }
         }

         return Unit.INSTANCE;
      default:
         return new CollectionStateHolder(this.viewModel);
      }
   }
}
