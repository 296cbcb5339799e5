/*
 * RecyclerView adapter for a list of menu items, each row showing a name, an icon on a drawable
 * background, and a click handler. onCreateViewHolder inflates the row layout, and MenuViewHolder
 * looks up its three views once. onBindViewHolder then fills them from the item at the given
 * position. Clicks reach the onItemClick function through a MenuItemClickListener created at bind
 * time.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.ride.menuflow.MenuItem;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "viewHolder");
    MenuViewHolder viewHolder = (MenuViewHolder)holder;
    MenuItem item = this.items.get(position);
    // onItemClick is read at bind time and captured by the row's listener, so assigning it later
    // affects only rows bound afterwards. A null value gives rows whose clicks do nothing.
    Function1<? super MenuItem, Unit> onItemClick = this.onItemClick;
    Intrinsics.checkParameterIsNotNull(item, "item");
    FrameLayout iconContainer = viewHolder.iconContainer;
    View itemView = viewHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
    iconContainer.setBackground(android.support.v4.content.res.ResourcesCompat.getDrawable(itemView.getResources(), 2131233099, null));
    viewHolder.nameView.setText(item.getNameRes());
    viewHolder.iconView.setImageResource(item.getIconRes());
    viewHolder.itemView.setOnClickListener(new MenuItemClickListener(onItemClick, item));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493951, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    return new MenuViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  Function1<? super MenuItem, Unit> onItemClick;

  public MenuAdapter(List<? extends MenuItem> menuItems) {
    super();
    Intrinsics.checkParameterIsNotNull(menuItems, "menuItems");
    // The caller's list is kept as given rather than copied, so changes made to it show up in
    // getItemCount and binding.
    this.items = (List<MenuItem>) menuItems;
  }

  private final List<MenuItem> items;

  public final class MenuViewHolder extends RecyclerView.ViewHolder {

    private MenuAdapter owner;

    public MenuViewHolder(View itemView) {
      super(itemView);
      // Each lookup below throws, naming the missing view, if the row layout lacks it, instead of
      // leaving a null field.
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      this.owner = MenuAdapter.this;
      View menuName = itemView.findViewById(com.obrivia.app.R.id.tv_menu_name);
      Intrinsics.checkExpressionValueIsNotNull(menuName, "itemView.findViewById(R.id.tv_menu_name)");
      this.nameView = (TextView)menuName;
      View menuIcon = itemView.findViewById(com.obrivia.app.R.id.iv_menu_icon);
      Intrinsics.checkExpressionValueIsNotNull(menuIcon, "itemView.findViewById(R.id.iv_menu_icon)");
      this.iconView = (ImageView)menuIcon;
      View iconFrame = itemView.findViewById(com.obrivia.app.R.id.fl_icon_container);
      Intrinsics.checkExpressionValueIsNotNull(iconFrame, "itemView.findViewById(R.id.fl_icon_container)");
      this.iconContainer = (FrameLayout)iconFrame;
    }

    final TextView nameView;
    final ImageView iconView;
    final FrameLayout iconContainer;
  }
}
