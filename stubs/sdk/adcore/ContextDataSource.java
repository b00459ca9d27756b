// Stand-in for the Google Mobile Ads SDK internals (not served): a data source that reads app resources and hands the rest upstream
package adcore;

import android.content.Context;

public class ContextDataSource extends DataSource {
    public final Context context;
    public final DataSource upstream;

    public ContextDataSource(Context context, DataSource upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
