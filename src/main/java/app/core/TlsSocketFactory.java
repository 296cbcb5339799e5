/*
 * An SSLSocketFactory that hands every socket creation to a delegate factory, then narrows each
 * resulting SSLSocket to TLSv1.2. The delegate comes either from a "TLS" SSLContext initialised
 * with platform defaults, or from the caller. The cipher-suite queries pass straight through. They
 * therefore report the delegate's lists, not the narrowed set applied to the sockets.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.AbstractCollection;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
   /**
    * Set once in a constructor; every overridden method forwards to it.
    */
   private SSLSocketFactory delegate;

   public TlsSocketFactory() throws java.security.NoSuchAlgorithmException, java.security.KeyManagementException {
      try {
         SSLContext context = SSLContext.getInstance("TLS");
         // Null arguments make SSLContext use the default key managers, the default trust managers
         // and the default SecureRandom.
         context.init(null, null, null);
         this.delegate = context.getSocketFactory();
      } catch (Throwable e) {
         // Any failure is rethrown as is, without wrapping, so checked exceptions reach the caller
         // unchanged.
         throw rethrowUnchecked(e);
      }
   }

   /**
    * Wraps the given factory instead of creating one from the default TLS context.
    */
   public TlsSocketFactory(SSLSocketFactory delegate) {
      this.delegate = delegate;
   }

   public final String[] getDefaultCipherSuites() {
      return this.delegate.getDefaultCipherSuites();
   }

   public final String[] getSupportedCipherSuites() {
      return this.delegate.getSupportedCipherSuites();
   }

   public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
      // Sockets layered over an existing connection get the same narrowing as new ones.
      return enableTls12(this.delegate.createSocket(socket, host, port, autoClose));
   }

   public final Socket createSocket() throws IOException {
      return enableTls12(this.delegate.createSocket());
   }

   public final Socket createSocket(String host, int port) throws IOException {
      return enableTls12(this.delegate.createSocket(host, port));
   }

   public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
      return enableTls12(this.delegate.createSocket(host, port, localAddress, localPort));
   }

   public final Socket createSocket(InetAddress address, int port) throws IOException {
      return enableTls12(this.delegate.createSocket(address, port));
   }

   public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
      return enableTls12(this.delegate.createSocket(address, port, localAddress, localPort));
   }

   // Restricts the socket to TLSv1.2 and to the enabled cipher suites whose names contain "TLS".
   private static Socket enableTls12(Socket socket) {
      // Null and non-SSL sockets are returned untouched.
      if (socket != null && socket instanceof SSLSocket) {
         SSLSocket sslSocket = (SSLSocket)socket;
         AbstractCollection suites = new ArrayList<>();
         for (String suite : sslSocket.getEnabledCipherSuites()) {
            // Only suites already enabled on the socket are candidates. If none of their names
            // contains "TLS", the enabled list becomes empty.
            if (suite.contains("TLS")) {
               suites.add(suite);
            }
         }

         // Both calls replace the socket's previous lists rather than adding to them.
         sslSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
         sslSocket.setEnabledCipherSuites((String[])suites.toArray(new String[suites.size()]));
      }

      return socket;
   }

   /**
    * The generic throws clause lets any Throwable, checked ones included, be thrown without being
    * declared. The RuntimeException return type lets callers write "throw", although this method
    * never returns.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
