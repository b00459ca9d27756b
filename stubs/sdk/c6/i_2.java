// Stand-in for the Firebase Realtime Database SDK (not served): the value listener.
package c6;

public abstract class i_2 {
    public abstract void onDataChange(DataSnapshot snapshot);

    public abstract void onCancelled(DatabaseError error);
}
