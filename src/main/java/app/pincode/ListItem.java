/*
 * Plain pair of a display name, which ItemRowAdapter shows, and a code string.
 */
package app.pincode;

public class ListItem {
    public String name;

    public String code;
}
