// Stand-in for the dependency-injection modules of an SDK (not served): a module holding a configured value
package app.inject;

public class ProviderModule {
    public final Object value;

    public ProviderModule(Object value) {
        this.value = value;
    }
}
