/*
 * LinearRow whose initFromVariable, after the base initialization, lowers the variable's
 * usageInRowCount by one.
 */
package app.core;

import android.support.constraint.solver.SolverVariable;

public final class TrackingRow extends LinearRow {
    public TrackingRow(SolverCache solverCache) {
        super(solverCache);
    }

    @Override
    public final void initFromVariable(SolverVariable solverVariable) {
        super.initFromVariable(solverVariable);
        solverVariable.usageInRowCount--;
    }
}
