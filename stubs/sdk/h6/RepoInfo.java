// Stand-in for the Firebase Realtime Database SDK (not served): where a database lives, its root URL.
package h6;

public class RepoInfo {
    public final String a;

    public RepoInfo(String rootUrl) {
        this.a = rootUrl;
    }
}
