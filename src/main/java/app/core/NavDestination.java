/*
 * A node in a navigation graph that holds an id, default arguments, a label read from XML,
 * actions, deep-link patterns and a link to its parent graph. findAction and getHierarchyIds walk
 * upward through parent. matchDeepLink turns the captured groups of a matching URI into string
 * arguments. navigate merges the default arguments with the caller's and hands the result to this
 * destination's navigator.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.util.AttributeSet;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.regex.Matcher;

public class NavDestination {

    public int   id;
    public Bundle arguments;

    /** Grafo padre que contiene este destino */
    NavGraph parent;

    /** Navigator de este destino */
    final Navigator navigator;

    SparseArrayCompat<NavAction> actions;

    ArrayList<DeepLinkPattern> deepLinks;

    private CharSequence label;

    public NavDestination(Navigator<? extends NavDestination> navigator) {
        this.navigator = navigator;
    }

    public void parseAttributes(Context context, AttributeSet attributeSet){

        TypedArray typedAttributes = context.getResources()
                .obtainAttributes(attributeSet, NavStyleable.ATTRS);

        // If the id attribute is missing, id is left as 0.
        id = typedAttributes.getResourceId(NavStyleable.ID, 0);
        label = typedAttributes.getText(NavStyleable.LABEL);
        // recycle hands the TypedArray back for reuse, so it must come after both reads.
        typedAttributes.recycle();
    }

    /**
     * Returns null when there are no patterns or when no pattern matches the whole URI string. The
     * loop returns on the first full match.
     */
    DeepLinkMatch<NavDestination, Bundle> matchDeepLink(Uri uri){
        if(deepLinks==null) return null;
        Bundle matchingArguments = null;

        for(DeepLinkPattern deepLink : deepLinks){
            Matcher matcher = deepLink.pattern.matcher(uri.toString());

            if(matcher.matches()) {

                Bundle arguments = new Bundle();

                int size = deepLink.argNames.size();

                for (int index = 0; index < size; index++) {
                    String argument = deepLink.argNames.get(index);
                    // Group 0 is the whole match, so the argument name at index 0 takes group 1,
                    // the next takes group 2, and so on.
                    arguments.putString(argument, matcher.group(index + 1));
                }
                matchingArguments = arguments;
            }
            if(matchingArguments != null) return new DeepLinkMatch<>(this, matchingArguments);
        }
        return null;
    }


    /**
     *  Devuelve los ids de este destino y de todos sus ancestros, desde la raiz hasta este destino
     * */
    final public int[] getHierarchyIds(){
        // Each parent is pushed onto the front, so the root ends up first. For C with parent B
        // under root A, the result is [A.id, B.id, C.id].
        ArrayDeque<NavDestination> backQueue = new ArrayDeque<>();
        backQueue.add(this);
        while(backQueue.peekFirst().parent != null) {
            backQueue.addFirst(backQueue.peekFirst().parent);
        }
        int[] destinations = new int[backQueue.size()];
        int index = 0;
        for (NavDestination destination : backQueue){
            destinations[index++] = destination.id;
        }
        return destinations;
    }

    /* Busca la accion en este destino y, si no esta, en sus padres
    * */
    final public NavAction findAction(int actionId) {
        // Returns the nearest definition, so an action on this destination shadows one with the
        // same id on a parent. Returns null when no level defines it.
        NavDestination destination = this;
        do {

            NavAction navAction;
            if(destination.actions == null){
                navAction = null;
            } else navAction = destination.actions.get(actionId);
            if(navAction != null) return navAction;

            destination = destination.parent;
        } while(destination != null);
        return null;
    }


    /**
     * Mezcla los argumentos por defecto del destino con los que pasamos y navega con el navigator
     * */
    final public void navigate(Bundle args, NavigationCallback callback) {
        // The defaults are created lazily so that putAll below never receives null.
        if (arguments == null) {
            arguments = new Bundle();
        }
        Bundle finalArgs = new Bundle();
        finalArgs.putAll(arguments);
        if (args!=null) {
            // Caller arguments are added second, so they overwrite defaults that share a key.
            finalArgs.putAll(args);
        }
        navigator.navigate(this, finalArgs, callback);
    }

    /**
     * Falls back to the decimal text of the id when no such resource exists, so 42 becomes "42".
     */
    public static String getResourceName2(Context context, int i) {
        String name;
        try {
            name = context.getResources().getResourceName(i);
        }
        catch (Resources.NotFoundException unused) {
            name = Integer.toString(i);
        }
        return name;
    }

}
