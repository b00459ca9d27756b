// Stand-in for the Google Mobile Ads SDK (not served): part of the native ad loader chain that the screens inline.
package v3;

import java.util.ArrayList;
import java.util.List;

/** Builds a load request; d holds the test device ids. */
public class qn {
    public final List<String> d = new ArrayList<>();
}
