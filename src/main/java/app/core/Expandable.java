package app.core;

import java.util.List;

/**
 * A named element of a drawn shape; gather hands it the elements before and after it in its group.
 */
public interface Expandable {
    String getLabel();

    void gather(List<Expandable> contentsBefore, List<Expandable> contentsAfter);
}
