/*
 * Shows the users who liked one food item. The item is identified by the intent's "food_sku_id"
 * string and the "food_merchant_state" flag, which defaults to false. onCreate binds a
 * UserLikesState and an ErrorState2 to the layout, then passes both objects and this activity as
 * callback to a UserLikesViewModel, which starts the load. Results come back through showLikes,
 * and failures through the two error text lookups. The view model is kept only in a local
 * variable, so the activity keeps no reference to it after onCreate.
 */
package com.obvaria.food.social.likes;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import app.core.ErrorState2;
import app.core.Inject;
import app.core.LikesAdapter;
import app.core.LikesCallback;
import com.obvaria.food.deps.GoFoodDepsProvider;
import app.core.ProgressListBinding;
import app.core.SocialShareUseCase;
import app.core.UserLikesState;
import app.core.UserLikesViewModel;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.YetAnotherFoodBaseActivity;
import com.obvaria.food.network.response.UserLikes;

import java.util.List;

public class FoodLikesActivity extends YetAnotherFoodBaseActivity implements LikesCallback {
  private ProgressListBinding binding;
  @Inject public SocialShareUseCase socialWorkflow;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((GoFoodDepsProvider) getApplication()).foodBaseComponent().injectFoodLikesActivity(this);
    UserLikesState userLikesState = new UserLikesState();
    ErrorState2 errorState = new ErrorState2(getResources());
    binding = DataBindingUtil.setContentView(this, 2131493152);
    // The layout and the view model share these two state objects, so state the view model sets
    // appears in the layout without extra calls here.
    binding.setViewModel(userLikesState);
    binding.setViewState(errorState);
    setTitle(getResources().getString(2131886754));
    actionBar.setBackgroundDrawable((Drawable) null);
    String menuId = getIntent().getStringExtra("food_sku_id");
    boolean merchantState = getIntent().getBooleanExtra("food_merchant_state", false);
    UserLikesViewModel viewModel =
        new UserLikesViewModel(this, userLikesState, errorState, socialWorkflow);
    // Runs after the binding is set up, because results are delivered back into this activity's
    // binding and state objects.
    viewModel.getLikesList(menuId, merchantState);
  }

  @Override public final void showLikes(List<UserLikes> userLikes) {
    // Each delivery replaces the recycler view's adapter and layout manager.
    LikesAdapter likesAdapter = new LikesAdapter(userLikes);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(likesAdapter);
  }

  @Override public final String getErrorTitle(NetworkError error) {
    // Title and message both come from the same localized form of the network error.
    return error.getErrorWithLocalization(this).title;
  }

  @Override public final String getErrorMessage(NetworkError error) {
    return error.getErrorWithLocalization(this).message;
  }
}
