/*
 * Copies a ConstraintWidget's size, its position and each anchor's target, margin and strength at
 * one moment, keeping one AnchorSnapshot per anchor. The nested snapshot class also carries two
 * static string helpers: one parses timestamps that have a colon in the zone offset, and one
 * groups digits with dots.
 */
package app.core;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * WidgetSnapshot stores a widget's geometry and the state of its anchors.
 */
public final class WidgetSnapshot {

  ArrayList<AnchorSnapshot> anchors;

  int width;

  int height;

  int x;

  int y;

  public WidgetSnapshot(ConstraintWidget widget) {
    anchors = new ArrayList<>();
    width = widget.getWidth();
    height = widget.getHeight();
    // A GONE widget records position 0, 0 but keeps its width and height.
    x = widget.getVisibility() == ConstraintWidget.GONE ? 0 : widget.getX();
    y = widget.getVisibility() == ConstraintWidget.GONE ? 0 : widget.getY();
    // Anchors are captured in the order getAnchors returns them.
    ArrayList<ConstraintAnchor> al = widget.getAnchors();
    int l = al.size();
    for (int i = 0; i < l; i++) {
      ConstraintAnchor anchor = al.get(i);
      anchors.add(new AnchorSnapshot(anchor));
    }
  }

  public static final class AnchorSnapshot {

    ConstraintAnchor anchor;

    ConstraintAnchor target;

    int margin;

    ConstraintAnchor.Strength strength;

    int goneMargin;

    public AnchorSnapshot(ConstraintAnchor anchor) {
      this.anchor = anchor;
      this.target = anchor.getTarget();
      this.margin = anchor.getMargin();
      this.strength = anchor.getStrength();
      this.goneMargin = anchor.getConnectionCreator();
    }

    public static Date parseDate(String date) throws Exception {
      // Drops the third character from the end (the colon of the zone offset) so "Z" can parse it
      StringBuilder stringBuilder = new StringBuilder(date);
      // A date shorter than three characters makes this index negative and deleteCharAt throws;
      // text that does not match the pattern makes parse throw.
      int charIndex = date.length() - 3;
      stringBuilder.deleteCharAt(charIndex);
      String parsableDate = stringBuilder.toString();

      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(parsableDate);
    }

    // Inserts a dot before every group of three digits from the right; null, empty or "null" gives "0".
    public static String groupDigits(String amount) {
      String result = "";
      if (amount == null
          || amount.length() == 0 || amount.equals("null")) {
        result = "0";
      } else if (amount.length() > 3) {
        String group1;
        String group2;

        int len = amount.length();
        // len tracks only the undotted prefix, so each pass splits three digits off it: "1234567"
        // becomes "1234.567", then "1.234.567"; len then reaches 1 and the text is kept as is.
        while (len > 0) {
          if (len > 3) {

            group1 = amount.substring(0, len - 3);
            group2 = amount.substring(len - 3);
            amount = group1 + ".";
            result = amount + group2;
          } else {
            result = amount;
          }
          len = len - 3;
          amount = result;
        }
      } else {
        result = amount;
      }
      return result;
    }
  }

  public WidgetSnapshot() {
  }
}
