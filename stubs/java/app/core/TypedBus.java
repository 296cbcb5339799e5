// Stand-in for the ridesharing consumer SDK's TypedBus: only the members this app calls.
package app.core;

/** Carries requests of type Q and results of type R between the SDK's parts. */
public class TypedBus<Q, R> {
}
