// Stand-in for the Firebase Realtime Database core (not served): a query, its path and parameters.
package view;

import java.util.Objects;

import params.QueryParams;
import query.view.Path;

public final class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec atPath(Path path) {
        return new QuerySpec(path, QueryParams.DEFAULT);
    }

    public boolean loadsAllData() {
        return params.limit == 0;
    }

    public boolean isDefault() {
        return params.equals(QueryParams.DEFAULT);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && path.equals(((QuerySpec) o).path) && params.equals(((QuerySpec) o).params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
