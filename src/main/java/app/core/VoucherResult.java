/*
 * A set of outcome classes: going back, opening a deep link, no network, a server error with its
 * body, or a generic error. Back, NoNetworkResult and GenericErrorResult carry no data and each
 * has one shared INSTANCE, so they can be compared by reference. The other two hold a non-null
 * payload.
 */
package app.core;

import com.obvaria.rewards.core.RewardsErrorBody;

public abstract class VoucherResult
{
    public static final class Back extends VoucherResult
    {

        public static final Back INSTANCE = new Back();

        private Back()
        {
            super((byte)0);
        }
    }

    public static final class DeeplinkResult extends VoucherResult
    {

        public final String deepLink;

        public DeeplinkResult(String s)
        {
            super((byte)0);
            // Rejects a null link at construction, so deepLink is never null.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(s, "deepLink");
            deepLink = s;
        }
    }

    public static final class NoNetworkResult extends VoucherResult
    {

        public static final NoNetworkResult INSTANCE = new NoNetworkResult();

        private NoNetworkResult()
        {
            super((byte)0);
        }
    }

    public static final class ServerErrorResult extends VoucherResult
    {

        public final RewardsErrorBody body;

        public ServerErrorResult(RewardsErrorBody rewardserrorbody)
        {
            super((byte)0);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rewardserrorbody, "body");
            body = rewardserrorbody;
        }
    }

    public static final class GenericErrorResult extends VoucherResult
    {

        public static final GenericErrorResult INSTANCE = new GenericErrorResult();

        private GenericErrorResult()
        {
            super((byte)0);
        }
    }


    private VoucherResult()
    {
    }

    /**
     * Subclasses call this constructor; the byte is ignored and only leads to the private
     * constructor.
     */
    public VoucherResult(byte b)
    {
        this();
    }
}
