/*
 * Creates Parcelable objects for four types chosen by kind: 0 gives a ParcelableStateList, 1 a
 * SavedViewState, 2 a SavedWidgetState, and any other value the shared EmptySavedState. newArray
 * follows the same mapping. The one-argument createFromParcel does what the two-argument one does
 * with a null class loader.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import immutable.ListBuilder;
import immutable.PersistentLists;
import savedstate.SavedViewState;
import views.EmptySavedState;
import widgets.SavedWidgetState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
   public final int kind;

   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   public static ParcelableStateList readFromParcel(Parcel parcel, ClassLoader loader) {
      // A null loader, as the one-argument createFromParcel passes, is replaced with this class's
      // own loader before values are read.
      if (loader == null) {
         loader = ParcelCreator.class.getClassLoader();
      }

      // The parcel holds a count followed by that many values; count 3 reads three values in order
      // into a persistent list, while 0 returns an empty list without using the builder.
      int size = parcel.readInt();
      if (size == 0) {
         return new ParcelableStateList();
      } else {
         ListBuilder builder = PersistentLists.EMPTY.builder();

         for (int i = 0; i < size; ++i) {
            builder.add(parcel.readValue(loader));
         }

         return new ParcelableStateList(builder.build());
      }
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               // Other kinds expect the parcel to hold a null super state and return the shared
               // empty instance; a non-null one is rejected.
               if (parcel.readParcelable((ClassLoader)null) != null) {
                  throw new IllegalStateException("superState must be null");
               } else {
                  return EmptySavedState.EMPTY_STATE;
               }
            } else {
               // Kinds 1 and 2 hand the null loader to the state constructors unchanged, unlike
               // kind 0, which substitutes one.
               return new SavedWidgetState(parcel, (ClassLoader)null);
            }
         } else {
            return new SavedViewState(parcel, (ClassLoader)null);
         }
      } else {
         return readFromParcel(parcel, (ClassLoader)null);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            return (Object[])(kind != 2 ? new EmptySavedState[size] : new SavedWidgetState[size]);
         } else {
            return new SavedViewState[size];
         }
      } else {
         return new ParcelableStateList[size];
      }
   }

   @Override
   public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               if (parcel.readParcelable(loader) != null) {
                  throw new IllegalStateException("superState must be null");
               } else {
                  return EmptySavedState.EMPTY_STATE;
               }
            } else {
               return new SavedWidgetState(parcel, loader);
            }
         } else {
            return new SavedViewState(parcel, loader);
         }
      } else {
         return readFromParcel(parcel, loader);
      }
   }
}
