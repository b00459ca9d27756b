// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader chain as CodesActivity names it; each piece is the v3 piece of the same job.
package internal;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final LoaderFactory loaderFactory = new LoaderFactory();
}
