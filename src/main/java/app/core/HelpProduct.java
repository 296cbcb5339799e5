package app.core;

/**
 * A product entry of the help screen: its image, name and the order service type it covers.
 */
public interface HelpProduct {
    int getProductImage();

    String getProductName();

    int getServiceType();
}
