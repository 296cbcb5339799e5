/*
 * Captures the generic type ArrayList of Object so Gson can read it at runtime.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class OrdersListTypeToken extends TypeToken<ArrayList<Object>> {
  OrdersListTypeToken() {}
}
