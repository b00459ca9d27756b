// Stand-in for the Play asset-delivery library (not served): which asset-pack status changes are allowed (4 completed, 5 failed, 6 canceled are final)
package status;

public final class StatusTransitions {
    public static boolean isAllowed(int from, int to) {
        return from != 4 && from != 5 && from != 6 && to > from;
    }
}
