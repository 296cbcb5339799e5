/*
 * Placeholder page that turns each FilterState into navigation instead of drawing content. A
 * Contentful state goes to the content page and carries the "filtering_params" argument along.
 * Loading and Error states, and errors reported through handleError, go to the empty page. Each
 * navigation is posted to a Handler on the current thread's looper, so it runs after the
 * presenter's call has returned. The presenter is attached in onViewCreated and detached in
 * onDestroyView.
 */
package com.obvaria.food.ui.filter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.food.navigation.Page
import com.obrivia.app.R
import app.core.Action
import app.core.FilterState
import app.core.Inject
import app.core.NavOptions
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.TextPair
import app.core.navigateTo
import rx.Observable

internal class FilterShimmerPage : Fragment(), FilterPresentationContract.Shimmer.View {

  @Inject
  lateinit var presenter: FilterPresentationContract.Shimmer.Presenter

  private lateinit var parentView: View

  override fun backPresses(): Observable<Action> = Observable.never()

  override fun getFilteringParams(): FilteringParams = arguments!!.getParcelable<FilteringParams>(
      "filtering_params")!!

  /**
   * Errors take the same route to the empty page as the Loading and Error states in render.
   */
  override fun handleError(error: TextPair): Observable<Action> {
    Handler().post {
      parentView.navigateTo(R.id.actionGoToEmptyPage, Bundle(),
          NavOptions.Builder().apply { launchMode = launchMode or 4 }.build())
    }
    return Observable.never()
  }

  override fun clearState() {}

  fun navigateToPage(page: Page, bundleBuilder: ((Bundle) -> Unit)?, requestCode: Int) {}

  override fun onAttach(context: Context?) {
    super.onAttach(context)
    (activity!!.application as GoFoodDepsProvider).foodBaseComponent()
        .filtersComponent(FiltersModule())
        .inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.lyt_filter_shimmer_page, container, false)
      .also {
        // The root view serves only as the anchor for the posted navigateTo calls.
        parentView = it
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attach(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    presenter.detach()
  }

  override fun render(model: FilterState): Observable<Action> {
    return when (model) {
      is FilterState.Contentful -> {
        // Posting delays the navigation to a later message on the looper, so render returns before
        // the page changes.
        Handler().post {
          parentView.navigateTo(R.id.actionGoToContentPage,
              Bundle().apply {
                // The content page reads the same params through its own getFilteringParams, so
                // they are copied across here.
                putParcelable("filtering_params",
                    arguments!!.getParcelable<FilteringParams>("filtering_params")!!
                )
              },
              NavOptions.Builder().apply { launchMode = launchMode or 4 }.build())
        }
      }
      is FilterState.Loading -> {
        Handler().post {
          parentView.navigateTo(R.id.actionGoToEmptyPage, Bundle(),
              NavOptions.Builder().apply { launchMode = launchMode or 4 }.build())
        }
      }
      is FilterState.Error -> {
        Handler().post {
          parentView.navigateTo(R.id.actionGoToEmptyPage, Bundle(),
              NavOptions.Builder().apply { launchMode = launchMode or 4 }.build())
        }
      }
    }.let { Observable.never() }
  }

  override fun reset() {

  }

}
