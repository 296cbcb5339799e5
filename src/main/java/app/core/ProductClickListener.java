/*
 * Callback the products list invokes with the model of a tapped card.
 */
package app.core;

public interface ProductClickListener {
    void onProductClick(ProductModel product);
}
