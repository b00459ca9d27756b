// Stand-in for the Google Mobile Ads SDK internals (not served): a video view playing through a MediaPlayer
package adcore;

public class MediaPlayerVideoView {
    public EventTarget eventTarget;
    public Integer bitrate;
    public com.google.android.gms.internal.ads.a2_2 videoListener;
}
