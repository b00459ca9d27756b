// Stand-in for the Firebase Realtime Database SDK (not served): a node read from the database, its children by key.
package c6;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        // A parent gives a JSONObject here; Firebase gives a Map.
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject node = (JSONObject) value;
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String child = keys.next();
                children.add(new DataSnapshot(child, node.opt(child)));
            }
        }
        return children;
    }
}
