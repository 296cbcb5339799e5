/*
 * Interceptor step that opens a stream on the chain's allocator with the stored HTTP client, then
 * passes request, allocator, stream and current connection to the next step.
 */
package app.core;

public final class AuthInterceptor implements RequestInterceptor {
    private HttpClient authStore;

    public AuthInterceptor(HttpClient httpClient) {
        this.authStore = httpClient;
    }

    @Override
    public final HttpResponse2 intercept(RequestInterceptor.Chain chain) {
        // The chain must be an InterceptorChain; any other implementation fails this cast.
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        HttpRequest request = interceptorChain.request;
        StreamAllocator allocator = interceptorChain.allocator;
        // The flag is true for every method except an exact, case-sensitive "GET".
        return interceptorChain.proceed(request, allocator, allocator.newStream(this.authStore, !request.method.equals("GET")), allocator.connection());
    }
}
