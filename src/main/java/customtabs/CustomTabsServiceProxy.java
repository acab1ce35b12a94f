/*
 * Client-side proxy that turns each service call into one Binder transaction on the remote
 * IBinder. Every method follows the same sequence. It obtains request and reply parcels and writes
 * the interface token and then the arguments in a fixed order. It transacts with a method-specific
 * code, rethrows any remote exception, reads the result, and recycles both parcels in finally.
 * Parcels carry no field names, so the argument order and the transaction codes must match what
 * the receiving side reads.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.image3.ComposeUtils;

import customtabs.ICustomTabsCallback;

public final class CustomTabsServiceProxy implements ICustomTabsService {
   /**
    * Must be set before any call is made: asBinder returns it and every method transacts through
    * it, so a null value makes each call throw NullPointerException.
    */
   public IBinder remote;

   @Override //android.os.IInterface
   public final IBinder asBinder() {
      return this.remote;
   }

   public final boolean mayLaunchUrlWithExtras(ICustomTabsCallback callback, Uri url, Bundle extras) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         // The interface token goes first so the receiver can check the descriptor before it reads
         // any arguments.
         data.writeInterfaceToken(DESCRIPTOR);
         data.writeStrongInterface(callback);
         ComposeUtils.writeParcelable(data, url);
         ComposeUtils.writeParcelable(data, extras);
         // Code 11 selects this operation on the receiving side. Flags 0 makes the call blocking,
         // so the reply is filled in before transact returns.
         this.remote.transact(11, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply, before the result is read.
         reply.readException();
         // The boolean comes back as an int, so any non-zero value means true.
         result = reply.readInt() != 0;
      } finally {
         // Recycling in finally returns both pooled parcels even when transact or readException
         // throws.
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public final boolean newSession(ICustomTabsCallback callback) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken(DESCRIPTOR);
         data.writeStrongInterface(callback);
         this.remote.transact(3, data, reply, 0);
         reply.readException();
         result = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public final boolean prefetchUrl(ICustomTabsCallback callback, Uri url) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken(DESCRIPTOR);
         data.writeStrongInterface(callback);
         ComposeUtils.writeParcelable(data, url);
         this.remote.transact(7, data, reply, 0);
         reply.readException();
         result = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public final boolean warmUp() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken(DESCRIPTOR);
         // warmUp sends a constant 0L as its only argument after the token.
         data.writeLong(0L);
         this.remote.transact(2, data, reply, 0);
         reply.readException();
         result = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   public final int validateRelationship(ICustomTabsCallback callback, String value, Bundle extras) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      int result;
      try {
         data.writeInterfaceToken(DESCRIPTOR);
         data.writeStrongInterface(callback);
         data.writeString(value);
         ComposeUtils.writeParcelable(data, extras);
         this.remote.transact(8, data, reply, 0);
         reply.readException();
         // Unlike the other calls, this returns the raw int from the reply without turning it into
         // a boolean.
         result = reply.readInt();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }
}
