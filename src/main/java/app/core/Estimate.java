/*
 * Wraps a FareResponse with optional booking details and a LocalizedStringProvider. The
 * constructor copies fare fields into public final fields and derives the hail flag and the total
 * discount once. getCashPrice and getGoPayAmount work out the payment split from the voucher info
 * each time they are called. The nested AssetReader loads an asset file as UTF-8 text through an
 * AssetManager.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.res.AssetManager;

import com.obvaria.app.ride.api.FareResponse;
import com.obvaria.app.ride.api.GoPayPrice;
import com.obvaria.app.ride.api.ManagedQueueDetails;
import com.obvaria.app.ride.api.Route;
import com.obvaria.app.ride.api.VoucherInfoResponse;
import com.obvaria.food.common.services.GfAppAssets;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.List;

public final class Estimate {

    public final boolean equals(Object other) {
        // Only the three constructor inputs are compared. The derived fields follow from them, and
        // isDirty is ignored.
        return this == other || ((other instanceof Estimate) && Intrinsics.areEqual(this.fareResponse, ((Estimate) other).fareResponse) && Intrinsics.areEqual(this.voucherData, ((Estimate) other).voucherData) && Intrinsics.areEqual(this.remoteConfig, ((Estimate) other).remoteConfig));
    }

    /**
     * Combines the three hashes as (a * 31 + b) * 31 + c, with 0 for a null field. For example,
     * hashes 2, 3 and 4 give (2 * 31 + 3) * 31 + 4 = 2019.
     */
    public final int hashCode() {
        FareResponse response = this.fareResponse;
        int i = 0;
        int hashCode = (response != null ? response.hashCode() : 0) * 31;
        BookingDetails data = this.voucherData;
        hashCode = (hashCode + (data != null ? data.hashCode() : 0)) * 31;
        LocalizedStringProvider localizedStringProvider = this.remoteConfig;
        if (localizedStringProvider != null) {
            i = localizedStringProvider.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "Estimate(fareResponse=" + this.fareResponse + ", voucherData=" + this.voucherData + ", remoteConfig=" + this.remoteConfig + ")";
    }

    /**
     * fareResponse and remoteConfig must be non-null, but voucherData may be null. Every field
     * below is read from fareResponse at this moment and is not refreshed later.
     */
    public Estimate(FareResponse fareResponse, BookingDetails voucherData, LocalizedStringProvider remoteConfig) {

        Intrinsics.checkParameterIsNotNull(fareResponse, "fareResponse");
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        this.fareResponse = fareResponse;
        this.voucherData = voucherData;
        this.remoteConfig = remoteConfig;
        VoucherInfoResponse fareVoucherInfo = this.fareResponse.voucherInfo;
        // This is false when the fare has no voucher info, and getCashPrice then relies on it.
        this.isGoPayOnlyVoucher = fareVoucherInfo != null ? fareVoucherInfo.isGoPayOnlyVoucher : false;
        boolean isHailEnabled = true;
        this.hasGoPayPrice = this.fareResponse.goPayPrice != null;
        this.currencyCode = this.fareResponse.currencyCode;
        this.serviceAreaId = this.fareResponse.serviceAreaID;
        this.estimateToken = this.fareResponse.estimateToken;
        this.totalDistance = this.fareResponse.totalDistance;
        this.isSurge = this.fareResponse.isSurge;
        this.routes = this.fareResponse.routes;
        this.allocationStrategy = this.fareResponse.allocationStrategy;
        // Hailing needs the managed queue strategy and the remote "enable_hail" switch.
        if (!Intrinsics.areEqual(this.fareResponse.allocationStrategy, new AllocationTypes.Strategy.ManagedQueueMode((byte) 0).value) || !remoteConfig.provider.getBoolean("enable_hail", false)) {
            isHailEnabled = false;
        }
        this.isHailEnabled = isHailEnabled;
        this.managedQueueDetails = this.fareResponse.managedQueueDetails;
        this.totalPrice = this.fareResponse.totalPrice;
        GoPayPrice fareGoPayPrice = this.fareResponse.goPayPrice;
        // A fare without a GoPay price leaves this at 0.0, which is the same value as a real zero
        // price.
        this.goPayTotalPrice = fareGoPayPrice != null ? fareGoPayPrice.goPayTotalPrice : 0.0;
        VoucherInfoResponse voucherInfo = this.fareResponse.voucherInfo;
        GoPayPrice goPayPrice;
        // goPayPrice here is the voucher-level price, not the fare-level one read just above.
        if (voucherInfo != null) {
            goPayPrice = voucherInfo.goPayPrice;
        } else {
            goPayPrice = null;
        }
        if (voucherInfo != null) {
            Object obj;
            // Free vouchers skip this branch and fall through to the GoPay-discount fallback below.
            if (!voucherInfo.isFree) {
                double voucherDiscount = voucherInfo.voucherDiscount;
                // The voucher's implicit GoPay discount is preferred. Its explicit goPayDiscount
                // is used next, then the fare-level goPayDiscount, and finally 0.0. The chosen
                // value is added to voucherDiscount. For example, voucherDiscount 5000 with a null
                // implicit discount and a goPayDiscount of 2000 gives a discount of 7000.
                if (goPayPrice != null) {
                    obj = goPayPrice.goPayImplicitDiscount;
                } else {
                    obj = null;
                }
                if (obj == null) {
                    obj = goPayPrice != null ? goPayPrice.goPayDiscount : null;
                }
                Number number = (Number) obj;
                double discountValue = (number != null ? number.doubleValue() : (this.fareResponse.goPayPrice != null ? this.fareResponse.goPayPrice.goPayDiscount : 0.0)) + voucherDiscount;
                this.discount = discountValue;
                // The early return keeps the final field discount from being assigned a second
                // time by the fallback below.
                return;
            }
        }
        // Reached with no voucher or a free voucher; discount is then the fare-level GoPay discount,
        // or 0.0.
        double discountValue = this.fareResponse.goPayPrice != null ? this.fareResponse.goPayPrice.goPayDiscount : 0.0;
        this.discount = discountValue;
    }

    /**
     * Returns 0.0 when there is no voucher, the voucher is free, or the voucher can only be paid
     * with GoPay. Otherwise it returns the voucher's cashPrice.
     */
    public final double getCashPrice() {
        double d;
        VoucherInfoResponse voucherInfo = this.fareResponse.voucherInfo;
        if (voucherInfo == null || voucherInfo.isFree || this.isGoPayOnlyVoucher) {
            d = 0.0;
        } else if (this.fareResponse.voucherInfo != null) {
            d = this.fareResponse.voucherInfo.cashPrice;
        } else {
            d = this.fareResponse.totalPrice;
        }
        return d;
    }

    /**
     * Returns 0.0 when there is no voucher or the voucher is free. Otherwise it returns the
     * voucher's GoPay total, falling back to the fare-level GoPay total. It returns null when
     * neither price exists, so callers must handle null.
     */
    public final Double getGoPayAmount() {
        Double d;
        VoucherInfoResponse voucherInfo = this.fareResponse.voucherInfo;
        if (voucherInfo == null || voucherInfo.isFree) {
            d = Double.valueOf(0.0);
        } else if (this.fareResponse.voucherInfo != null && this.fareResponse.voucherInfo.goPayPrice != null) {
            d = Double.valueOf(this.fareResponse.voucherInfo.goPayPrice.goPayTotalPrice);
        } else if (this.fareResponse.goPayPrice != null) {
            d = Double.valueOf(this.fareResponse.goPayPrice.goPayTotalPrice);
        } else {
            d = null;
        }
        return d;
    }

    public final FareResponse fareResponse;
    private final LocalizedStringProvider remoteConfig;
    public BookingDetails voucherData;

    public final boolean isGoPayOnlyVoucher;
    public final boolean hasGoPayPrice;
    public final String currencyCode;
    public final int serviceAreaId;
    final String estimateToken;
    public final double totalDistance;
    public final boolean isSurge;
    public final List<Route> routes;
    public final String allocationStrategy;
    public final boolean isHailEnabled;
    final ManagedQueueDetails managedQueueDetails;
    public final double totalPrice;
    public final double goPayTotalPrice;
    public final double discount;


    public boolean isDirty;

    /**
     * Text loader over an AssetManager, used to read a bundled file whole.
     */
    public static final class AssetReader {
        // Reads the whole asset as text; on failure logs and returns an empty string.
        public final String readAsset(String fileName) {
            String result;
            try {
                InputStream inputStreamFromAssets = this.assetManager.open(fileName);
                Intrinsics.areEqual(inputStreamFromAssets, "assetManager.open(fileName)");
                Charset charset = kotlin.text.Charsets.UTF_8;
                // The asset is decoded as UTF-8 through an 8192-character buffer.
                Closeable bufferedReader = new BufferedReader(new InputStreamReader(inputStreamFromAssets, charset), 8192);
                Throwable th = null;
                try {
                    result = kotlin.io.TextStreamsKt.readText((BufferedReader) bufferedReader);
                } catch (Throwable e) {
                    // The failure is recorded so that closeFinally can still close the reader and
                    // attach any close error to it instead of hiding it.
                    th = e;
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                }
            } catch (Exception e2) {
                // Logs the exception itself.
                Logger.error("TAG", e2);
                // An asset that is missing or unreadable gives the same empty string as an empty
                // asset.
                result = "";
            }
            return result;
        }

        private AssetReader() {
        }

        public AssetReader(AssetManager assetManager, GfAppAssets appAssets) {

            // Both dependencies must be non-null. assetManager can only be set through this
            // constructor.
            Intrinsics.checkParameterIsNotNull(assetManager, "assetManager");
            Intrinsics.checkParameterIsNotNull(appAssets, "appAssets");
            this.assetManager = assetManager;
            this.appAssets = appAssets;
        }

        public GfAppAssets appAssets;
        private AssetManager assetManager;
    }

}
