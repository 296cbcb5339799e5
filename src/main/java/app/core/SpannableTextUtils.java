/*
 * Text-view helpers that build spannable strings. They produce a clickable styled range, a range
 * drawn through the caller's paint change, a styled and colored range, and HTML links rerouted to
 * a callback. The static helpers share no state. The instance keeps a stack of byte strings that
 * pushByteString fills by splitting concatenation nodes into pieces and merging small trees on top
 * against the size table from RopeByteString.Fib().
 */
package app.core;

import android.support.v4.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.obvaria.gopay.common.extensions.GoPayCustomTypefaceSpan;

import java.util.ArrayDeque;
import java.util.Arrays;

import unnamed.ByteString;
import unnamed.RopeByteString;

public final class SpannableTextUtils {
    /**
     * Holds the partial trees built by successive pushByteString calls. Its top is the most
     * recently pushed or merged tree.
     */
    public final ArrayDeque<ByteString> stack = new ArrayDeque<>();

    public static final void createSpannableClick(TextView $this$createSpannableClick, String stringToSpan,
        int start, int end, final Function0 callback) {
        Intrinsics.checkParameterIsNotNull($this$createSpannableClick, "$this$createSpannableClick");
        Intrinsics.checkParameterIsNotNull(stringToSpan, "stringToSpan");
        Intrinsics.checkParameterIsNotNull($this$createSpannableClick, "$this$createSpannableText");
        Intrinsics.checkParameterIsNotNull(stringToSpan, "stringToSpan");
        SpannableString spanStr = new SpannableString(stringToSpan);
        // With a null callback the range is only styled, not made clickable, and the view's
        // movement method is left unchanged.
        if (callback != null) {
            // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of the range
            // becomes part of the span.
            spanStr.setSpan(new EllipsisClickableSpan($this$createSpannableClick, spanStr, callback, start, end), start, end, 18);
            // LinkMovementMethod routes touches on the view to the span's click handling.
            // Highlight color 0 keeps the pressed range from being tinted.
            $this$createSpannableClick.setMovementMethod(LinkMovementMethod.getInstance());
            $this$createSpannableClick.setHighlightColor(0);
        }
        // The text appearance span is added whether or not a callback exists, over the same
        // start-to-end range as the click span.
        spanStr.setSpan(new TextAppearanceSpan($this$createSpannableClick.getContext(),
            com.obvaria.asphalt.R.style.AsphaltText_H6_Active), start, end, 18);
        $this$createSpannableClick.setText(spanStr);
    }

    /**
     * Sets the text on the view with the characters from start to end drawn through the given
     * paint change, e.g. a bold face for an amount after a prefix.
     */
    public static final void setSpannableText(TextView textView, String text, int start, int end,
        final Function1<? super TextPaint, Unit> paintUpdater) {
        SpannableString spannable = new SpannableString(text);
        // The anonymous CharacterStyle hands the live paint to the caller whenever the range is
        // drawn, so the change is applied again on each redraw.
        spannable.setSpan(new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                paintUpdater.invoke(textPaint);
            }
        }, start, end, 18);
        textView.setText(spannable);
    }

    // defaultMask marks which of style, color and typeface take their default values
    public static final void createSpannableText(TextView $this$createSpannableText, String stringToSpan,
        int start, int end, int style, int color, Typeface typeface, int defaultMask) {
        // Bits 16, 32 and 128 of the mask select the defaults. For example, mask 48 forces style 1
        // (bold) and the learn-more color but keeps the typeface that was passed in.
        if ((defaultMask & 16) != 0) {
            style = 1;
        }
        if ((defaultMask & 32) != 0) {
            color = com.obvaria.app.kilatrewrite.R.color.go_pay_learn_more;
        }
        if ((defaultMask & 128) != 0) {
            typeface = null;
        }
        Intrinsics.checkParameterIsNotNull($this$createSpannableText, "$this$createSpannableText");
        Intrinsics.checkParameterIsNotNull(stringToSpan, "stringToSpan");
        SpannableString spannable = new SpannableString(stringToSpan);
        spannable.setSpan(new StyleSpan(style), start, end, 18);
        // The color must be a color resource id, because it is resolved against the view's context
        // here. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the color does not spread to text typed at
        // the range edges.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor($this$createSpannableText.getContext(), color)), start, end, 33);
        // The custom typeface span is added only when a typeface is still set after the defaults
        // are applied.
        if (typeface != null) {
            spannable.setSpan(new GoPayCustomTypefaceSpan("", typeface), start, end, 18);
        }
        $this$createSpannableText.setText(spannable);
    }

    public static final void setHtmlClickableWithUrl(TextView $this$setTextHtmlClickableWithUrl, Spanned str, Function1 clickCallback) {
        Intrinsics.checkParameterIsNotNull($this$setTextHtmlClickableWithUrl, "$this$setTextHtmlClickableWithUrl");
        Intrinsics.checkParameterIsNotNull(str, "str");
        Intrinsics.checkParameterIsNotNull(clickCallback, "clickCallback");
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        // Every URL span across the whole text is replaced by a link span with the same start, end
        // and flags. The links keep their place, but taps go to the callback.
        URLSpan[] spans = spannable.getSpans(0, str.length(), URLSpan.class);
        int length = spans.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            URLSpan span = spans[i];
            spannable.setSpan(new LinkClickableSpan(clickCallback, span), spannable.getSpanStart(span), spannable.getSpanEnd(span), spannable.getSpanFlags(span));
            // Removing the original span leaves the link span as the only clickable span over that
            // range.
            spannable.removeSpan(span);
            i++;
        }
        $this$setTextHtmlClickableWithUrl.setText(spannable);
        // Without a link movement method the view would not pass taps to the link spans.
        $this$setTextHtmlClickableWithUrl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Splits concatenated nodes and pushes the pieces, merging small trees on the stack
    public final void pushByteString(ByteString byteString) {
        ByteString node = byteString;
        // While h() returns false, a concatenation node pushes its left side recursively and the
        // loop continues with its right side, so pieces enter the stack left to right. Any other
        // node type is rejected.
        while (!node.h()) {
            if (node instanceof RopeByteString) {
                RopeByteString concatNode = (RopeByteString) node;
                pushByteString(RopeByteString.Left(concatNode));
                node = RopeByteString.Right(concatNode);
            } else {
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(node.getClass())
                    .length() + 49);
                stringBuilder.append("Has a new type of ByteString been created? Found ");
                stringBuilder.append(node.getClass());
                throw new IllegalArgumentException(stringBuilder.toString());
            }
        }
        // For example, with a table starting 1, 2, 3, 5, 8 and a size of 6, binarySearch returns
        // -5, meaning insertion point 4. The correction then gives depth 3, which is the entry 5.
        int depth = Arrays.binarySearch(RopeByteString.Fib(), node.size());
        if (depth < 0) {
            // not found: take the entry just below the insertion point
            depth = -(depth + 1) - 1;
        }
        // minLength is the table entry just above the node's band. A stack top smaller than this
        // must be merged before the node goes on.
        int minLength = RopeByteString.Fib()[depth + 1];
        boolean mergeNeeded = false;
        if (!this.stack.isEmpty()) {
            if (this.stack.peek().size() < minLength) {
                mergeNeeded = true;
            }
        }
        if (mergeNeeded) {
            // Small trees on top are joined first, with older entries on the left, until the top
            // reaches the node's own band entry. The node is then appended on the right.
            minLength = RopeByteString.Fib()[depth];
            ByteString newTree = this.stack.pop();
            while (!this.stack.isEmpty()) {
                if (this.stack.peek().size() >= minLength) {
                    break;
                }
                ByteString left = this.stack.pop();
                newTree = new RopeByteString(left, newTree, (byte) 0);
            }
            newTree = new RopeByteString(newTree, node, (byte) 0);
            // The merged tree keeps absorbing entries smaller than the table value above its band.
            // After the push, the entry beneath it is at least that value.
            while (!this.stack.isEmpty()) {
                depth = Arrays.binarySearch(RopeByteString.Fib(), newTree.size());
                if (depth < 0) {
                    depth = -(depth + 1) - 1;
                }
                if (this.stack.peek().size() >= RopeByteString.Fib()[depth + 1]) {
                    break;
                }
                ByteString left = this.stack.pop();
                newTree = new RopeByteString(left, newTree, (byte) 0);
            }
            this.stack.push(newTree);
            return;
        }
        this.stack.push(node);
    }

    private SpannableTextUtils() {
    }

    /**
     * The byte argument is ignored and only selects this public constructor over the private one.
     */
    public SpannableTextUtils(byte b) {
        this();
    }
}
