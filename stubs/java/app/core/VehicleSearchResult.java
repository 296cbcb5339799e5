// Stand-in for the ridesharing consumer SDK's VehicleSearchResult: only the members this app calls.
package app.core;

public class VehicleSearchResult {
}
