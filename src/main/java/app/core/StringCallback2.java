/*
 * Declares a single-method callback that receives one String result.
 */
package app.core;

public abstract interface StringCallback2
{
  public abstract void onResult(String value);
}
