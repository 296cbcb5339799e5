/*
 * One row of the linear solver, read as subject = constant + sum of coefficient × variable. The
 * coefficients live in a RowVariables linked store built against a shared SolverCache. Builder
 * methods add coefficients for inequality, ratio and centering constraints. Several of them also
 * set constant. pivot makes a variable the row's subject and rescales the row. toString prints the
 * equation.
 */
package app.core;

import android.support.constraint.solver.SolverVariable;

public class SolverRow implements LinearSolver.Row {
  SolverVariable subject = null;
  public float constant = 0;
  boolean isPending = false;
  public boolean isLocked = false;
  public final RowVariables variables;

  @Override
  public String toString() {
    // Example: subject x, constant 5, a with 1 and b with -2 print as "x = 5.0 + a - 2.0 b". A
    // coefficient of 1 prints just the name. Zero and null entries are skipped. A leading negative
    // with no constant prints "- a".
    String result = "";
    if (subject == null) {
      result += "0";
    } else {
      result += subject;
    }
    result += " = ";

    boolean addedVariable = false;
    if (constant != 0) {
      result += constant;
      addedVariable = true;
    }
    int count = variables.size;
    for (int i = 0; i < count; i++) {
      SolverVariable v = variables.getVariableAt(i);
      if (v == null) {
        continue;
      }
      float amount = variables.getValueAt(i);
      if (amount == 0) {
        continue;
      }
      String name = v.toString();
      if (!addedVariable) {
        if (amount < 0) {
          result += "- ";
          amount *= -1;
        }
      } else {
        if (amount > 0) {
          result += " + ";
        } else {
          result += " - ";
          amount *= -1;
        }
      }

      if (amount == 1) {
        result += name;
      } else {
        result += amount + " " + name;
      }

      addedVariable = true;
    }

    // A row with no constant and no nonzero terms prints "0.0" on the right side.
    if (!addedVariable) {
      result += "0.0";
    }

    return result;
  }

  /**
   * The store is given this row as its owner and the shared cache.
   */
  public SolverRow(SolverCache cache) {
    variables = new RowVariables(this, cache);
  }

  final boolean hasVariable(SolverVariable variable) {
    RowVariables list = variables;
    if (list.head != -1) {
      // Walk the linked entries, at most size of them
      int current = list.head;
      // The counter stops the walk after size steps even if the nextIndices chain runs longer.
      for (int counter = 0; current != -1 && counter < list.size;
           current = list.nextIndices[current], counter++) {
        if (list.variableIds[current] == variable.id) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * A negative margin flips every sign and stores the margin's absolute value. Example: margin 5
   * gives constant 5 with -A + B + slack, and margin -3 gives constant 3 with A - B - slack. A
   * zero margin leaves constant untouched.
   */
  public final SolverRow createRowGreaterThan(SolverVariable variableA, SolverVariable variableB,
                                        SolverVariable slack, int margin) {
    boolean inverse = false;
    if (margin != 0) {
      if (margin < 0) {
        margin *= -1;
        inverse = true;
      }
      constant = margin;
    }
    if (inverse) {
      variables.addVariable(variableA, 1);
      variables.addVariable(variableB, -1);
      variables.addVariable(slack, -1);
    } else {
      variables.addVariable(variableA, -1);
      variables.addVariable(variableB, 1);
      variables.addVariable(slack, 1);
    }
    return this;
  }

  /**
   * Same as createRowGreaterThan except the slack takes the opposite sign. Margin 5 gives constant
   * 5 with -A + B - slack.
   */
  public final SolverRow createRowLowerThan(SolverVariable variableA, SolverVariable variableB,
                                      SolverVariable slack, int margin) {
    boolean inverse = false;
    if (margin != 0) {
      if (margin < 0) {
        margin *= -1;
        inverse = true;
      }
      constant = margin;
    }
    if (inverse) {
      variables.addVariable(variableA, 1);
      variables.addVariable(variableB, -1);
      variables.addVariable(slack, 1);
    } else {
      variables.addVariable(variableA, -1);
      variables.addVariable(variableB, 1);
      variables.addVariable(slack, -1);
    }
    return this;
  }

  /**
   * Adds -v1 + v2 + ratio·v3 - ratio·v4 and leaves constant as it was.
   */
  public final SolverRow createRowRatio(SolverVariable v1, SolverVariable v2,
                                  SolverVariable v3, SolverVariable v4, float ratio) {
    variables.addVariable(v1, -1);
    variables.addVariable(v2, 1);
    variables.addVariable(v3, ratio);
    variables.addVariable(v4, -ratio);
    return this;
  }

  /**
   * Adds 0.5·(v3 + v4) - 0.5·(v1 + v2) and replaces constant with -offset.
   */
  public final SolverRow createRowCentering(SolverVariable v1, SolverVariable v2,
                               SolverVariable v3, SolverVariable v4, float offset) {
    variables.addVariable(v3, 0.5f);
    variables.addVariable(v4, 0.5f);
    variables.addVariable(v1, -0.5f);
    variables.addVariable(v2, -0.5f);
    constant = -offset;

    return this;
  }

  /**
   * Any previous subject goes back into the terms with coefficient -1 first. Then v's entry is
   * removed and its returned value negated. The constant and every remaining entry are divided by
   * that amount. Example: amount 2 turns constant 6 into 3. An amount of exactly 1 skips the
   * division.
   */
  final void pivot(SolverVariable v) {
    if (subject != null) {
      variables.addVariable(subject, -1);
      subject = null;
    }
    float amount = variables.removeVariable(v, true) * -1;
    subject = v;
    if (amount == 1) {
      return;
    }
    constant /= amount;
    // Divide every linked entry's value by the amount
    int current = variables.head;
    for (int counter = 0; current != -1 && counter < variables.size;
         current = variables.nextIndices[current], counter++) {
      variables.values[current] /= amount;
    }
  }

  @Override
  public final SolverVariable getPivotCandidate(boolean[] avoid) {
    // Passes null as the second pivot argument.
    return variables.pickPivot(avoid, null);
  }

  @Override
  public final void clear() {
    variables.clear();
    subject = null;
    constant = 0;
  }

  @Override
  public final void copyFrom(LinearSolver.Row row) {
    // Only SolverRow sources are copied; any other Row leaves this row unchanged. Entries are
    // taken index by index from 0 to size.
    if (row instanceof SolverRow) {
      SolverRow sourceRow = (SolverRow) row;

      subject = null;
      variables.clear();
      for (int i = 0; i < sourceRow.variables.size; i++) {
        SolverVariable variable = sourceRow.variables.getVariableAt(i);
        float value = sourceRow.variables.getValueAt(i);
        variables.addToVariable(variable, value, true);
      }
    }
  }

  @Override
  public final SolverVariable getSubject() {
    return subject;
  }

  // The weight grows with the variable's strength
  @Override
  public void initFromVariable(SolverVariable variable) {
    float amount = 1;
    // Strength 1 gives 1, and each step up multiplies by 1000, so strength 3 gives 1,000,000. Any
    // strength outside 1–5 keeps the default weight of 1.
    if (variable.strength == 1) {
      amount = 1f;
    } else if (variable.strength == 2) {
      amount = 1000f;
    } else if (variable.strength == 3) {
      amount = 1000000f;
    } else if (variable.strength == 4) {
      amount = 1000000000f;
    } else if (variable.strength == 5) {
      amount = 1000000000000f;
    }
    variables.addVariable(variable, amount);
  }
}
