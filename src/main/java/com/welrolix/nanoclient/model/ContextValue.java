/*
 * Holds a context key, its string values, an optional parent value and a list of child
 * ContextValue objects, so instances can form a tree. The constructor starts both lists empty, and
 * the setters store the given list objects by reference.
 */
package com.welrolix.nanoclient.model;

import java.util.ArrayList;
import java.util.List;

public class ContextValue {

    private String parentContextValue;
    private String contextKey;
    private List<String> values;
    /**
     * The wildcard lets setSubContext accept a list of any ContextValue subclass.
     */
    private List<? extends ContextValue> subContext;

    public ContextValue(String contextKey) {
        this.contextKey = contextKey;
        this.values = new ArrayList<>();
        this.subContext = new ArrayList<>();
    }

    public final String getContextKey() {
        return contextKey;
    }

    public final void setContextKey(String str) {
        contextKey = str;
    }


    public final String getParentContextValue() {
        return parentContextValue;
    }

    public final void setParentContextValue(String parentContextValue) {
        this.parentContextValue = parentContextValue;
    }


    public final List<String> getValues() {
        return values;
    }

    public final void setValues(List<String> list) {
        values = list;
    }


    /**
     * The unchecked cast returns the same list object that was stored, typed as
     * List<ContextValue>.
     */
    public final List<ContextValue> getSubContext() {
        return (List<ContextValue>) subContext;
    }

    public final void setSubContext(List<? extends ContextValue> list) {
        subContext = list;
    }

    /**
     * True once at least one child is present; the constructor makes sure the list is non-null to
     * start with.
     */
    public boolean hasSubContext(){
        return !subContext.isEmpty();
    }

}
