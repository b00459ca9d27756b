// Stand-in for the Firebase Realtime Database SDK (not served): its unchecked exception.
package c6;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
