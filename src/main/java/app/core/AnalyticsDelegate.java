/*
 * Declares the callback for a restaurant picked from a listed section, which passes the section
 * title, the section's index, the discovery source and the restaurant. Terms holds terms text,
 * about text and a step list in final fields.
 */
package app.core;

import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.network.response.RestaurantV2;

import java.util.List;

public interface AnalyticsDelegate {

	void onRestaurantSelected(
			String sectionTitle,
			SourceOfDiscovery source,
			int sectionIndex,
			RestaurantV2 restaurant
	);

	final class Terms {
		public final String terms;
		public final String about;
		public final List<String> steps;

		public Terms(
				String terms,
				String about,
				List<String> steps
		) {
			this.terms = terms;
			this.about = about;
			this.steps = steps;
		}
	}
}
