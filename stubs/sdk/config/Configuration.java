// Stand-in for an SDK's configuration types (not served): a configuration marker
package config;

public interface Configuration {
}
