/*
 * Saved view state that carries a map of string keys to Bundles alongside the parent's state.
 * writeToParcel writes the parent state, then a count, a string array of keys and a typed array of
 * Bundles. The parcel constructor reads these back in the same order and rebuilds the map pair by
 * pair. CREATOR sends both createFromParcel forms to that constructor.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
     @Override
     
     public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new ExtendableSavedState(parcel, loader);
     }

     @Override
     
     public ExtendableSavedState createFromParcel(Parcel parcel) {
         // Without a class loader, null is passed on to the parent constructor.
         return new ExtendableSavedState(parcel, (ClassLoader)null);
     }

     @Override
     
     public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
     }
   };
   public final SimpleArrayMap<String, Bundle> states;

   public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // The order must match writeToParcel exactly: count, then keys, then bundles, or later
      // values are misread.
      int count = parcel.readInt();
      String[] keys = new String[count];
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[count];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new SimpleArrayMap<>(count);

      for(int i = 0; i < count; ++i) {
         this.states.put(keys[i], bundles[i]);
      }

   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Written first because the parcel constructor hands the parcel to super before it reads the
      // count.
      parcel.writeParcelable(getSuperState(), flags);
      int size = this.states.size();
      parcel.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = this.states.keyAt(i);
         bundles[i] = this.states.valueAt(i);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(bundles, 0);
   }

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new SimpleArrayMap<>();
   }

   @Override
   public String toString() {
      return new StringBuilder("ExtendableSavedState{")
            .append(Integer.toHexString(System.identityHashCode(this))).append(" states=").append(this.states).append("}")
            .toString();
   }

}
