// Stand-in for the Google Mobile Ads SDK internals (not served): delivers one progress update to the handler's listener
package adcore;

public class UpdateTask implements Runnable {
    public final app.registry.TaggedHandler handler;
    public final int first;
    public final int second;
    public final int third;
    public final float fraction;

    public UpdateTask(app.registry.TaggedHandler handler, int first, int second, int third, float fraction) {
        this.handler = handler;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fraction = fraction;
    }

    @Override
    public void run() {
        ((UpdateListener) handler.secondary).onUpdate(first, second, third, fraction);
    }
}
