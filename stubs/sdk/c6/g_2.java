// Stand-in for the Firebase Realtime Database SDK (not served): the task that adds a registration to its query's repo.
package c6;

public class g_2 implements Runnable {
    private final h_2 query;
    private final h6.n0_2 registration;

    public g_2(h_2 query, h6.n0_2 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}
