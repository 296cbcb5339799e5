/*
 * Callback for a restaurant profile image. One method runs when its shimmer placeholder starts and
 * one when the bitmap arrives with its source, options and warnings.
 */
package app.core;

import android.graphics.Bitmap;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerContract;

import java.util.List;
import java.util.Set;

public interface ProfileImageCallback {

	void onImageShimmerStart(RestaurantProfileShimmerContract contract,
			long flip);

	void onImageLoaded(Bitmap bitmap, ProfileImageSource src,
			Set options, List warnings);

}
