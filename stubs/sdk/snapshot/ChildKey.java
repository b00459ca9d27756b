// Stand-in for the Firebase Realtime Database core (not served): one path segment, a child's key.
package snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    public final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    @Override
    public int compareTo(ChildKey other) {
        // Plain string order; Firebase orders integer-like keys numerically, before other keys.
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && key.equals(((ChildKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
