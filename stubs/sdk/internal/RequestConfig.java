// Stand-in for the Google Mobile Ads SDK internals (not served): the configuration of an ad request
package internal;

public class RequestConfig {
    public AdRequestData request;
}
