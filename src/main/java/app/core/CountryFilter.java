/*
 * Builds the lists for a country picker with RxJava and hands them to a CountryPickerCallbacks
 * view. showAllCountries zips the popular countries, sorted by rank, with the non-popular ones, in
 * input order. It puts the given CountryGroup between the two parts and sends the result to
 * showSearchResults. filterCountries keeps the countries that match a query and sends them to
 * showCountries. Both methods pass their observable through OtwMapper2.ScheduleTransformer and add
 * the subscription to one shared CompositeSubscription.
 */
package app.core;

import rx.functions.Func2;

import rx.functions.Func1;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CountryFilter
{

  final
  CountryPickerCallbacks view;

  public CountryFilter(CountryPickerCallbacks view)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    this.view = view;
    // A single CompositeSubscription collects every subscription made by both methods. It is
    // public so the owner can unsubscribe them together.
    this.subscriptions = new CompositeSubscription();
  }

  public final void showAllCountries(List<Country> countryList, CountryGroup allCountries)
  {
    Intrinsics.checkParameterIsNotNull(countryList, "countryList");
    Intrinsics.checkParameterIsNotNull(allCountries, "allCountries");
    this.subscriptions.add(
        ((Observable)((Observable.Transformer)OtwMapper2.ScheduleTransformer.INSTANCE).call(Observable
                .zip(popularCountries(countryList), Observable.from(countryList).filter(NonPopularCountryPredicate.INSTANCE).toList(),(Func2<List<Country>, List<Country>, List<Country>>) (new Func2()
                {
                  public final Object call(Object o1, Object o2)
                  {
                    List<Country> popularList = (List<Country>)o1;
                    List<Country> nonPopularList = (List<Country>)o2;
                    // popular countries first, then the "all countries" entry, then the rest
                    ArrayList list = new ArrayList();
                    list.addAll(popularList);
                    list.add(allCountries);
                    list.addAll(nonPopularList);
                    return list;
                  }
                }))))
            .subscribe(new Action1() {
              public final void call(Object o){
              List countries = (List)o;
              CountryPickerCallbacks callbacks = view;
              Intrinsics.checkExpressionValueIsNotNull(countries, "list");
              callbacks.showSearchResults(countries);}
            }));
  }

  public final void filterCountries(List<Country> countryList, String query)
  {
    Intrinsics.checkParameterIsNotNull(countryList, "countryList");
    // A null or empty query calls showProgress and adds no subscription.
    if ((query == null) || query.length() == 0)
    {
      this.view.showProgress();
    } else if (query != null)
    {
      CompositeSubscription compositeSubscription = this.subscriptions;
      // CountryQueryFilter does the match test. toList gathers the matches into one list, so the
      // subscriber below runs once per query.
      Observable<List<Country>> filtered = Observable.from(countryList).filter((Func1<Country, Boolean>)(new CountryQueryFilter(query))).toList();
      compositeSubscription.add(
          ((Observable)((Observable.Transformer)OtwMapper2.ScheduleTransformer.INSTANCE).call(filtered)).subscribe((Action1)(new Action1() {
            public final void call(Object o){
                List countries = (List)o;
                // With no matches the view gets hideProgress instead of an empty list.
                if (countries.isEmpty()) {
                  view.hideProgress();
                } else {
                  CountryPickerCallbacks callbacks = view;
                  Intrinsics.checkExpressionValueIsNotNull(countries, "countries");
                  callbacks.showCountries(countries);
                }}
          })));
    }

  }

  private static Observable<List<Country>> popularCountries(List<Country> countryList)
  {
    Intrinsics.checkParameterIsNotNull(countryList, "countryList");
    // The popular countries are sorted by ascending popularityRank, so rank 1 comes first.
    Observable<List<Country>> sorted = Observable.from(countryList).filter((Func1<Country, Boolean>)(PopularCountryPredicate.INSTANCE)).toSortedList((Func2<Country, Country, Integer>)(PopularityRankComparator.INSTANCE));
    return sorted;
  }

  public final CompositeSubscription subscriptions;

}
