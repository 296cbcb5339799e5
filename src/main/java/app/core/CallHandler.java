package app.core;

/**
 * A function interface that takes an argument and returns a {@link Callable2}.
 * @param <ReqT> the input type
 * @param <RespT> the output type
 */
public interface CallHandler<ReqT, RespT>
{
    /**
     * Maps one request to the Callable2 that yields its response.
     */
    Callable2<RespT> handle(ReqT request);
}
