// Stand-in for the Google Mobile Ads SDK internals (not served): the format of a video track
package adcore;

public class VideoFormat {
    public float frameRate;
    public int bitrate;
    public int width;
    public int height;
    public String containerMimeType;
    public String sampleMimeType;
    public String codecs;
}
