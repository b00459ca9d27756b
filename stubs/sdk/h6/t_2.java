// Stand-in for the Firebase Realtime Database SDK (not served): makes the repo of a database.
package h6;

public final class t_2 {
    private t_2() {
    }

    public static k_2 a(DatabaseConfig config, RepoInfo repoInfo, c6.e_2 database) {
        return new k_2(repoInfo, config);
    }
}
