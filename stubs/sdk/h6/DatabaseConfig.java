// Stand-in for the Firebase Realtime Database SDK (not served): a database's settings, here its run loop.
package h6;

public class DatabaseConfig {
    public final k6.b_2 e = new k6.b_2();
}
