// Stand-in for the Firebase Realtime Database SDK (not served): a query on a path of a repo.
package c6;

public class h_2 {
    public final h6.k_2 a;
    public final h6.h_2 b;
    public final l6.i_2 c;

    public h_2(h6.k_2 repo, h6.h_2 path, l6.i_2 params) {
        this.a = repo;
        this.b = path;
        this.c = params;
    }
}
