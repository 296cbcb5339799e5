/*
 * Maps numeric card type codes to the Android View class that renders each card. Each constant
 * carries its code and overrides getView. findViewClass turns a raw code into a View class and
 * falls back to EmptyCardView for any code it does not know.
 */
package com.obvaria.food.ui.components.shuffle;

import android.view.View;

import app.core.BannerView;
import app.core.CategoryWidget;
import app.core.DishListContainer;
import app.core.EmptyCardView;
import app.core.PillTermsView;
import app.core.RestaurantView;

public enum ShuffleCard
{
  /**
   * findViewClass never compares against code 0, so this constant is reached only through its
   * fallback branch.
   */
  INVALID_CARD(0)
  {
    @Override
    public final Class<? extends View> getView()
    {
      return EmptyCardView.class;
    }
  },
  RESTAURANT_CARD(1001)
  {
    @Override
    public final Class<? extends View> getView()
    {
      return RestaurantView.class;
    }
  },
  DISH_LIST_CARD(1002)
  {
    @Override
    public final Class<? extends View> getView()
    {
      return DishListContainer.class;
    }
  },
  IMAGE_BANNER_CARD(1003)
  {
    @Override
    public final Class<? extends View> getView()
    {
      return BannerView.class;
    }
  },
  PILL_COLLECTIONS_CARD(-1)
  {
    @Override
    public final Class<? extends View> getView()
    {
      return PillTermsView.class;
    }
  },
  CATEGORIES_CARD(-2)
  {
    @Override
    public final Class<? extends View> getView()
    {
      return CategoryWidget.class;
    }
  };
  
  /**
   * findViewClass is static, so callers can use it without going through this instance.
   */
  public static final ShuffleCardCompanion Companion = new ShuffleCardCompanion((byte)0);
  /**
   * Codes are distinct across constants; findViewClass returns the first constant whose code
   * matches.
   */
  private final int type;
  
  private ShuffleCard(int type)
  {
    this.type = type;
  }
  
  public final int getType()
  {
    return type;
  }
  
  /**
   * Returns a class rather than an instance, so callers create the view themselves.
   */
  public abstract Class<? extends View> getView();
  
  public static final class ShuffleCardCompanion
  {
    private ShuffleCardCompanion() {}
    
    public ShuffleCardCompanion(byte marker)
    {
      this();
    }
    
    // Unknown card types fall back to the invalid card's view.
    public static Class<? extends View> findViewClass(int type)
    {
      Class<? extends View> viewClass;
      // Codes are compared in declaration order: -2 misses 1001, 1002, 1003 and -1, then matches
      // CATEGORIES_CARD and gives CategoryWidget.class; 42 matches nothing and gives
      // EmptyCardView.class.
      if (type == ShuffleCard.RESTAURANT_CARD.getType())
      {
        viewClass = ShuffleCard.RESTAURANT_CARD.getView();
      }
      else
      {
        if (type == ShuffleCard.DISH_LIST_CARD.getType())
        {
          viewClass = ShuffleCard.DISH_LIST_CARD.getView();
        }
        else
        {
          if (type == ShuffleCard.IMAGE_BANNER_CARD.getType())
          {
            viewClass = ShuffleCard.IMAGE_BANNER_CARD.getView();
          }
          else
          {
            if (type == ShuffleCard.PILL_COLLECTIONS_CARD.getType())
            {
              viewClass = ShuffleCard.PILL_COLLECTIONS_CARD.getView();
            }
            else
            {
              if (type == ShuffleCard.CATEGORIES_CARD.getType()) {
                viewClass = ShuffleCard.CATEGORIES_CARD.getView();
              } else {
                viewClass = ShuffleCard.INVALID_CARD.getView();
              }
            }
          }
        }
      }
      return viewClass;
    }
  }
}
