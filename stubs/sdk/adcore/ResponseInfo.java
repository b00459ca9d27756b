// Stand-in for the Google Mobile Ads SDK internals (not served): the information of an ad response
package adcore;

public class ResponseInfo {
    public String gqi;
}
