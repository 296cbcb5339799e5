/*
 * Wraps another SSL socket factory and, after each socket it creates, limits the enabled protocols
 * to TLSv1, TLSv1.1 and TLSv1.2 when the result is an SSLSocket. Cipher suite queries pass
 * straight to the wrapped factory. Each of the five createSocket overloads follows the same
 * create-then-restrict path, so any new overload needs the same step to keep the rule.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsEnablingSocketFactory extends SSLSocketFactory {
    /**
     * One shared array is handed to every socket; a protocol the underlying provider does not
     * support makes setEnabledProtocols throw IllegalArgumentException.
     */
    private static final String[] enabledProtocols = new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"};
    private SSLSocketFactory delegate;

    public TlsEnablingSocketFactory(SSLSocketFactory sSLSocketFactory) {
        this.delegate = sSLSocketFactory;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing connected socket; autoClose decides whether closing the new
        // socket also closes that one.
        socket = this.delegate.createSocket(socket, host, port, autoClose);
        // The type check leaves any non-SSL socket from the delegate unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress inetAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, inetAddress, localPort);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        // Address-based form; the protocol limit is applied the same way as for host names.
        Socket socket = this.delegate.createSocket(inetAddress, port);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int port, InetAddress inetAddress2, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(inetAddress, port, inetAddress2, localPort);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }
}
