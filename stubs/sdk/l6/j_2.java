// Stand-in for the Firebase Realtime Database SDK (not served): a query spec, a path with its parameters.
package l6;

public class j_2 {
    public final h6.h_2 a;
    public final i_2 c;

    public j_2(h6.h_2 path, i_2 params) {
        this.a = path;
        this.c = params;
    }

    public static j_2 a(h6.h_2 path) {
        return new j_2(path, i_2.i);
    }

    public boolean b() {
        return c == i_2.i;
    }
}
