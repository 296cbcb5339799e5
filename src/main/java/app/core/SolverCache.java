package app.core;

import android.support.constraint.solver.SolverVariable;

import app.core.u27a;

public class SolverCache {

    u27a.u1c3<SolverRow> rowPool = new u27a.u269<>();
    u27a.u1c3<SolverVariable> variablePool = new u27a.u269<>();
    /**
     * Starts with room for 32 variables.
     */
    SolverVariable[] variables = new SolverVariable[32];

}
