/*
 * Inflates a promotional card layout into a parent and fills it from a Card2 model. The
 * constructor inflates the layout without attaching it and looks up the background image, gradient
 * overlay, logo, title, description and button views once. bind then sizes the background and
 * gradient to the card's background dimensions, sets the texts, starts the image loads and
 * installs click handlers. The whole item and the button both report clicks through the same
 * optional listener, passing the card and its position. A null listener makes clicks do nothing.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.app.shuffle.extensions.FitMode;
import com.obrivia.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardViewHolder2 implements CardViewHolder4 {
  @NotNull
  private final View itemView;
  /**
   * Drawable the image loader shows while the cropped background is loading.
   */
  private final int placeholderRes;
  private final ImageView cardImageBg;
  private final ImageView gradientView;
  private final ImageView productLogo;
  private final TextView cardTitle;
  private final TextView cardDescription;
  private final TextView cardButton;
  /**
   * Nullable; it is checked at click time, not at bind time.
   */
  final Function2<Card2, Integer, Unit> onClickListener;

  @Override
  @NotNull
  public final View getItemView() {
    return this.itemView;
  }

  @Override
  public final void bind(@NotNull Card2 card, int position, boolean loadLogo) {
    Intrinsics.checkParameterIsNotNull(card, "card");
    // Callers pass false to leave whatever logo the view already shows.
    if (loadLogo) {
      ImageView logoView = this.productLogo;
      String logoUrl = card.productLogoUrl;
      Intrinsics.checkParameterIsNotNull(logoView, "$this$drawProductLogo");
      Intrinsics.checkParameterIsNotNull(logoUrl, "url");
      ImageLoader2.loadImage(logoView, logoUrl, FitMode.CROP);
    }
    // One LayoutParams object is applied to both the background and the gradient, so they always
    // get identical sizes; e.g. backgroundWidth 720 and backgroundHeight 400 make both views 720
    // by 400.
    ViewGroup.LayoutParams layoutParams = this.cardImageBg.getLayoutParams();
    layoutParams.width = card.content.backgroundWidth;
    layoutParams.height = card.content.backgroundHeight;
    this.cardImageBg.setLayoutParams(layoutParams);
    this.gradientView.setLayoutParams(layoutParams);
    CharSequence cardTitleText = card.content.title;
    this.cardTitle.setText(cardTitleText);
    CharSequence cardDescriptionText = card.content.description;
    this.cardDescription.setText(cardDescriptionText);
    // Only the first entry of buttons supplies the button text; any further entries are ignored.
    String buttonText = ListUtils.first(card.content.buttons).text;
    this.cardButton.setText(buttonText);
    ImageView str = this.cardImageBg;
    String backgroundUrl = card.content.backgroundUrl;
    int backgroundCroppingWidth = card.content.backgroundWidth;
    int backgroundCroppingHeight = card.content.backgroundHeight;
    int placeholderRes = this.placeholderRes;
    // The crop size equals the size just given to the view, so the loaded image matches its frame.
    ImageLoader2.loadCroppedImage(str, backgroundUrl, backgroundCroppingWidth, backgroundCroppingHeight,
        placeholderRes);
    // Listeners are replaced on every bind so they capture this bind's card and position, not data
    // left over from an earlier bind of a reused holder.
    View.OnClickListener cardViewHolder = new View.OnClickListener() {
      @Override
      public final void onClick(View view1) {
        Function2<Card2, Integer, Unit> onclicklistener =
            CardViewHolder2.this.onClickListener;
        if (onclicklistener != null) {
          onclicklistener.invoke(card, position);
        }
      }
    };
    itemView.setOnClickListener((View.OnClickListener) cardViewHolder);
    cardButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      @Override
      public final void onClick(View view1) {
        Function2<Card2, Integer, Unit> onclicklistener =
            CardViewHolder2.this.onClickListener;
        if (onclicklistener != null) {
          onclicklistener.invoke(card, position);
        }
      }
    });
  }

  public CardViewHolder2(@NotNull ViewGroup parent,
      @Nullable Function2<? super Card2, ? super Integer, Unit> onClickListener) {
    super();
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // Stored with the invariant type so the field can be invoked with Card2 and Integer arguments.
    this.onClickListener = (Function2) onClickListener;
    this.placeholderRes = 2131231595;
    int layoutId = 2131494091;
    Intrinsics.checkParameterIsNotNull(parent, "$this$inflate");
    Context context = parent.getContext();
    boolean attachToRoot = false;
    Object layoutInflater = LayoutInflater.from(context);
    // attachToRoot false applies the parent's layout params but leaves attaching the view to the
    // caller, such as a RecyclerView.
    View inflate = ((LayoutInflater) layoutInflater).inflate(layoutId, (ViewGroup) parent, attachToRoot);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026te(layoutId, this, false)");
    View itemView = inflate;
    this.itemView = itemView;
    View findViewById = this.itemView.findViewById(R.id.card_image_bg);
    // Each lookup throws during construction if the layout lacks that id, so bind can rely on
    // every view being present.
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.card_image_bg)");
    View seItemView = findViewById;
    this.cardImageBg = (ImageView) seItemView;
    findViewById = this.itemView.findViewById(R.id.gradient);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.gradient)");
    View throwIcon = findViewById;
    this.gradientView = (ImageView) throwIcon;
    findViewById = this.itemView.findViewById(R.id.product_logo);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.product_logo)");
    View throwIcon2 = findViewById;
    this.productLogo = (ImageView) throwIcon2;
    findViewById = this.itemView.findViewById(R.id.card_title);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.card_title)");
    View throwIcon3 = findViewById;
    this.cardTitle = (TextView) throwIcon3;
    findViewById = this.itemView.findViewById(R.id.card_description);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.card_description)");
    View throwIcon4 = findViewById;
    this.cardDescription = (TextView) throwIcon4;
    findViewById = this.itemView.findViewById(R.id.card_button);
    Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.card_button)");
    View throwIcon5 = findViewById;
    this.cardButton = (TextView) throwIcon5;
  }
}
