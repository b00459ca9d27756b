// Stand-in for the Firebase Realtime Database SDK (not served): query parameters; only the default ones are made.
package l6;

public class i_2 {
    public static final i_2 i = new i_2();
}
