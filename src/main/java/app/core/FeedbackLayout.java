/*
 * Feedback screen container that places a FeedbackForm and a DrawingBoard, both built from the
 * same screenshot bitmap, in one FrameLayout, with an optional attribution line beneath. The board
 * starts hidden, and clearDrawing wipes the annotations and returns to the form.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.FeedbackOptions;

public final class FeedbackLayout extends LinearLayout {
    public final DrawingBoard drawingBoard;
    public FeedbackForm feedbackForm;
    public Bitmap bitmap;

    public FeedbackLayout(Context context, FeedbackOptions options, String configDescription, Bitmap bitmap, FeedbackViewListener listener, int backgroundColor, Boolean hideLanvizaLogo) {
        super(context);
        this.bitmap = bitmap;
        this.setOrientation(LinearLayout.VERTICAL);
        this.feedbackForm = new FeedbackForm(context, configDescription, options, this.bitmap, listener, backgroundColor);
        this.drawingBoard = new DrawingBoard(context, this.bitmap, listener);
        FrameLayout parentLayout = new FrameLayout(context);
        parentLayout.addView(this.feedbackForm);
        // The board is added second, so when visible it covers the form.
        parentLayout.addView(this.drawingBoard);
        LayoutParams formParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // As the only weighted child, the stack receives all leftover vertical space, and the
        // attribution line keeps its wrapped height.
        formParams.weight = 0.9F;
        this.addView(parentLayout, formParams);
        // Unboxing a null hideLanvizaLogo would throw here.
        if(!hideLanvizaLogo) {//Check if logo need to be hidden
            TextView logoTextView = new TextView(context);
            logoTextView.setText("Powered by LanviZa");
            logoTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            this.addView(logoTextView);
        }
    }

    public final void clearDrawing() {
        DrawingView drawingView = this.drawingBoard.drawingView;
        // Canvas is null if the board was never laid out. Otherwise the drawing bitmap is cleared
        // to fully transparent pixels with CLEAR mode, and the view is redrawn.
        if (drawingView.canvas != null) {
            drawingView.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            drawingView.invalidate();
        }
        DrawingBoard drawingBoard = this.drawingBoard;
        Bitmap bitmap = this.bitmap;
        // Resets both the board's image and the form's preview to the original bitmap. It then
        // shows the form with focus on its input and hides the board.
        drawingBoard.imageView.setImageBitmap(bitmap);
        FeedbackForm feedbackForm = this.feedbackForm;
        Bitmap previewBitmap = this.bitmap;
        feedbackForm.previewView.setImageBitmap(previewBitmap);
        FeedbackForm form = this.feedbackForm;
        form.setVisibility(View.VISIBLE);
        form.inputView.requestFocus();
        this.drawingBoard.setVisibility(View.GONE);
    }
}
