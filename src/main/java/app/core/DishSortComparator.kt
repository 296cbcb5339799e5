/*
 * Orders dishes by smDishId descending, so ids 3 and 7 sort as 7, then 3.
 */
package app.core

import com.obvaria.food.viewmodels.DishListItem.DishItem

class DishSortComparator<T : DishItem> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return second.smDishId.compareTo(first.smDishId)
    }

}
