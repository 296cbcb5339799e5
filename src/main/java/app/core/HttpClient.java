/*
 * Holds an HTTP client configuration built from a Builder and starts requests with newCall, which
 * wraps each Request in a RealCall bound to this client. The Builder fills in defaults. The
 * private constructor copies those defaults and derives the TLS socket factory, certificate chain
 * cleaner and pinner. The static block installs the InternalAccess hook, which applies connection
 * specs to sockets, parses header lines, and looks up, adds and retires pooled connections. The
 * pool operations expect the caller to hold the ConnectionPool's monitor whenever that pool's
 * assertions are enabled.
 */
package app.core;

import android.support.design.widget.FloatingActionButton;
import okhttp3.Request;
import com.obvaria.app.ride.api.Address;
import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.RealCall;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.OkHostnameVerifier;

import android.support.design.widget.FloatingActionButton$2;


import java.net.Proxy;
import java.net.ProxySelector;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpClient implements Cloneable {
   public final NullHandler authenticator;
   public final CertificatePinner certificatePinner;
   private CertificateChainCleaner certificateChainCleaner;
   public final ConnectionPool connectionPool;
   public final List<ConnectionSpec> connectionSpecs;
   public final ResponseSource cookieJar;
   public final Dns dns;
   public final boolean followRedirects;
   public final boolean followSslRedirects;
   public final HostnameVerifier hostnameVerifier;
   final List<Interceptor> interceptors;
   final List<Interceptor> networkInterceptors;
   private NullHandler proxyAuthenticator;
   private Proxy proxy;
   public final List<Protocol> protocols;
   public final ProxySelector proxySelector;
   final CallDispatcher dispatcher;
   private FloatingActionButton$2 buttonCallback;
   private ExtensionHost.ExtensionItem extensionItem;
   public final SocketFactory socketFactory;
   public final SSLSocketFactory sslSocketFactory;
   public final boolean retryOnConnectionFailure;
   public final int connectTimeout;
   public final int readTimeout;
   /**
    * Default protocol list: HTTP/2 first, then HTTP/1.1.
    */
   private static final List<Protocol> PROTOCOLS = Strings.immutableListOf(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1});
   /**
    * Default connection specs. Because two of them use TLS, the constructor creates a system-trust
    * socket factory unless the builder already has one.
    */
   private static final List<ConnectionSpec> CONNECTION_SPECS = Strings.immutableListOf(new ConnectionSpec[]{ConnectionSpec.HIGH_SECURITY, ConnectionSpec.COMPATIBLE, ConnectionSpec.CLEAR_TEXT});
   public final int writeTimeout;


   /**
    * The byte argument is ignored; it only selects this public overload, which delegates to the
    * private constructor.
    */
   public HttpClient(HttpClient.Builder builder, byte marker) {
      this(builder);
   }

   /**
    * Creates a client with every Builder default.
    */
   public HttpClient() {
      this(new HttpClient.Builder());
   }

   private HttpClient(HttpClient.Builder builder) {
      this.dispatcher = builder.dispatcher;
      this.proxy = null;
      this.protocols = builder.protocols;
      this.connectionSpecs = builder.connectionSpecs;
      this.interceptors = Strings.immutableList(builder.interceptors);
      this.networkInterceptors = Strings.immutableList(builder.networkInterceptors);
      this.proxySelector = builder.proxySelector;
      this.cookieJar = builder.cookieJar;
      this.buttonCallback = null;
      this.extensionItem = null;
      this.socketFactory = builder.socketFactory;
      boolean anyTls = false;

      ConnectionSpec spec;
      // The update clause runs after each next(), so anyTls ends true when at least one spec has
      // tls set. With an empty spec list it stays false.
      for(Iterator<ConnectionSpec> iterator = this.connectionSpecs.iterator(); iterator.hasNext(); anyTls = anyTls || spec.tls) {
         spec = iterator.next();
      }

      SSLSocketFactory factory;
      // A system-trust factory and a matching chain cleaner are created only when no factory was
      // supplied and some spec needs TLS. Otherwise the builder's factory and cleaner are taken as
      // they are, which leaves both null for a cleartext-only setup with no supplied factory.
      if(builder.sslSocketFactory == null && anyTls) {
         X509TrustManager trustManager = systemDefaultTrustManager();
         factory = newSslSocketFactory(trustManager);
         this.certificateChainCleaner = Platform.get().buildCertificateChainCleaner(trustManager);
      } else {
         factory = builder.sslSocketFactory;
         this.certificateChainCleaner = builder.certificateChainCleaner;
      }

      this.sslSocketFactory = factory;
      this.hostnameVerifier = builder.hostnameVerifier;
      CertificatePinner pinner = builder.certificatePinner;
      CertificateChainCleaner chainCleaner = this.certificateChainCleaner;
      // The pinner has to verify pins with the same chain cleaner this client ended up with. When
      // the two differ, a copy with the same pins is made; when they match, the builder's pinner
      // object is kept.
      if(pinner.certificateChainCleaner != chainCleaner) {
         pinner = new CertificatePinner(pinner.pins, chainCleaner);
      }

      this.certificatePinner = pinner;
      this.authenticator = builder.authenticator;
      this.proxyAuthenticator = builder.proxyAuthenticator;
      this.connectionPool = builder.connectionPool;
      this.dns = builder.dns;
      this.followSslRedirects = builder.followSslRedirects;
      this.followRedirects = builder.followRedirects;
      this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
      this.connectTimeout = builder.connectTimeout;
      this.readTimeout = builder.readTimeout;
      this.writeTimeout = builder.writeTimeout;
   }

   static {
      // Installs the static hook when the class is first initialized, before any client is
      // constructed.
      InternalAccess.instance = new InternalAccess() {
         @Override
         public final void apply(ConnectionSpec spec, SSLSocket socket, boolean isFallback) {
            String[] cipherSuites;
            // Cipher suites and TLS versions are each narrowed to the entries that both the spec
            // lists and the socket has enabled. A null list in the spec means the socket's enabled
            // set is kept unchanged.
            if(spec.cipherSuites != null) {
               cipherSuites = Strings.intersect(String.class, spec.cipherSuites, socket.getEnabledCipherSuites());
            } else {
               cipherSuites = socket.getEnabledCipherSuites();
            }

            String[] tlsVersions;
            if(spec.tlsVersions != null) {
               tlsVersions = Strings.intersect(String.class, spec.tlsVersions, socket.getEnabledProtocols());
            } else {
               tlsVersions = socket.getEnabledProtocols();
            }

            // On a fallback attempt, the signalling suite is appended, but only if the socket
            // reports it as supported.
            if(isFallback && Strings.indexOf(socket.getSupportedCipherSuites(), "TLS_FALLBACK_SCSV") != -1) {
               cipherSuites = Strings.concat(cipherSuites, "TLS_FALLBACK_SCSV");
            }

            // A new spec is built from the narrowed lists, and only its non-null lists are pushed
            // to the socket.
            ConnectionSpec.Builder specBuilder = (new ConnectionSpec.Builder(spec)).cipherSuites(cipherSuites).tlsVersions(tlsVersions);
            ConnectionSpec specToApply = new ConnectionSpec(specBuilder, (byte)0);
            if(specToApply.tlsVersions != null) {
               socket.setEnabledProtocols(specToApply.tlsVersions);
            }

            if(specToApply.cipherSuites != null) {
               socket.setEnabledCipherSuites(specToApply.cipherSuites);
            }

         }

         @Override
         public final void addLenient(Headers2.Builder headersBuilder, String name, String value) {
            // Stores the name, then the trimmed value, so namesAndValues alternates name and
            // value. The name itself is not trimmed.
            headersBuilder.namesAndValues.add(name);
            headersBuilder.namesAndValues.add(value.trim());
         }

         @Override
         public final void addLine(Headers2.Builder headersBuilder, String line) {
            // The search starts at index 1 so that a colon in the first position is not taken as
            // the separator. "Host: a" gives "Host" and "a"; ":path:/x" gives ":path" and "/x";
            // ":foo" gives an empty name and "foo"; "abc" gives an empty name and "abc".
            int index = line.indexOf(":", 1);
            String name;
            String value;
            if(index != -1) {
               name = line.substring(0, index);
               value = line.substring(index + 1);
            } else if(line.startsWith(":")) {
               name = "";
               value = line.substring(1);
            } else {
               name = "";
               value = line;
            }

            headersBuilder.namesAndValues.add(name);
            headersBuilder.namesAndValues.add(value.trim());
         }

         @Override
         public final Routing.RouteDatabase routeDatabase(ConnectionPool pool) {
            return pool.routeDatabase;
         }

         @Override
         public final boolean connectionBecameIdle(ConnectionPool pool, RealConnection connection) {
            // Returns true only when the connection accepts no new streams and has just been
            // removed from the pool. Otherwise it stays pooled, all threads waiting on the pool
            // monitor are woken, and false is returned.
            boolean becameIdle;
            // Holding the pool lock is checked only when ConnectionPool assertions are enabled.
            if(ConnectionPool.assertionsDisabled || Thread.holdsLock(pool)) {
               if(connection.noNewStreams) {
                  pool.connections.remove(connection);
                  becameIdle = true;
               } else {
                  pool.notifyAll();
                  becameIdle = false;
               }

               return becameIdle;
            } else {
               throw new AssertionError();
            }
         }

         @Override
         public final RealConnection get(ConnectionPool pool, Address address, StreamAllocation streamAllocation) {
            // Picks the first pooled connection that still has a free allocation slot, serves an
            // equal Address and accepts new streams, then lets streamAllocation acquire it.
            // Returns null when the pool is empty or nothing qualifies.
            if(ConnectionPool.assertionsDisabled || Thread.holdsLock(pool)) {
               Iterator<RealConnection> iterator = pool.connections.iterator();
               RealConnection connection;
               do {
                  if(!iterator.hasNext()) {
                     connection = null;
                     return connection;
                  }

                  connection = iterator.next();
               } while(connection.allocations.size() >= connection.allocationLimit || !address.equals(connection.route.address) || connection.noNewStreams);

               streamAllocation.acquire(connection);
               return connection;
            } else {
               throw new AssertionError();
            }
         }

         @Override
         public final void put(ConnectionPool pool, RealConnection connection) {
            if(ConnectionPool.assertionsDisabled || Thread.holdsLock(pool)) {
               // The cleanup task is submitted only when none is marked running, so repeated puts
               // do not queue duplicates. The flag is set before submission, under the same lock.
               if(!pool.cleanupRunning) {
                  pool.cleanupRunning = true;
                  ConnectionPool.executor.execute(pool.cleanupRunnable);
               }

               pool.connections.add(connection);
            } else {
               throw new AssertionError();
            }
         }
      };
   }

   private static X509TrustManager systemDefaultTrustManager() {
      try {
         // Initializing with a null KeyStore makes the factory use the platform's default trust
         // material.
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         factory.init((KeyStore)null);
         TrustManager[] trustManagers = factory.getTrustManagers();
         // Exactly one X509TrustManager is accepted; anything else raises IllegalStateException
         // listing the managers found. A GeneralSecurityException becomes an AssertionError with
         // no message.
         if(trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
            return (X509TrustManager)trustManagers[0];
         } else {
            StringBuilder message = new StringBuilder("Unexpected default trust managers:");
            String managersText = Arrays.toString(trustManagers);
            throw new IllegalStateException(message.append(managersText).toString());
         }
      } catch (GeneralSecurityException e) {
         throw new AssertionError();
      }
   }

   private static SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
      try {
         SSLContext context = SSLContext.getInstance("TLS");
         // Trusts only the given manager. The null arguments select default key managers and
         // randomness. Any GeneralSecurityException is rethrown as AssertionError.
         context.init(null, new TrustManager[]{trustManager}, null);
         SSLSocketFactory factory = context.getSocketFactory();
         return factory;
      } catch (GeneralSecurityException e) {
         throw new AssertionError();
      }
   }

   /**
    * Each invocation creates a new RealCall holding this client and the request.
    */
   public final Call newCall(Request request) {
      return new RealCall(this, request);
   }

   /**
    * Mutable settings gathered before constructing an HttpClient. Each builder creates its own
    * interceptor lists and dispatcher.
    */
   public static final class Builder {
      SSLSocketFactory sslSocketFactory;
      CertificateChainCleaner certificateChainCleaner;
      final List<Interceptor> interceptors = new ArrayList<>();
      final List<Interceptor> networkInterceptors = new ArrayList<>();
      CallDispatcher dispatcher = new CallDispatcher();
      List<Protocol> protocols;
      public List<ConnectionSpec> connectionSpecs;
      ProxySelector proxySelector;
      ResponseSource cookieJar;
      SocketFactory socketFactory;
      public HostnameVerifier hostnameVerifier;
      CertificatePinner certificatePinner;
      NullHandler authenticator;
      NullHandler proxyAuthenticator;
      ConnectionPool connectionPool;
      Dns dns;
      boolean followSslRedirects;
      boolean followRedirects;
      public boolean retryOnConnectionFailure;
      public int connectTimeout;
      public int readTimeout;
      int writeTimeout;


      /**
       * Defaults are the two protocols and three connection specs above, the system proxy
       * selector, socket factory and DNS, and the EMPTY cookie jar and authenticators. Redirects
       * and retry are on, each timeout is 10000, and each builder gets a fresh ConnectionPool.
       */
      public Builder() {
         this.protocols = HttpClient.PROTOCOLS;
         this.connectionSpecs = HttpClient.CONNECTION_SPECS;
         this.proxySelector = ProxySelector.getDefault();
         this.cookieJar = ResponseSource.EMPTY;
         this.socketFactory = SocketFactory.getDefault();
         this.hostnameVerifier = OkHostnameVerifier.INSTANCE;
         this.certificatePinner = CertificatePinner.DEFAULT;
         this.authenticator = NullHandler.EMPTY;
         this.proxyAuthenticator = NullHandler.EMPTY;
         this.connectionPool = new ConnectionPool();
         this.dns = Dns.SYSTEM;
         this.followSslRedirects = true;
         this.followRedirects = true;
         this.retryOnConnectionFailure = true;
         this.connectTimeout = 10000;
         this.readTimeout = 10000;
         this.writeTimeout = 10000;
      }

      public final HttpClient.Builder sslSocketFactory(SSLSocketFactory factory) {
         // A null factory throws NullPointerException. The platform must be able to extract the
         // factory's trust manager, or IllegalStateException names the platform and the factory
         // class. That trust manager then builds the chain cleaner, so the factory and the cleaner
         // are always replaced together.
         if(factory == null) {
            throw new NullPointerException("sslSocketFactory == null");
         } else {
            X509TrustManager trustManager = Platform.get().trustManager(factory);
            if(trustManager == null) {
               StringBuilder message = (new StringBuilder("Unable to extract the trust manager on ")).append(Platform.get()).append(", sslSocketFactory is ");
               Class<?> factoryClass = factory.getClass();
               throw new IllegalStateException(message.append(factoryClass).toString());
            } else {
               this.sslSocketFactory = factory;
               this.certificateChainCleaner = Platform.get().buildCertificateChainCleaner(trustManager);
               return this;
            }
         }
      }
   }
}
