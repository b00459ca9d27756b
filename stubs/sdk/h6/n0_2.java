// Stand-in for the Firebase Realtime Database SDK (not served): a value listener's registration on a query spec.
package h6;

public class n0_2 extends f_2 {
    public final k_2 d;
    public final c6.i_2 e;
    public final l6.j_2 f;

    public n0_2(k_2 repo, c6.i_2 listener, l6.j_2 spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }
}
