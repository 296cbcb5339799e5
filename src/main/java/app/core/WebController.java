/*
 * Set-up, history clearing and URL loading operations for a web view host.
 */
package app.core;

public interface WebController {

    void clearHistory();

    void loadUrl2(String str);

    void setUpJavaScript();

    void setupWebView();
}
