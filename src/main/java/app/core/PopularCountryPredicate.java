/*
 * Rx predicate that keeps countries whose isPopularCountry flag is true. CountryFilter uses its
 * shared INSTANCE before sorting the popular countries by rank.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

final class PopularCountryPredicate<T, R> implements Func1
{

  public static final PopularCountryPredicate INSTANCE;

  public final Object call(Object o)
  {
    Country country = (Country)o;
    return country.isPopularCountry;
  }

  PopularCountryPredicate()
  {
  }

  static
  {
    PopularCountryPredicate instance = new PopularCountryPredicate();
    INSTANCE = instance;
  }
}
