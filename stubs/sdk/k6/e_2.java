// Stand-in for the Firebase Realtime Database SDK (not served): a parsed database URL, its root and its path.
package k6;

public class e_2 {
    public final h6.RepoInfo a;
    public final h6.h_2 b;

    e_2(h6.RepoInfo repoInfo, h6.h_2 path) {
        this.a = repoInfo;
        this.b = path;
    }
}
