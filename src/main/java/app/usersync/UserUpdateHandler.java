/*
 * Suspend lambda that turns a failed user update into an on-screen error. For each UpdateResult it
 * receives, a failure becomes a UserProfile error shown through the ScreenPresenter, and any other
 * result is ignored. Each call builds a fresh handler holding that result and runs it to
 * completion at once.
 */
package app.usersync;

import kotlin.ResultKt;

import app.reward.error.UserProfile;

import app.screen.ScreenPresenter;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Objects;

import kotlin.Unit;

import updates.UpdateFailure;

import updates.UpdateResult;

public final class UserUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final ScreenPresenter repository;

   public UserUpdateHandler(ScreenPresenter presenter, Continuation completion) {
      super(2, completion);
      this.repository = presenter;
   }

   public final Continuation create(Object input, Continuation completion) {
      UserUpdateHandler handler = new UserUpdateHandler(this.repository, completion);
      handler.value = input;
      return (Continuation)handler;
   }

   public final Object invoke(Object input, Object completion) {
      // Input that is not an UpdateResult fails the cast with ClassCastException before any work.
      UserUpdateHandler handler = (UserUpdateHandler)this.create((UpdateResult)input, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries an exception.
      ResultKt.throwOnFailure(result);
      UpdateResult update = (UpdateResult)this.value;
      Objects.toString(update);
      if (update instanceof UpdateFailure) {
         String failureMessage = ((UpdateFailure)update).message;
         String message;
         // A null failure message falls back to the fixed text, so the error always has a message.
         if (failureMessage == null) {
            message = "User update failed";
         } else {
            message = failureMessage;
         }

         UserProfile error = new UserProfile(message);
         this.repository.showError(error);
      }

      return Unit.INSTANCE;
   }
}
