// Stand-in for the Firebase Realtime Database SDK (not served): an event registration, recorded by its registrar.
package h6;

public abstract class f_2 {
    public q0_2 b;
    public boolean c;
    public boolean zombied;

    public boolean g() {
        return zombied;
    }
}
