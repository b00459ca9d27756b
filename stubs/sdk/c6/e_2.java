// Stand-in for the Firebase Realtime Database SDK (not served): a database instance; its repo is made on first use.
package c6;

public class e_2 {
    public final h6.RepoInfo a;
    public final h6.DatabaseConfig b;
    public h6.k_2 c;

    e_2(h6.RepoInfo repoInfo, h6.DatabaseConfig config) {
        this.a = repoInfo;
        this.b = config;
    }
}
