/*
 * Exposes a protocol list whose only entry is TLSv1.2 through getTlsVersions.
 */
package app.core;

public final class TlsProtocols {
    public static final String[] getTlsVersions() { return tlsVersions; }
    private static final String[] tlsVersions = new String[]{"TLSv1.2"};
}
