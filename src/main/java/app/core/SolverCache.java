/*
 * Groups a pool of reusable solver rows and a pool of solver variables with an array of variables.
 */
package app.core;

import android.support.constraint.solver.SolverVariable;

import android.support.constraint.solver.Pools;

public class SolverCache {

    Pools.Pool<SolverRow> rowPool = new Pools.SimplePool<>();
    Pools.Pool<SolverVariable> variablePool = new Pools.SimplePool<>();
    /**
     * Starts with room for 32 variables, and every slot begins null.
     */
    SolverVariable[] variables = new SolverVariable[32];

}
