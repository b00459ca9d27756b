// Stand-in for the Google Mobile Ads SDK internals (not served): a data source whose transfers are counted for an owner
package adcore;

import android.content.Context;

public class MonitoredDataSource extends DataSource {
    public final Context context;
    public final DataSource upstream;
    public final int connectTimeout;
    public final int readTimeout;
    public final Object owner;
    public final Object listener;

    public MonitoredDataSource(Context context, DataSource upstream, int connectTimeout, int readTimeout, Object owner, Object listener) {
        this.context = context;
        this.upstream = upstream;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.owner = owner;
        this.listener = listener;
    }
}
