// Stand-in for the Google Mobile Ads SDK (not served): a piece of the native ad loader chain that the screens build.
package internal;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final LoaderFactory loaderFactory = new LoaderFactory();
}
