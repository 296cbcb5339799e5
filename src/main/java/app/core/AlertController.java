/*
 * Holds an AppCompat alert dialog's widgets, texts and button Messages, and routes button clicks
 * through its ButtonHandler. The constructor reads layout ids and the title flag from the
 * AlertDialog style and binds a ButtonHandler to the dialog. setButton stores a Message for each
 * of the three buttons. onClick copies and sends the clicked button's Message and then posts a
 * dismiss message. When that Message came from setButton, both go to the same handler in order, so
 * the listener runs before the dialog is dismissed. Static helpers pick content panels, search
 * views for text editors and toggle scroll indicators for the companion listener and task classes.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.app.AppCompatDialog;
import android.support.v7.appcompat.R;

import java.lang.ref.WeakReference;

public final class AlertController implements View.OnClickListener {
    Button positiveButton;
    TextView titleView;
    ListView listView;
    int iconId;
    ListAdapter adapter;
    View customView;
    TextView messageView;
    private Message positiveMessage;
    CharSequence negativeText;
    private Message negativeMessage;
    Button neutralButton;
    private Message neutralMessage;
    CharSequence title;
    CharSequence positiveText;
    Button negativeButton;
    CharSequence neutralText;
    CharSequence neutralTextValue;
    Drawable icon;
    NestedScrollView scrollView;
    View customPanel;
    ImageView iconView;
    boolean shown = false;
    int listPosition = 0;
    /**
     * Index of the checked list item; -1 means none, the same default AlertParams uses.
     */
    int checkedItem = -1;
    private int buttonBarIndex = 0;
    /**
     * Same object as this controller; onClick tells the three buttons apart by identity, so one
     * listener serves all of them.
     */
    final View.OnClickListener clickListener = this;
    final Context context;
    final AppCompatDialog dialog;
    final Window window;
    private Handler handler;
    int layoutId;
    private int listLayoutId;
    int multiChoiceItemLayoutId;
    private int singleChoiceItemLayoutId;
    private int listItemLayoutId;
    int buttonPanelLayoutId;
    boolean showTitle;

    /**
     * Mutable set of builder inputs for a dialog: texts, listeners, icon, list adapter and views.
     * Every field is public except the layout id, theme id and title flag.
     */
    public static final class AlertParams {
        public CharSequence message;
        public DialogInterface.OnKeyListener keyListener;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public boolean cancelOnTouchOutside;
        public boolean cancelable;
        public DialogInterface.OnCancelListener cancelListener;
        public View customView;
        public final Context context;
        public ListAdapter adapter;
        public DialogInterface.OnClickListener itemClickListener;
        public View view;
        public int checkedItem;
        public int iconId;
        public CharSequence title;
        public Drawable icon;
        public final LayoutInflater inflater;
        private int customLayoutId = 0;
        private int themeResId = 0;
        private boolean showTitle = true;

        /**
         * Defaults are cancelable, not cancelled by outside touches, and no checked item (-1). The
         * inflater comes from the context's system service, so context must be non-null.
         */
        public AlertParams(Context context) {
            this.cancelOnTouchOutside = false;
            this.checkedItem = -1;
            this.context = context;
            this.cancelable = true;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Runs button callbacks and dismissals on the Looper of the thread that created it. The dialog
     * is held only weakly, so the dialog passed to a listener can be null once it has been
     * collected.
     */
    static final class ButtonHandler extends Handler {
        private WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public final void handleMessage(Message msg) {
            // For what -1, -2 and -3, obj is a DialogInterface.OnClickListener (see setButton) and
            // what is passed on as the button id. For what 1, obj is the dialog to dismiss; any
            // other what is ignored.
            switch (msg.what) {
                case -3:
                case -2:
                case -1:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(this.dialogRef.get(), msg.what);
                    return;
                case 1:
                    ((DialogInterface) msg.obj).dismiss();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Array adapter created with no initial items array; it binds text into android.R.id.text1 and
     * uses each item's position as its id.
     */
    static final class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
        public CheckedItemAdapter(Context context, int resource) {
            super(context, resource, android.R.id.text1, (CharSequence[]) null);
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final long getItemId(int position) {
            // Position doubles as the stable id, e.g. the third row has id 2; ids shift if items
            // are inserted before it.
            return (long) position;
        }
    }

    /**
     * ListView that swaps in extra top or bottom padding, read from the RecycleListView style,
     * when the dialog has no title or no buttons.
     */
    public static class PaddedListView extends ListView {
        private final int paddingBottomNoButtons;
        private final int paddingTopNoTitle;

        public PaddedListView(Context context) {
            this(context, null);
        }

        public PaddedListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecycleListView);
            // Both offsets fall back to -1 when the style does not set the attribute.
            this.paddingBottomNoButtons = array.getDimensionPixelOffset(0, -1);
            this.paddingTopNoTitle = array.getDimensionPixelOffset(1, -1);
            array.recycle();
        }

        // Uses the extra padding only on the edges that have no title or no buttons next to them.
        public void setHasDecor(boolean hasTitle, boolean hasButtons) {
            // With both a title and buttons nothing changes. Example: hasTitle true and hasButtons
            // false keep the current top padding and set the bottom to paddingBottomNoButtons.
            if (!hasButtons || !hasTitle) {
                setPadding(getPaddingLeft(), hasTitle ? getPaddingTop() : this.paddingTopNoTitle, getPaddingRight(),
                        hasButtons ? getPaddingBottom() : this.paddingBottomNoButtons);
            }
        }
    }

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        // Created here, on the constructing thread, so later button callbacks and dismissals run
        // on that thread's Looper.
        this.handler = new ButtonHandler(dialog);

        // Attribute indices follow the order of R.styleable.AlertDialog. A layout that is
        // not set resolves to 0, and the title is shown by default.
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.AlertDialog,
                com.zendesk.sdk.R.attr.alertDialogStyle, 0);
        this.layoutId = array.getResourceId(0, 0);
        this.listLayoutId = array.getResourceId(1, 0);
        this.multiChoiceItemLayoutId = array.getResourceId(3, 0);
        this.singleChoiceItemLayoutId = array.getResourceId(4, 0);
        this.listItemLayoutId = array.getResourceId(6, 0);
        this.buttonPanelLayoutId = array.getResourceId(2, 0);
        this.showTitle = array.getBoolean(5, true);
        array.recycle();

        // Window features have to be requested before a dialog's content is set, which is why this
        // is done in the constructor.
        dialog.supportRequestWindowFeature(1);
    }

    /**
     * Depth-first search that returns true as soon as v or any descendant reports it can act as a
     * text editor. Children are visited from last to first, and a leaf or an empty group yields
     * false.
     */
    static boolean hasTextEditor(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int i = vg.getChildCount();
            while (i > 0) {
                i--;
                if (hasTextEditor(vg.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the text and click Message for one button; whichButton must be -1 (positive), -2
     * (negative) or -3 (neutral), as the switch maps them. Neutral text goes into
     * neutralTextValue.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        if (listener != null) {
            // A listener replaces any given msg with a handler message whose what is whichButton
            // and whose obj is the listener, the shape ButtonHandler expects. With a null listener
            // the caller's msg is kept, and a null msg means that button sends nothing when
            // clicked.
            msg = this.handler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case -3:
                this.neutralTextValue = text;
                this.neutralMessage = msg;
                return;
            case -2:
                this.negativeText = text;
                this.negativeMessage = msg;
                return;
            case -1:
                this.positiveText = text;
                this.positiveMessage = msg;
                return;
            default:
                // Any other id, e.g. 0, stores nothing and throws.
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Returns the container for a dialog section. With no custom panel it uses the default panel;
     * otherwise it detaches the default from its parent and uses the custom one. A ViewStub in
     * either role is inflated first, the result is cast to ViewGroup, and with both arguments null
     * the result is null.
     */
    static ViewGroup resolveCustomPanel(View customPanel, View defaultPanel) {
        ViewGroup parent = null;
        if (customPanel == null) {
            parent = defaultPanel instanceof ViewStub ? (ViewGroup) ((ViewStub) defaultPanel).inflate() : (ViewGroup) defaultPanel;
        } else {
            ViewParent parent_ = defaultPanel == null ? null : defaultPanel.getParent();
            if (parent_ instanceof ViewGroup) {
                ((ViewGroup) parent_).removeView(defaultPanel);
            }
            parent = (ViewGroup) (customPanel instanceof ViewStub ? (ViewGroup) ((ViewStub) customPanel).inflate() : customPanel);
        }
        return parent;
    }

    // Shows each indicator only while the view can still scroll in its direction.
    static void updateScrollIndicators(View scrollView, View scrollIndicatorUp, View scrollIndicatorDown) {
        int i = 0;
        if (scrollIndicatorUp != null) {
            scrollIndicatorUp.setVisibility(scrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (scrollIndicatorDown != null) {
            if (!scrollView.canScrollVertically(1)) {
                i = 4;
            }
            // i stays 0 while the view can still scroll down and becomes 4 when it cannot; that
            // integer is passed as the visibility.
            scrollIndicatorDown.setVisibility(i);
        }
    }

    /**
     * Handles clicks on the three button views. Any other view, or a button with no stored
     * Message, sends no button message, but the dismiss at the end still runs.
     */
    @Override
    public final void onClick(View v) {
        Message m = null;
        if (v == this.positiveButton && this.positiveMessage != null) {
            // Message.obtain sends a copy and never the stored template, because a sent Message
            // cannot be sent again; the template stays usable for the next click.
            m = Message.obtain(this.positiveMessage);
        } else if (v == this.negativeButton && this.negativeMessage != null) {
            m = Message.obtain(this.negativeMessage);
        } else if (v == this.neutralButton && this.neutralMessage != null) {
            m = Message.obtain(this.neutralMessage);
        }
        if (m != null) {
            m.sendToTarget();
        }

        // Sent on every click that reaches this point, after any button message, so a click always
        // ends in a dismiss request.
        this.handler.obtainMessage(1, this.dialog).sendToTarget();
    }
}
