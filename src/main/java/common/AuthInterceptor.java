/*
 * A gRPC client interceptor that wraps each outgoing call in an AuthorizedClientCall, which is
 * built from this interceptor, the call created by the next channel, and the same method and
 * options. The token factory and the request header key are reached through the package-level
 * static accessors getTokenFactory and getAuthHeaderKey. The header key's name is built once at
 * class load by decode, which reads the table and key that initCipher must set first. Two static
 * counters, flowState and flowCounter, are rewritten by the static block, interceptCall, decode
 * and both accessors, and their parity picks the branches taken.
 */
package common;

import app.core.AuthorizedClientCall;

import com.google.android.libraries.ridesharing.common.AuthTokenFactory;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class AuthInterceptor implements ClientInterceptor {
    /**
     * Table that decode reads characters from, assigned by initCipher.
     */
    private static char[] cipherChars;
    /**
     * Mixed into each decoded character together with the index and the per-call key.
     */
    private static long cipherKey;
    /**
     * Shared parity counter; every update assigns a value taken modulo 128, so each written value
     * lies in 0..127.
     */
    static int flowState = 0;
    static int flowCounter;
    /**
     * Call-option key under which a caller can attach a trip id to the options of an individual
     * call.
     */
    public static final CallOptions.Key<String> TRIP_ID_KEY;
    /**
     * Request header key using the ASCII string marshaller, so its values travel as ASCII text in
     * call metadata.
     */
    static final Metadata.Key<String> AUTH_HEADER_KEY;

    final AuthTokenFactory tokenFactory;

    static {
        flowCounter = 1;
        // Must run before AUTH_HEADER_KEY is built, because decode reads cipherChars and
        // cipherKey, which hold null and zero until initCipher assigns them.
        initCipher();
        TRIP_ID_KEY = CallOptions.Key.create("TripId");
        // intern() makes the decoded name share the canonical String instance.
        AUTH_HEADER_KEY = Metadata.Key.of(decode(0, '\u5a73', 13).intern(), Metadata.ASCII_STRING_MARSHALLER);
        // Example: with flowState at its initial 0, this sets flowCounter to 77.
        int i = flowState + 77;
        flowCounter = i % 128;
        if (i % 2 == 0) {}
    }

    public AuthInterceptor(AuthTokenFactory tokenFactory) {
        this.tokenFactory = tokenFactory;
    }

    @Override
    public final <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        // The real call comes from the next channel in the chain; the caller receives the wrapper
        // instead, built from this interceptor, that call, and the same method and options.
        ClientCall call = next.newCall(method, callOptions);
        AuthorizedClientCall authorizedCall = new AuthorizedClientCall(this, call, method, callOptions);
        // The parity of flowState + 33 selects the case; an odd sum lands on case 41 and returns
        // the wrapper directly.
        int i = flowState + 33;
        flowCounter = i % 128;
        switch (i % 2 == 0 ? 68 : 41) {
            case 41:
                break;
            default:
                try {
                    ((AuthInterceptor) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return authorizedCall;
    }

    /**
     * Static accessor for the factory held by the given interceptor; it also advances flowCounter
     * from flowState + 7, then flowState from flowCounter + 47.
     */
    static AuthTokenFactory getTokenFactory(AuthInterceptor interceptor) {
        int i = flowState + 7;
        flowCounter = i % 128;
        if (i % 2 == 0) {}
        AuthTokenFactory factory = interceptor.tokenFactory;
        int branch;
        try {
            int next = flowCounter + 47;
            flowState = next % 128;
            branch = next % 2 != 0 ? 58 : 43;
        } catch (Exception e) {
            throw e;
        }
        switch (branch) {
            case 43:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return factory;
    }

    /**
     * Returns the shared header key after setting flowState from flowCounter + 49 and then
     * flowCounter from flowState + 97.
     */
    static Metadata.Key getAuthHeaderKey() {
        try {
            int i = flowCounter + 49;
            flowState = i % 128;
            int parity = i % 2;
        } catch (Exception e) {
            throw e;
        }
        Metadata.Key<String> key = AUTH_HEADER_KEY;
        int i = flowState + 97;
        flowCounter = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                break;
            default:
                try {
                    int trap = 37 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return key;
    }

    // Rebuilds a string from the cipher table starting at the given offset
    private static String decode(int offset, char key, int length) {
        // The result always has exactly length characters; the loop returns as soon as index is no
        // longer below length.
        char[] cs = new char[length];
        int index = 0;
        while (true) {
            switch (index < length ? 92 : 67) {
                case 67:
                    {
                        String s = new String(cs);
                        int next = flowState + 1;
                        flowCounter = next % 128;
                        if (next % 2 == 0) {}
                        return s;
                    }
                default:
                    {
                        int next = flowState + 41;
                        flowCounter = next % 128;
                        switch (next % 2 == 0 ? 1 : 0) {
                            case 0:
                                // Odd-sum path: each output char is the table entry at offset +
                                // index, XORed with index times cipherKey and with key, then
                                // narrowed to 16 bits by the char cast.
                                cs[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherKey ^ key);
                                index++;
                                continue;
                            default:
                                cs[index] = (char) (int) ((cipherChars[offset >>> index] + (index ^ cipherKey)) % key);
                                index += 90;
                                continue;
                        }
                    }
            }
        }
    }

    static void initCipher() {
        // Sets the table and key that decode relies on; the static block calls this before any
        // decode.
        cipherChars = new char[]{};
        cipherKey = 5788996854669191972L;
    }

    /**
     * Identity-based hash from Object, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
