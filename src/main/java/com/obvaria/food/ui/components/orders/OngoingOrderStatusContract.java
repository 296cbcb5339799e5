/*
 * Tracks which of a row of status tabs is selected and asks a collaborator held in the field named
 * view to build the tab widgets and insert the matching content. loadStatuses must run first: it
 * builds the widget list for currentIndex and shows that tab. After that, selectStatus switches
 * tabs, and onStart and onStop pass lifecycle calls to every widget. The file also declares the
 * View contract, a presenter base and a view-state type with value equality, including a logout
 * event subscriber.
 */
package com.obvaria.food.ui.components.orders;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.arch.BaseView;

import java.util.List;

import app.core.CollapsibleWidget;
import app.core.BasePresenter;
import app.core.DriverAction;
import app.core.JourneyScreenRouteAlt;
import app.core.LogoutEvent;
import app.core.OngoingOrderStatusContract2;
import app.core.OrderStatusType;

import org.greenrobot.eventbus.Subscribe;

public final class OngoingOrderStatusContract
  implements OngoingOrderStatusContract2.OngoingOrderContractView
{
  /**
   * Starts at 0 and changes only in selectStatus once statuses exist, so the first loadStatuses
   * builds and shows tab 0.
   */
  private int currentIndex;
  /**
   * Null until loadStatuses runs; every method that reads it checks for null, so lifecycle and
   * selection calls made earlier do nothing.
   */
  private List<? extends CollapsibleWidget> statuses;
  private OngoingOrderStatusContract2.OngoingOrderContractPresenter view;
  
  private OngoingOrderStatusContract() {}
  
  @Override
  public final int getCurrentIndex()
  {
    return currentIndex;
  }
  
  @Override
  public final void onStart()
  {
    // Reads the field once into a local so that the null check and the loop see the same list.
    List<? extends CollapsibleWidget> statusList = statuses;
    if (statusList != null)
    {
      for (CollapsibleWidget status : statusList) {
        status.start();
      }
    }
  }
  
  @Override
  public final void onStop()
  {
    List<? extends CollapsibleWidget> statusList = statuses;
    if (statusList != null)
    {
      for (CollapsibleWidget status : statusList) {
        status.stop();
      }
    }
  }
  
  @Override
  public final void loadStatuses()
  {
    // Replaces any earlier widget list, so later onStart, onStop and selection calls act only on
    // the new widgets; the content for the current index is inserted after that.
    statuses = view.createTabs(currentIndex);
    navigateTo(currentIndex);
  }
  
  @Override
  public final void selectStatus(int index)
  {
    // Selecting the tab already current is a no-op: currentIndex 2 and selectStatus(2) change no
    // widget and insert nothing again.
    if (index != currentIndex)
    {
      List<? extends CollapsibleWidget> statusList = statuses;
      if (statusList != null)
      {
        // The index must be within the list; List.get throws IndexOutOfBoundsException before
        // currentIndex or the content changes.
        statusList.get(index).setSelected(true);
        currentIndex = index;
        navigateTo(index);
      }
    }
  }
  
  @Override
  public final void deselectStatus(int index)
  {
    List<? extends CollapsibleWidget> statusList = statuses;
    if (statusList != null) {
      // Only clears the widget's selected flag; currentIndex and the inserted content stay as they
      // are.
      statusList.get(index).setSelected(false);
    }
  }
  
  private final void navigateTo(int index)
  {
    // Tab positions 0 to 3 map to the four insert calls; any other index inserts nothing, yet
    // selectStatus still stores it as currentIndex.
    switch (index)
    {
    case 0: 
      view.insertOngoingOrdersContent();
      break;
    case 1: 
      view.insertOngoingOrdersView();
      break;
    case 2: 
      view.insertHelpView();
      break;
    case 3: 
      view.insertMyAccountView();
      break;
    default: 
      break;
    }
  }
  
  public OngoingOrderStatusContract(OngoingOrderStatusContract2.OngoingOrderContractPresenter view)
  {
    // Fails fast on null, because loadStatuses and navigateTo call view without any check.
    Intrinsics.checkParameterIsNotNull(view, "view");
    this.view = view;
  }
  
  public static abstract interface View
    extends BaseView<OngoingOrderStatusContract.OngoingOrderViewState>
  {
    public abstract void refresh();
    
    public abstract void showErrorMessage(String message);
    
    public abstract void showStatus(DriverAction action);

    public abstract void hideView();
    
    public static final class LogoutSubscriber
    {
      private final JourneyScreenRouteAlt launcher;
      
      @Subscribe
      public final void onLogout(LogoutEvent logout)
      {
        Intrinsics.checkParameterIsNotNull(logout, "logout");
      }
      
      public LogoutSubscriber(JourneyScreenRouteAlt launcher)
      {
        Intrinsics.checkParameterIsNotNull(launcher, "launcher");
        this.launcher = launcher;
      }
    }
  }
  
  public static abstract class OngoingOrderStatusPresenter
    extends BasePresenter<OngoingOrderStatusContract.OngoingOrderViewState, OngoingOrderStatusContract.View> {}
  
  public static abstract class OngoingOrderViewState
  {
    private OngoingOrderViewState() {}
    
    /**
     * The byte argument is ignored; it only gives nested subclasses a way to reach the private
     * constructor.
     */
    public OngoingOrderViewState(byte marker)
    {
      this();
    }
    
    public static final class OngoingOrderStatusState
      extends OngoingOrderStatusContract.OngoingOrderViewState
    {
      public final OrderStatusType onGoingOrderStatusType;
      private final boolean isViewVisible;
      
      public OngoingOrderStatusState(OrderStatusType onGoingOrderStatusType, boolean isViewVisible)
      {
        super((byte)0);
        Intrinsics.checkParameterIsNotNull(onGoingOrderStatusType, "onGoingOrderStatusType");
        this.onGoingOrderStatusType = onGoingOrderStatusType;
        this.isViewVisible = isViewVisible;
      }
      
      @Override
      public final boolean equals(Object other)
      {
        if (this != other)
        {
          if (!(other instanceof OngoingOrderStatusState)) {
            return false;
          }
          OngoingOrderStatusState state = (OngoingOrderStatusState)other;
          // Equal when the status types match through the null-tolerant areEqual and the
          // visibility flags are the same.
          if ((!Intrinsics.areEqual(onGoingOrderStatusType, state.onGoingOrderStatusType)) || (isViewVisible != state.isViewVisible)) {
            return false;
          }
        }
        return true;
      }
      
      @Override
      public final int hashCode()
      {
        OrderStatusType statusType = onGoingOrderStatusType;
        // Combines the fields as typeHash * 31 + (visible ? 1 : 0); a type hash of 5 with the view
        // visible gives 156.
        int result = (statusType != null ? statusType.hashCode() : 0) * 31;
        return result + (isViewVisible ? 1 : 0);
      }
      
      @Override
      public final String toString()
      {
        StringBuilder builder = new StringBuilder("ViewState(onGoingOrderStatusType=");
        builder.append(onGoingOrderStatusType);
        builder.append(", isViewVisible=");
        builder.append(isViewVisible);
        builder.append(")");
        return builder.toString();
      }
    }
  }
}
