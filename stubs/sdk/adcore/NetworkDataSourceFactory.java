// Stand-in for the Google Mobile Ads SDK internals (not served): makes network data sources
package adcore;

public class NetworkDataSourceFactory implements DataSourceFactory {
    public Object listener;

    @Override
    public DataSource createDataSource() {
        return new DataSource();
    }
}
