// Stand-in for the Google Mobile Ads SDK internals (not served): a small message, copied before a built one would change
package adcore;

public abstract class Message implements Cloneable {
    public Message copy() {
        try {
            return (Message) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
