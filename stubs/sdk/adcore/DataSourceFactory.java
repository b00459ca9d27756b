// Stand-in for the Google Mobile Ads SDK internals (not served): makes data sources
package adcore;

public interface DataSourceFactory {
    DataSource createDataSource();
}
