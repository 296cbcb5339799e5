/*
 * Rx comparator that orders countries by ascending popularityRank, found by subtraction. Ranks 1
 * and 3 give -2, so the rank-1 country comes first.
 */
package app.core;

import rx.functions.Func2;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

final class PopularityRankComparator<T1, T2, R> implements Func2
{

  public static final PopularityRankComparator INSTANCE;

  public final Object call(Object o1, Object o2)
  {
    Country country = (Country)o1;
    Country country1 = (Country)o2;
    return country.popularityRank - country1.popularityRank;
  }

  PopularityRankComparator()
  {
  }

  static
  {
    PopularityRankComparator roundTrip = new PopularityRankComparator();
    INSTANCE = roundTrip;
  }
}
