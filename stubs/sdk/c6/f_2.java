// Stand-in for the Firebase Realtime Database SDK (not served): the app's database component, one instance per database URL.
package c6;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private final Map<String, e_2> instances = new HashMap<>();

    public synchronized e_2 a(h6.RepoInfo repoInfo) {
        e_2 database = instances.get(repoInfo.a);
        if (database == null) {
            database = new e_2(repoInfo, new h6.DatabaseConfig());
            instances.put(repoInfo.a, database);
        }
        return database;
    }
}
