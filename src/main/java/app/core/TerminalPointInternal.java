/*
 * An immutable value object for a terminal point with a name, label, optional description,
 * location and optional access-point list, returned through its base type's getters. Equality
 * accepts any BaseTerminalPoint and compares through the TerminalPoint getters. Description and
 * access points are compared in a null-safe way, but name, label and location must be non-null
 * here, because equals and hashCode call methods on them directly.
 */
package app.core;

import com.google.android.libraries.ridesharing.consumer.model.AccessPoint;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.TerminalPoint;

import java.util.List;

public final class TerminalPointInternal extends BaseTerminalPoint {
  private final String name;
  private final String label;
  private final String description;
  private final TerminalLocation terminalLocation;
  private final unnamed.ImmutableList<AccessPoint> accessPoints;

  private TerminalPointInternal(String name, String label, String description,
      TerminalLocation terminalLocation, unnamed.ImmutableList<AccessPoint> accessPoints) {
    this.name = name;
    this.label = label;
    this.description = description;
    this.terminalLocation = terminalLocation;
    this.accessPoints = accessPoints;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public String getLabel() {
    return this.label;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public TerminalLocation getTerminalLocation() {
    return this.terminalLocation;
  }

  @Override
  public unnamed.ImmutableList<AccessPoint> getAccessPointList() {
    return this.accessPoints;
  }

  @Override
  public String toString() {
    String name = this.name;
    String label = this.label;
    String description = this.description;
    String valueOf = String.valueOf(this.terminalLocation);
    String valueOf2 = String.valueOf(this.accessPoints);
    // 84 is the combined length of the fixed labels and braces. With the five field lengths added,
    // the builder is sized exactly, and null fields print as null, four characters each.
    StringBuilder stringBuilder = new StringBuilder(
        ((((((String.valueOf(name).length() + 84) + String.valueOf(label).length()) + String.valueOf(description).length())
            + valueOf.length()) + valueOf2.length())));
    stringBuilder.append("TerminalPointInternal{name=");
    stringBuilder.append(name);
    stringBuilder.append(", label=");
    stringBuilder.append(label);
    stringBuilder.append(", description=");
    stringBuilder.append(description);
    stringBuilder.append(", terminalLocation=");
    stringBuilder.append(valueOf);
    stringBuilder.append(", accessPoints=");
    stringBuilder.append(valueOf2);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BaseTerminalPoint)) {
      return false;
    }
    // An object of the base type that is not also a TerminalPoint makes this cast throw instead of
    // returning false.
    TerminalPoint terminalPoint = (TerminalPoint) o;
    return this.name.equals(terminalPoint.getName()) && this.label.equals(terminalPoint.getLabel())
        && (this.description == null ? terminalPoint.getDescription() == null
        : this.description.equals(terminalPoint.getDescription())) &&
        this.terminalLocation.equals(terminalPoint.getTerminalLocation()) && (this.accessPoints == null
        ? (unnamed.ImmutableList) terminalPoint.getAccessPoints() == null
        : this.accessPoints.equals((unnamed.ImmutableList) terminalPoint.getAccessPoints()));
  }

  @Override
  public int hashCode() {
    int hashCode = this.name.hashCode();
    // Starting from name's hash XOR 1000003, each step multiplies by 1000003 and XORs in the next
    // field's hash, in the order label, description, location, access points. A null description
    // or list adds 0.
    return ((((((hashCode ^ 1000003) * 1000003) ^ this.label.hashCode()) * 1000003)
        ^ (this.description == null ? 0 : this.description.hashCode())) * 1000003 ^
        this.terminalLocation.hashCode()) * 1000003 ^ (this.accessPoints == null ? 0
        : this.accessPoints.hashCode());
  }

  /**
   * Returns the same immutable list as getAccessPointList under a raw List type. equals reads the
   * other side through this method.
   */
  @Override
  public List getAccessPoints() {
    return getAccessPointList();
  }

  /**
   * The trailing byte is ignored. This public constructor only forwards to the private one, which
   * does no null checks.
   */
  public TerminalPointInternal(String name, String label, String description,
      TerminalLocation terminalLocation, unnamed.ImmutableList accessPoints, byte b) {
    this(name, label, description, terminalLocation, accessPoints);
  }
}
