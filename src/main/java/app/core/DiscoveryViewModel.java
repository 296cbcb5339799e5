/*
 * Holds the discovery screen's search state and decides from it which discovery mode applies.
 * State is an immutable value, so a change means building a new one with copy and assigning it to
 * the public state field. resolveDiscovery reads whatever State is current at the time of the
 * call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.model.Discovery;

import kotlin.Pair;

public final class DiscoveryViewModel {

  public final ShuffleCardMapper shuffleConverter;

  public State state;

  @Inject
  public DiscoveryViewModel(ShuffleCardMapper shuffleConverter) {
    Intrinsics.checkParameterIsNotNull(shuffleConverter, "shuffleConverter");
    this.shuffleConverter = shuffleConverter;
    // Starts from the default State: no recent search or last query, an empty last URL and a tab
    // pair of 0 and an empty string.
    this.state = new State((byte) 0);
  }

  public final Discovery resolveDiscovery() {
    // A null, empty or whitespace-only recent search picks SEARCH_MANUAL; any other text, such as
    // "pizza", picks SEARCH_RECENT.
    return state.recentSearch == null || kotlin.text.StringsKt.isBlank(state.recentSearch)
        ? Discovery.SEARCH_MANUAL
        : Discovery.SEARCH_RECENT;
  }

  public static final class State {

    public final String recentSearch;
    public final String lastQuery;
    private final SearchParams searchParams;
    public final String lastUrl;
    public final Pair<Integer, String> currentTab;

    private State(String recentSearch, String lastQuery, SearchParams searchParams, String lastUrl,
                  Pair<Integer, String> currentTab) {
      // Only recentSearch and lastQuery may be null; the other three fields are checked here and
      // again in copy.
      Intrinsics.checkParameterIsNotNull(searchParams, "searchParams");
      Intrinsics.checkParameterIsNotNull(lastUrl, "lastUrl");
      Intrinsics.checkParameterIsNotNull(currentTab, "currentTab");
      this.recentSearch = recentSearch;
      this.lastQuery = lastQuery;
      this.searchParams = searchParams;
      this.lastUrl = lastUrl;
      this.currentTab = currentTab;
    }

    public State(byte b) {
      // The byte argument is ignored; every constructor path without explicit field values ends
      // here.
      this(null, null, new SearchParams(null, 7), "", new Pair<Integer, String>(0, ""));
    }

    public State() {
      this((byte) 0);
    }

    /**
     * Bit flags pick the fields to keep from the receiver: 1 recentSearch, 2 lastQuery, 4
     * searchParams, 8 lastUrl, 16 currentTab. For example, mask = 30 keeps everything except
     * recentSearch, which is taken from str.
     */
    public static State copy(State receiver,
                             String str, String str2, SearchParams searchParams, String str3, Pair pair, int mask) {
      String str4 = (mask & 1) != 0 ? receiver.recentSearch : str;
      String str5 = (mask & 2) != 0 ? receiver.lastQuery : str2;
      SearchParams searchParams2 = (mask & 4) != 0 ? receiver.searchParams : searchParams;
      String lastUrl = (mask & 8) != 0 ? receiver.lastUrl : str3;
      Pair currentTab = (mask & 16) != 0 ? receiver.currentTab : pair;
      // These checks run after the mask picks each value, so a null passed for searchParams,
      // lastUrl or pair only fails when its bit is clear and that argument is actually used.
      Intrinsics.checkParameterIsNotNull(searchParams2, "searchParams");
      Intrinsics.checkParameterIsNotNull(lastUrl, "lastUrl");
      Intrinsics.checkParameterIsNotNull(currentTab, "currentTab");
      return new State(str4, str5, searchParams2, lastUrl, currentTab);
    }

    @Override
    public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof State) {
          State state = (State) other;
          if (Intrinsics.areEqual(recentSearch, state.recentSearch) && Intrinsics.areEqual(lastQuery, state.lastQuery)
              && Intrinsics.areEqual(searchParams, state.searchParams)
              && Intrinsics.areEqual(lastUrl, state.lastUrl)
              && Intrinsics.areEqual(currentTab, state.currentTab)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Folds the five field hashes as ((((h1*31+h2)*31+h3)*31+h4)*31+h5), with 0 for a null
      // field, over the same fields that equals compares.
      int i = 0;
      String str = recentSearch;
      int hashCode = (str != null ? str.hashCode() : 0) * 31;
      str = lastQuery;
      hashCode += str != null ? str.hashCode() : 0;
      hashCode *= 31;
      SearchParams searchParams = this.searchParams;
      hashCode = (hashCode + (searchParams != null ? searchParams.hashCode() : 0)) * 31;
      str = lastUrl;
      hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
      Pair pair = currentTab;
      if (pair != null) {
        i = pair.hashCode();
      }
      return hashCode + i;
    }

    @Override
    public final String toString() {
      return "State(recentSearch=" + recentSearch + ", lastQuery=" + lastQuery + ", searchParams="
          + searchParams + ", lastUrl=" + lastUrl + ", currentTab=" + currentTab + ")";
    }
  }
}
