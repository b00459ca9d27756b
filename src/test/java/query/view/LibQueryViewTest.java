/*
 * Tests QueryCache against a storage proxy that records each call by method name and a listen
 * provider that records each start or stop. A default query at users loads the stored cache node
 * and gets child-added events followed by a value event. A second view of the same spec adds no
 * listen, and a query below users makes no loadServerCache call. A filtered query is tagged and
 * tracks its keys. A merge sent with its tag raises a value event, while an unknown tag yields no
 * events and no storage calls.
 */
package query.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import app.storage.StorageDriver;
import caching.CacheNode;
import params.QueryParams;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.IndexedNode;
import snapshot.Node;
import view.DataEvent;
import view.QuerySpec;

public class LibQueryViewTest {
    /**
     * put replaces the arguments of a repeated call, so each method name keeps only its latest
     * arguments, in order of first call.
     */
    private final Map<String, Object[]> calls = new LinkedHashMap<>();
    /**
     * A start entry is {query, tag, view of the hash registration} and a stop entry is {"stop",
     * query, tag}, so index 0 of a start entry is the query.
     */
    private final List<Object[]> listens = new ArrayList<>();
    private final Path users = new Path(k("users"));
    /**
     * Returned by the proxy for loadServerCache, so each test sets it before the load it is meant
     * to serve.
     */
    private CacheNode stored;
    private QueryCache cache;

    private static ChildKey k(String key) {
        return ChildKey.fromString(key);
    }

    /**
     * Takes alternating key and value strings, so node("a", "1", "b", "2") has children a=1 and
     * b=2. An odd count of strings throws ArrayIndexOutOfBoundsException at keyValues[i + 1].
     */
    private static Node node(String... keyValues) {
        Node node = EmptyNode.INSTANCE;
        for (int i = 0; i < keyValues.length; i += 2) {
            node = node.withChild(k(keyValues[i]), new Node(keyValues[i + 1]));
        }
        return node;
    }

    /**
     * Value events print a null key, which gives lines such as "VALUE null {a=1, b=2}".
     */
    private static List<String> describe(Object events) {
        List<String> out = new ArrayList<>();
        for (Object e : (List<?>) events) {
            DataEvent event = (DataEvent) e;
            out.add(event.eventType + " " + event.key + " " + event.node);
        }
        return out;
    }

    @Before
    public void setUp() {
        // Every method returns null except loadServerCache, which returns the current stored node.
        StorageDriver storage = (StorageDriver) Proxy.newProxyInstance(StorageDriver.class.getClassLoader(), new Class<?>[] {StorageDriver.class}, (proxy, method, args) -> {
            calls.put(method.getName(), args);
            return method.getName().equals("loadServerCache") ? stored : null;
        });
        cache = new QueryCache(storage, new QueryCache.ListenProvider() {
            @Override
            public void startListening(QuerySpec query, ViewId tag, QueryCache.EventRegistration hash, QueryCache.EventRegistration onComplete) {
                listens.add(new Object[] {query, tag, hash.view});
            }

            @Override
            public void stopListening(QuerySpec query, ViewId tag) {
                listens.add(new Object[] {"stop", query, tag});
            }
        });
    }

    @Test
    public void defaultQueryReturnsStoredDataOnceListenedAndShadowsQueriesBelow() {
        stored = new CacheNode(new IndexedNode(node("a", "1", "b", "2"), null), true, false);
        QuerySpec spec = QuerySpec.atPath(users);
        QueryView first = new QueryView(spec);
        List<String> expected = Arrays.asList("CHILD_ADDED a 1", "CHILD_ADDED b 2", "VALUE null {a=1, b=2}");
        assertEquals(expected, describe(new ViewLoadCallable(cache, first).call()));
        assertTrue(calls.containsKey("markQueryActive"));
        assertFalse(calls.containsKey("setTrackedKeys"));
        assertEquals(1, listens.size());
        assertEquals(spec, listens.get(0)[0]);
        assertNull(listens.get(0)[1]);
        // The default query is listened to with a null tag, so no query-to-tag entry is made.
        assertTrue(cache.queryToTag.isEmpty());

        QueryView second = new QueryView(spec);
        // The second view of the same spec gets the same events. The listen count stays at 1, and
        // both views are registered, in order, on the one view at users.
        assertEquals(expected, describe(new ViewLoadCallable(cache, second).call()));
        assertEquals(1, listens.size());
        assertEquals(Arrays.asList(first, second), cache.viewTree.valueAt(users).viewFor(spec).registrations);

        calls.clear();
        QuerySpec below = QuerySpec.atPath(new Path(k("users"), k("a")));
        // The child query at users/a gets only a value event with a's node, and it is answered
        // without a new loadServerCache call or listen.
        assertEquals(Collections.singletonList("VALUE null 1"), describe(new ViewLoadCallable(cache, new QueryView(below)).call()));
        assertFalse(calls.containsKey("loadServerCache"));
        assertEquals(1, listens.size());
    }

    @Test
    public void filteredQueryIsTaggedAndItsTaggedMergeRaisesEvents() {
        stored = new CacheNode(new IndexedNode(node("x", "9"), null), true, false);
        // Loading users/c first puts {x=9} under c, so the later limited query at users shows c
        // next to the stored a.
        new ViewLoadCallable(cache, new QueryView(QuerySpec.atPath(new Path(k("users"), k("c"))))).call();
        stored = new CacheNode(new IndexedNode(node("a", "1"), null), false, false);
        // A limit of 2 on the default index makes this query filtered, unlike the default spec.
        QuerySpec limited = new QuerySpec(users, new QueryParams(QueryParams.DEFAULT.index, 2));
        QueryView registration = new QueryView(limited);
        assertEquals(Arrays.asList("CHILD_ADDED a 1", "CHILD_ADDED c {x=9}"), describe(new ViewLoadCallable(cache, registration).call()));
        // The second argument of setTrackedKeys must be the set {a, c}: the stored child plus the
        // child loaded from users/c.
        assertEquals(new HashSet<>(Arrays.asList(k("a"), k("c"))), calls.get("setTrackedKeys")[1]);
        // The first filtered query gets tag 1.
        ViewId tag = new ViewId(1);
        assertEquals(tag, cache.queryToTag.get(limited));
        // Index 1 because index 0 is the listen for users/c.
        assertEquals(limited, listens.get(1)[0]);
        assertEquals(tag, listens.get(1)[1]);

        calls.clear();
        Path b = new Path(k("users"), k("b"));
        // A write of "2" at the empty path under users/b, sent with tag 1, adds b=2 beside a and c
        // in one value event.
        Object events = new QueryCallable(cache, tag, b, Collections.singletonMap(Path.EMPTY, new Node("2"))).call();
        assertEquals(Collections.singletonList("VALUE null {a=1, b=2, c={x=9}}"), describe(events));
        assertEquals(b, calls.get("applyMerge")[0]);

        calls.clear();
        // Tag 7 was never assigned, so the call returns an empty list and makes no storage call.
        assertTrue(((List<?>) new QueryCallable(cache, new ViewId(7), b, Collections.emptyMap()).call()).isEmpty());
        assertTrue(calls.isEmpty());
    }
}
