// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package nativead;

public class NativeOptions extends y2.d_2 {
    public NativeOptions(Builder builder) {
        super(builder);
    }

    public static class Builder extends y2.d_2.a_2 {
    }
}
