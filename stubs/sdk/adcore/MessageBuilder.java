// Stand-in for the Google Mobile Ads SDK internals (not served): builds a message; once built, the next change works on a copy
package adcore;

public class MessageBuilder {
    public boolean isBuilt;
    public Message instance;

    public MessageBuilder(Message instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        instance = instance.copy();
    }

    public Message build() {
        isBuilt = true;
        return instance;
    }
}
