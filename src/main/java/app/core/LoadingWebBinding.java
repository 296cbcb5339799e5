/*
 * Base binding for a screen that shows a WebView and progress bars inside a container, plus an
 * included toolbar binding. Subclasses pass in the views they found; the constructor stores them
 * and links the toolbar as a child binding.
 */
package app.core;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public abstract class LoadingWebBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ProgressBar progressBar;
    private ProgressBar secondaryProgressBar;
    public final ToolbarBaseBinding containedBinding;
    public final WebView webView;


    protected LoadingWebBinding(Object bindingComponent, View root, RelativeLayout container, ProgressBar progressBar, ProgressBar secondaryProgressBar, ToolbarBaseBinding containedBinding, WebView webView) {
        // Declares one local observable slot for field-change tracking.
        super(bindingComponent, root, 1);

        this.container = container;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.containedBinding = containedBinding;
        setContainedBinding(this.containedBinding);

        this.webView = webView;

    }
}
