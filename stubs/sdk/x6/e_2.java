// Stand-in for the FAB reveal menu library (not served): its menu-selected listener, as the app uses it (no item callbacks).
package x6;

public interface e_2 {
}
