/*
 * Declares a presenter and view pair, both typed on String state, and nests a helper in the view
 * that relays session events to listeners. An instance of the outer class only carries the
 * ProfileData given to its constructor. ListenerGroup passes each of its four events, in turn, to
 * every SessionListener in its public list.
 */
package com.obvaria.food.ui.restaurantprofile;

import android.content.Context;

import com.obvaria.food.ui.arch.BaseView;

import java.util.ArrayList;

import app.core.BasePresenter;
import app.core.ProfileData;
import app.core.SessionListener;

import org.json.JSONObject;

public final class ManualOrderContract {

  private ProfileData profileData;

  public ManualOrderContract() {
  }

  public ManualOrderContract(ProfileData profileData) {
    this.profileData = profileData;
  }

  public abstract static class Presenter extends BasePresenter<String, View> {

  }

  public interface View extends BaseView<String> {

    // Forwards each event to every registered listener.
    final class ListenerGroup {

      /**
       * Listeners are called in list order, and one added twice is called twice. An empty list
       * makes every notify method do nothing. Adding or removing a listener during a notify call
       * throws ConcurrentModificationException from the for-each iterator.
       */
      public ArrayList<SessionListener> listeners = new ArrayList<>();

      public void notifyStarted(Context context) {
        for (SessionListener listener : listeners) {
          listener.initialize(context);
        }
      }

      public void notifyData(Context context, JSONObject object) {
        for (SessionListener listener : listeners) {
          listener.sendSessionData(context, object);
        }
      }

      public void notifyProfileLoaded(Context context, RestaurantProfileContract contract) {
        for (SessionListener listener : listeners) {
          listener.showRestaurantProfile(context, contract);
        }
      }

      public void notifyEnded() {
        for (SessionListener listener : listeners) {
          listener.stopSession();
        }
      }
    }
  }
}
