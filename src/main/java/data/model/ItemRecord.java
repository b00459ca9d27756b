/*
 * Plain mutable holder of three strings: key, value and label.
 */
package data.model;

public class ItemRecord {

    public String key;
    public String value;
    public String label;
}
