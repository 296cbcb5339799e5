/*
 * Whether a search came from typing (AUTOCOMPLETE) or an editor action (FULL_TEXT).
 */
package com.obvaria.app.kilatrewrite.search_flow;

public enum SearchType
{
    AUTOCOMPLETE, 
    FULL_TEXT;
}
