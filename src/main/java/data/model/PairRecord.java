/*
 * Plain mutable holder for two strings, first and second.
 */
package data.model;

public class PairRecord {

    public String first;
    public String second;
}
