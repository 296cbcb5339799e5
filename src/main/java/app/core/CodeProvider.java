/*
 * One-method interface for items that expose an integer code, the item type StepView.showItems
 * accepts.
 */
package app.core;

public interface CodeProvider {
    int getCode();
}
