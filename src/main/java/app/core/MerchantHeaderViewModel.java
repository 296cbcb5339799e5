/*
 * Immutable holder for the three strings the merchant header displays, with value-based equals,
 * hashCode and toString. The constructor rejects null for any field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantHeaderViewModel {
    final String name;
    final String number;
    final String address;

    public MerchantHeaderViewModel(String name, String number, String address) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(number, "number");
        Intrinsics.checkParameterIsNotNull(address, "address");
        this.name = name;
        this.number = number;
        this.address = address;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be this class, with all
        // three fields equal under Intrinsics.areEqual.
        if(this != other) {
            if(other instanceof MerchantHeaderViewModel) {
                MerchantHeaderViewModel that = (MerchantHeaderViewModel)other;
                if(Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.number, that.number) && Intrinsics.areEqual(this.address, that.address)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String field = this.name;
        // Combines field hashes with multiplier 31: for h(name)=a, h(number)=b, h(address)=c the
        // result is (a*31 + b)*31 + c, and a null field adds 0.
        int result = (field != null?field.hashCode():0) * 31;
        field = this.number;
        result = (result + (field != null?field.hashCode():0)) * 31;
        field = this.address;
        return result + (field != null?field.hashCode():0);
    }

    @Override
    public final String toString() {
        return "MerchnatHeaderViewModel(name=" + this.name + ", number=" + this.number + ", address=" + this.address + ")";
    }
}
