/*
 * Immutable value for one product tile: a drawable resource id, a label, and whether the product
 * is payment-only. Equality, hashing and the text form all cover these three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ProductModel {
    final boolean goPayOnly;
    final int productImg;
    final String productTxt;

    public ProductModel(int productImg, String productTxt){
        // Products built without the flag are not payment-only.
        this (productImg, productTxt, false);
    }

    public ProductModel(int productImg,String productTxt,boolean goPayOnly){
        super();
        Intrinsics.checkParameterIsNotNull(productTxt,"productTxt");
        this.productImg = productImg;
        this.productTxt = productTxt;
        this.goPayOnly = goPayOnly;
    }

    public final int hashCode(){
        int imgHash = productImg*31;
        String text = productTxt;
        // For example, productImg 2, productTxt "A" (hash 65) and goPayOnly true give (65 + 62) *
        // 31 + 1 = 3938.
        int combined = ((text==null?0:text.hashCode())+imgHash)*31;
        return combined+(goPayOnly?1:0);
    }

    public final String toString(){
        return"ProductsModel(productImg=" + productImg + ", productTxt=" + productTxt + ", goPayOnly=" + goPayOnly + ")";
    }

    public final boolean equals(Object other){
        // The same reference counts as equal without comparing fields.
        if (this != other) {
            if (!(other instanceof ProductModel)) {
                return false;
            }
            ProductModel productModel = (ProductModel)other;
            if ((this.productImg != productModel.productImg) || (!Intrinsics.areEqual(this.productTxt, productModel.productTxt)) || (this.goPayOnly != productModel.goPayOnly)) {
                return false;
            }
        }
        return true;
    }
}
