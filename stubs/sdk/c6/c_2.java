// Stand-in for the Firebase Realtime Database SDK (not served): a reference, the default query on its path.
package c6;

public class c_2 extends h_2 {
    public c_2(h6.k_2 repo, h6.h_2 path) {
        super(repo, path, l6.i_2.i);
    }
}
