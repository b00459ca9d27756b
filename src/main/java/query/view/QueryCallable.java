/*
 * Applies a server merge to the query registered under a given tag and returns the resulting
 * events. If no query has that tag, the result is an empty list. Otherwise the options map is
 * converted, the merge is recorded in storage at the filter path, and a MergeOperation at the path
 * relative to the query's path is applied through the cache.
 */
package query.view;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import tree.operation.MergeOperation;
import tree.operation.OperationSource;
import view.QuerySpec;

public class QueryCallable implements Callable {
    public final QueryCache cache;
    public final ViewId viewId;
    public final Path filter;
    public final Map options;

    @Override
    public Object call() {
        List list;
        QuerySpec querySpec = QueryCache.queryForTag(this.cache, this.viewId);
        if (querySpec != null) {
            Path relativePath = Path.relative(querySpec.path, this.filter);
            ViewOptions viewOptions = ViewOptions.fromMap(this.options);
            this.cache.storage.applyMerge(this.filter, viewOptions);
            // The operation source is built from the query's params, which marks it as a server
            // result for that specific query and not for every view at the path.
            list = QueryCache.applyTaggedOperation(this.cache, querySpec, new MergeOperation(OperationSource.forServerQuery(querySpec.params), relativePath, viewOptions));
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    public QueryCallable(QueryCache queryCache, ViewId viewId, Path path, Map map) {
        this.cache = queryCache;
        this.viewId = viewId;
        this.filter = path;
        this.options = map;
    }
}
