/*
 * Rx predicate used by CountryFilter: a country matches when its name starts with the query, or
 * its dial code contains it anywhere, both ignoring case.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

final class CountryQueryFilter<T, R> implements Func1
{


  public final Object call(Object o)
  {
    Country country = (Country)o;

    return kotlin.text.StringsKt.startsWith(country.name, query, true) || kotlin.text.StringsKt.contains((CharSequence)country.dialCode, (CharSequence)query, true);
  }

  private String query;

  CountryQueryFilter(String query)
  {
    this.query = query;
  }
}
