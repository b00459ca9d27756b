/*
 * Plain holder for a number code and a display name, both shown by CodeListAdapter.
 */
package app.pincode;

public class CodeEntry {
    public String numberCode;
    public String stdName;
}
