/*
 * Constraint widget that also serves as filter tray content, keeping child widgets in a growable
 * array whose first count slots are live.
 */
package app.core;

import android.support.constraint.solver.widgets.ConstraintWidget;

import com.obvaria.food.ui.filter.FilterPresentationContract;

import java.util.Arrays;

public class FilterTray extends ConstraintWidget implements FilterPresentationContract.TrayContent {
   protected int count = 0;
   protected ConstraintWidget[] widgets = new ConstraintWidget[4];

   @Override
   public final void addWidget(ConstraintWidget widget) {
      // Double the backing array when it is full.
      if (this.count + 1 > this.widgets.length) {
         this.widgets = (ConstraintWidget[])Arrays.copyOf((Object[])this.widgets, this.widgets.length << 1);
      }

      ConstraintWidget[] widgets = this.widgets;
      // Post-increment writes at the old count, so the first widget lands in slot 0; the fifth add
      // sees 4 + 1 > 4, grows the array to 8, then writes slot 4.
      int index = this.count++;
      widgets[index] = widget;
   }

   @Override
   public final void clear() {
      // Only the counter resets; the array keeps its length and old references until later adds
      // overwrite them from slot 0.
      this.count = 0;
   }
}
