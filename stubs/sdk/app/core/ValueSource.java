// Stand-in for the dependency-injection modules of an SDK (not served): a provider of one value
package app.core;

public interface ValueSource {
    Object get();
}
