/*
 * Empty concrete base class that declares no fields and no methods.
 */
package app.core;

public class BaseModel {
}
