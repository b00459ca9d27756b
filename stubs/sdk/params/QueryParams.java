// Stand-in for the Firebase Realtime Database core (not served): a query's index and limit (0: no limit, all data).
package params;

import snapshot.Index;

public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams(new Index(), 0);
    public final Index index;
    public final int limit;

    public QueryParams(Index index, int limit) {
        this.index = index;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryParams && index == ((QueryParams) o).index && limit == ((QueryParams) o).limit;
    }

    @Override
    public int hashCode() {
        return index.hashCode() * 31 + limit;
    }
}
