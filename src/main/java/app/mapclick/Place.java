package app.mapclick;

/** One place category of the nearby list: its key, the name shown and the type searched for. */
public class Place {
    public String key;
    public String name;
    public String type;

    /**
     * Stores the three values as given, with no checks.
     */
    public Place(String key, String name, String type) {
        this.key = key;
        this.name = name;
        this.type = type;
    }
}
