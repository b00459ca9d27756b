// Stand-in for the Play asset-delivery library (not served): a check run against the session store
package install;

public interface SessionCheck {
    Object call();
}
