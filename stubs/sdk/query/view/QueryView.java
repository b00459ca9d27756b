// Stand-in for the Firebase Realtime Database core (not served): a listener's registration on a query.
package query.view;

import view.QuerySpec;

public class QueryView {
    public final QuerySpec querySpec;

    public QueryView(QuerySpec querySpec) {
        this.querySpec = querySpec;
    }

    public QuerySpec getQuerySpec() {
        return querySpec;
    }
}
