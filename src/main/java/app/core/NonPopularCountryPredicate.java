/*
 * Rx predicate that keeps countries whose isPopularCountry flag is false. CountryFilter uses its
 * shared INSTANCE to build the non-popular part of the list.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

final class NonPopularCountryPredicate<T, R> implements Func1
{

  public static final NonPopularCountryPredicate INSTANCE;

  public final Object call(Object o)
  {
    Country country = (Country)o;
    return !country.isPopularCountry;
  }

  NonPopularCountryPredicate()
  {
  }

  static
  {
    NonPopularCountryPredicate instance = new NonPopularCountryPredicate();
    INSTANCE = instance;
  }
}
