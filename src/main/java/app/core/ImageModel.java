/*
 * Empty model type that the OkHttp image loader accepts as its Glide model.
 */
package app.core;

public class ImageModel {

}
