/*
 * Plain pair of a display name, which PlaceRowAdapter shows, and a key string.
 */
package app.pincode;

public class PlaceItem {
    public String name, key;
}
