/*
 * Tests operationForChild on overwrite, merge, ack-user-write and listen-complete operations. With
 * a non-empty path, each drops its front segment when the child matches it. Merge returns null and
 * ack throws AssertionError when the child does not match. At the empty path, overwrite takes the
 * child's snapshot, merge splits its writes by child, and ack narrows its affected tree to the
 * child.
 */
package tree.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import query.view.CompoundWrite;
import query.view.Path;
import snapshot.ChildKey;
import snapshot.EmptyNode;
import snapshot.Node;
import util.ValueTree;

public class LibOperationTest {
    private static final OperationSource SERVER = OperationSource.SERVER_SOURCE;

    private static ChildKey k(String key) {
        return ChildKey.fromString(key);
    }

    /**
     * p() with no keys gives an empty path of no segments.
     */
    private static Path p(String... keys) {
        ChildKey[] segments = new ChildKey[keys.length];
        for (int i = 0; i < keys.length; i++) {
            segments[i] = k(keys[i]);
        }
        return new Path(segments);
    }

    @Test
    public void overwriteDropsTheFrontSegmentThenTakesTheChildSnapshot() {
        Node snapshot = EmptyNode.INSTANCE.withChild(k("x"), new Node("1"));
        // Path a/b with child a leaves path b and keeps the very same snapshot object.
        OverwriteOperation child = (OverwriteOperation) new OverwriteOperation(SERVER, p("a", "b"), snapshot).operationForChild(k("a"));
        assertEquals(p("b"), child.path);
        assertSame(snapshot, child.snapshot);
        OverwriteOperation atTarget = new OverwriteOperation(SERVER, Path.EMPTY, snapshot);
        assertEquals(new Node("1"), ((OverwriteOperation) atTarget.operationForChild(k("x"))).snapshot);
        // A child absent from the snapshot gives an empty snapshot, not null.
        assertTrue(((OverwriteOperation) atTarget.operationForChild(k("y"))).snapshot.isEmpty());
    }

    @Test
    public void mergeFollowsItsFrontSegmentAndSplitsAtItsTarget() {
        Map<Path, Node> writes = new HashMap<>();
        writes.put(p("x"), new Node("1"));
        writes.put(p("y", "z"), new Node("2"));
        CompoundWrite children = new CompoundWrite(writes);
        MergeOperation deep = new MergeOperation(SERVER, p("a", "b"), children);
        MergeOperation child = (MergeOperation) deep.operationForChild(k("a"));
        assertEquals(p("b"), child.path);
        assertSame(children, child.children);
        // Child b does not match the front segment a, so the merge returns null.
        assertNull(deep.operationForChild(k("b")));

        MergeOperation atTarget = new MergeOperation(SERVER, Path.EMPTY, children);
        // The only write under x is at x itself, so the merge becomes an overwrite of node 1.
        assertEquals(new Node("1"), ((OverwriteOperation) atTarget.operationForChild(k("x"))).snapshot);
        // The write under y sits deeper, at y/z, so it stays a merge at the empty path with a
        // write at z.
        MergeOperation deeper = (MergeOperation) atTarget.operationForChild(k("y"));
        assertEquals(Path.EMPTY, deeper.path);
        assertEquals(new Node("2"), deeper.children.writes.get(p("z")));
        assertNull(atTarget.operationForChild(k("other")));
        // A merge with no writes returns null for any child.
        assertNull(new MergeOperation(SERVER, Path.EMPTY, new CompoundWrite(new HashMap<>())).operationForChild(k("x")));
    }

    @Test
    public void ackUserWriteFollowsItsFrontSegmentAndNarrowsTheAffectedTree() {
        // Root value null with x marked true, so only child x is affected.
        ValueTree<Boolean> affected = new ValueTree<Boolean>(null).set(p("x"), true);
        AckUserWriteOperation deep = new AckUserWriteOperation(p("a", "b"), affected, false);
        AckUserWriteOperation child = (AckUserWriteOperation) deep.operationForChild(k("a"));
        assertEquals(p("b"), child.path);
        assertSame(affected, child.affectedTree);
        // Unlike merge, ack rejects a child that does not match its front segment with an
        // AssertionError.
        assertThrows(AssertionError.class, () -> deep.operationForChild(k("b")));

        AckUserWriteOperation atTarget = new AckUserWriteOperation(Path.EMPTY, affected, true);
        AckUserWriteOperation x = (AckUserWriteOperation) atTarget.operationForChild(k("x"));
        // At the target, child x's subtree holds true, and the revert flag passes on unchanged.
        assertEquals(Boolean.TRUE, x.affectedTree.value);
        assertTrue(x.revert);
        assertTrue(((AckUserWriteOperation) atTarget.operationForChild(k("y"))).affectedTree.isEmpty());
        // A root value of true covers every child, so the operation returns itself.
        AckUserWriteOperation whole = new AckUserWriteOperation(Path.EMPTY, new ValueTree<>(true), false);
        assertSame(whole, whole.operationForChild(k("x")));
        // A tree with true at the root and an entry under x must make operationForChild throw an
        // AssertionError.
        AckUserWriteOperation overlapping = new AckUserWriteOperation(Path.EMPTY, affected.set(Path.EMPTY, true), false);
        assertThrows(AssertionError.class, () -> overlapping.operationForChild(k("x")));
    }

    @Test
    public void listenCompleteKeepsItsSourceAndRejectsUserSources() {
        // A server query source made from null must be kept as the same object on the child.
        OperationSource tagged = OperationSource.forServerQuery(null);
        ListenCompleteOperation child = (ListenCompleteOperation) new ListenCompleteOperation(tagged, p("a", "b")).operationForChild(k("a"));
        assertEquals(p("b"), child.path);
        assertSame(tagged, child.source);
        assertEquals(Path.EMPTY, new ListenCompleteOperation(SERVER, Path.EMPTY).operationForChild(k("z")).path);
        // Listen-complete operations reject the user source when they are built.
        assertThrows(AssertionError.class, () -> new ListenCompleteOperation(OperationSource.USER_SOURCE, Path.EMPTY));
        // An OperationSource of type User built with true as its third argument must also fail
        // with an AssertionError.
        assertThrows(AssertionError.class, () -> new OperationSource(OperationSource.SourceType.User, null, true));
    }
}
