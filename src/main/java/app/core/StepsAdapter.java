/*
 * Lists Step entries with a view type that depends on position: the first row is 1, the last row
 * is 3, and all others are 2, each mapped to a layout. Each row shows the step number, an HTML
 * description and an optional image. The row at the last position also shows the moreInfo section
 * when moreInfo is set, and every other bind hides that section, so recycled rows drop it.
 * moreInfo is read at bind time, so it must be set before rows bind to appear.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obvaria.gopay.instructions.model.MoreInfo;
import com.obvaria.gopay.instructions.model.Step;
import com.obrivia.app.R;

import java.util.List;

public final class StepsAdapter extends BaseRecyclerAdapter
{
    /**
     * Read on every bind of the final position; null hides the section on all rows.
     */
    MoreInfo moreInfo;

    /**
     * Binds the step at the given <em>position</em> to the <em>holder</em> and shows the
     * "more info" section under the last step when one is set.
     *
     * @param holder The {@link RecyclerView.ViewHolder}: ViewHolder which should be updated to represent the contents
     * of the item at the given position in the data set.
     * @param position The {@link Integer}: The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        StepViewHolder stepViewHolder = (StepViewHolder)holder;
        if(stepViewHolder != null)
        {
            List list = items;
            stepViewHolder.bindStep(list == null ? null : (Step)list.get(position));
        }

        if(stepViewHolder != null)
        {
            // A single-item list shows the section on row 0, even though that row gets the type 1
            // layout.
            boolean showMoreInfo = position == getItemCount() - 1 && moreInfo != null;
            View itemView = stepViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            if(showMoreInfo && moreInfo != null)
            {
                View view = itemView.findViewById(R.id.moreInfoTopDivider);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoTopDivider");
                view.setVisibility(View.VISIBLE);

                view = (TextView)itemView.findViewById(R.id.moreInfoTitle);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoTitle");
                view.setVisibility(View.VISIBLE);

                view = itemView.findViewById(R.id.moreInfoDottedDivider);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoDottedDivider");
                view.setVisibility(View.VISIBLE);

                view = (TextView)itemView.findViewById(R.id.moreInfoDescription);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoDescription");
                view.setVisibility(View.VISIBLE);

                TextView textView = (TextView)itemView.findViewById(R.id.moreInfoTitle);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.moreInfoTitle");
                textView.setText(moreInfo.moreInfoHeaderTitle);

                textView = (TextView)itemView.findViewById(R.id.moreInfoDescription);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.moreInfoDescription");
                textView.setText(Html.fromHtml(moreInfo.moreInfoDescription));
            } else
            {
                // This branch runs for every other row, so every layout inflated below needs all
                // four moreInfo views; a missing one makes findViewById return null and the check
                // throws.
                View view = itemView.findViewById(R.id.moreInfoTopDivider);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoTopDivider");
                view.setVisibility(View.GONE);

                view = (TextView)itemView.findViewById(R.id.moreInfoTitle);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoTitle");
                view.setVisibility(View.GONE);

                view = itemView.findViewById(R.id.moreInfoDottedDivider);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoDottedDivider");
                view.setVisibility(View.GONE);

                view = (TextView)itemView.findViewById(R.id.moreInfoDescription);
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView.moreInfoDescription");
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        int layoutResId = 2131493648;
        // Type 2, used for middle rows, takes the default branch.
        switch(viewType)
        {
        default:
            layoutResId = 2131493648;
            break;

        case 3:
            layoutResId = 2131493650;
            break;

        case 1:
            layoutResId = 2131493649;
            break;
        }
        View view = LayoutInflater.from(parent == null ? null : parent.getContext()).inflate(layoutResId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new StepViewHolder(view);
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Example with 4 items: 0 gives 1, 1 and 2 give 2, and 3 gives 3. With 1 item, position 0
        // gives 1, because the first-row test is checked first.
        return position == 0 ? 1 : position != getItemCount() - 1 ? 2 : 3;
    }

    /**
     * Static because binding needs only the holder's own views and the given step.
     */
    public static final class StepViewHolder extends BaseRecyclerAdapter.BaseViewHolder
    {
        @Override
        public final void bind(Object obj)
        {
            bindStep((Step)obj);
        }

        public final void bindStep(Step step)
        {
            View instructionStep = itemView;
            Intrinsics.checkExpressionValueIsNotNull(instructionStep, "itemView");
            instructionStep = (TextView)instructionStep.findViewById(R.id.instructionStep);
            Intrinsics.checkExpressionValueIsNotNull(instructionStep, "itemView.instructionStep");
            String stepInstruction = step != null? step.description : null;
            TextView stepCount = (TextView)itemView.findViewById(R.id.stepNoCircleText);
            // A null step yields an Integer of null, which String.valueOf shows as the text
            // "null".
            stepCount.setText(String.valueOf(step != null ? Integer.valueOf(step.stepNo) : null));
            ((TextView) instructionStep).setText(Html.fromHtml(stepInstruction));
            // When the step is null, the image view's visibility and contents are left as the
            // previous bind set them.
            if (step != null) {
                String imageUrl = step.imageUrl;
                // With no image url the image view is hidden, so a recycled row does not keep an
                // earlier step's image.
                if (imageUrl != null && (!StringUtils.isBlank(imageUrl))) {
                    View itemView = StepViewHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    CvvImageView stepCircleLine = (CvvImageView) itemView.findViewById(R.id.stepsImage);
                    Intrinsics.checkExpressionValueIsNotNull(stepCircleLine, "itemView.stepsImage");
                    // Visibility is restored here because an earlier bind of this recycled row may
                    // have set it to GONE.
                    stepCircleLine.setVisibility(View.VISIBLE);
                    itemView = StepViewHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    CvvImageView imageView = (CvvImageView) itemView.findViewById(R.id.stepsImage);

                    RequestManager requestManager = Glide.with(imageView.getContext());
                    itemView = StepViewHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    CvvImageView imageView2 = (CvvImageView) itemView.findViewById(R.id.stepsImage);
                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.stepsImage");
                    // Width and height are read from the view at bind time; on a row that has not
                    // been laid out yet, both are 0.
                    int width = imageView2.getWidth();
                    itemView = StepViewHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    imageView2 = (CvvImageView) itemView.findViewById(R.id.stepsImage);
                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.stepsImage");
                    int height = imageView2.getHeight();
                    // Unlike the options list, the url is used as given, with no base prefix.
                    NonNullCharSequence requestUrl = new NonNullCharSequence(imageUrl, width, height);
                    DrawableRequestBuilder requestBuilder = requestManager.load(requestUrl);
                    requestBuilder
                            .into((CvvImageView) StepViewHolder.this.itemView.findViewById(R.id.stepsImage));
                } else {
                    View noImageView = StepViewHolder.this.itemView.findViewById(R.id.stepsImage);
                    Intrinsics.checkExpressionValueIsNotNull(noImageView, "itemView.stepsImage");
                    noImageView.setVisibility(View.GONE);
                }
            }
        }

        public StepViewHolder(View view)
        {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public StepsAdapter()
    {
    }
}
