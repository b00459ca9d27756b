// Stand-in for the Google Mobile Ads SDK internals (not served): the SDK's shared services, among them its clock
package core;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final Clock clock = System::currentTimeMillis;

    public interface Clock {
        long currentTimeMillis();
    }
}
