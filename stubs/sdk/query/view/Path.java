// Stand-in for the Firebase Realtime Database core (not served): a location in the tree, as a list of child keys.
package query.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import snapshot.ChildKey;

public final class Path {
    public static final Path EMPTY = new Path();
    private final List<ChildKey> segments;

    public Path(ChildKey... segments) {
        this(Arrays.asList(segments));
    }

    private Path(List<ChildKey> segments) {
        this.segments = segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public ChildKey getFront() {
        return isEmpty() ? null : segments.get(0);
    }

    public Path popFront() {
        return isEmpty() ? this : new Path(segments.subList(1, segments.size()));
    }

    public Path child(Path path) {
        List<ChildKey> list = new ArrayList<>(segments);
        list.addAll(path.segments);
        return new Path(list);
    }

    public boolean contains(Path other) {
        return other.segments.size() >= segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    /** The path of to below from; from must contain to. */
    public static Path relative(Path from, Path to) {
        // The real SDK's relative-path check throws a DatabaseException with this message, while
        // this stub throws IllegalArgumentException instead.
        if (!from.contains(to)) {
            throw new IllegalArgumentException("INTERNAL ERROR: " + to + " is not contained in " + from);
        }
        return new Path(to.segments.subList(from.segments.size(), to.segments.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && segments.equals(((Path) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : segments) {
            sb.append('/').append(key);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
