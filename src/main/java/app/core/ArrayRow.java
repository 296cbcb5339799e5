/*
 * Holds one row's nonzero coefficients as a singly linked list threaded through three parallel
 * arrays, using slot indices as links so freed entries can be reused without allocating.
 * addVariable and addToVariable link a new entry after the last entry with a smaller id, so a list
 * in ascending id order stays ascending, and they double the arrays when no free slot is left.
 * Each insert or removal also adjusts the variable's usage count and its registration with the
 * owning row. updateFromRow and updateFromSystem substitute whole rows into this one, and
 * pickPivot searches the entries for a pivot.
 */
package app.core;

import android.support.constraint.solver.SolverVariable;

import java.util.Arrays;

/**
 * Sparse row of solver variables, kept as a linked list over parallel arrays.
 */
public class ArrayRow
{
  /**
   * Number of live entries; every traversal stops after this many steps as well as at a -1 link.
   */
  int size = 0;
  /**
   * Current length of the three arrays; starts at 8 and doubles on each growth.
   */
  private int capacity = 8;
  
  private SolverVariable pivotVariable = null;
  
  /**
   * Variable id per slot; removeVariable writes -1 here to mark the slot free for a later insert.
   */
  int[] variableIds;
  /**
   * Slot index of the following entry, or -1 at the end of the list.
   */
  int[] nextIndices;
  
  /**
   * Coefficient per slot, read through the same index as variableIds.
   */
  float[] values;
  
  /**
   * Points to the first variable in the linked list
   */
  int head = -1;
  
  /**
   * Points to the last entry of the variable in the list
   */
  private int tail = -1;
  
 

  /**
   * Set once tail reaches the last slot or size fills the arrays; from then on tail is pointed at
   * the most recently freed slot instead of advancing.
   */
  private boolean full = false;
  
  /**
   * Row registered with each variable on insert and unregistered on removal.
   */
  LinearRow owner;
  /**
   * Maps stored ids back to SolverVariable objects during traversal.
   */
  SolverCache cache;
  
  /**
   * Allocates 8 slots per array; head and tail stay -1, so the first insert takes the empty-list
   * branch.
   */
  ArrayRow(LinearRow owner, SolverCache cache)
  {
	  this.variableIds = new int[capacity];
	  this.nextIndices = new int[capacity];
	  this.values = new float[capacity];
	  this.owner = owner;
	  this.cache = cache;
  }
  
  /**
   * Builds " -> value : variable" for each entry in list order; an empty row gives an empty
   * string.
   */
  @Override
  public final String toString()
  {
	  String stringValue = "";
	  int current = head;
	  int counter = 0;
	  while(current != -1 && counter < size)
	  {
		  stringValue += " -> ";
		  stringValue += values[current] + " : ";
		  stringValue += cache.variables[variableIds[current]];
		  current = nextIndices[current];
		  counter++;
	  }
	  
	  return stringValue;
  }
  
  
  
  
  /**
   * Sets a variable's coefficient, replacing any existing one; a zero value removes the variable
   * instead. A new entry takes slot tail+1, else a slot marked free, else a fresh slot after
   * doubling. Example: with all 8 slots in use and none freed, the arrays grow to 16 and the entry
   * lands in slot 8.
   */
  public final void addVariable(SolverVariable variable, float value)
  {
      if(value == 0) removeVariable(variable, true);
      else
    	  if(head != -1)
    	  {
    		  int current = head;
    		  int previous = -1;
    		  int counter = 0;
    		 
    		  while(current != -1 && counter < size)
    		  {
    			  if(variableIds[current] == variable.id)
    			  {
    				values[current] = value;
    				return;
    			  }
    			  // Remembers the last smaller-id entry seen so the new entry is linked right
    			  // after it; if there is none, it becomes the head.
    			  if(variableIds[current] < variable.id)
    			  {
    				  previous = current;
    			  }
    			  current = nextIndices[current];
    			  counter++;
    		  }
    		  
    		  int add = tail+1;
    		  if(full)
    		  {
    			  // When full, the slot at tail is reused only if it was marked free; otherwise
    			  // add is pushed past the end to trigger the search below.
    			  add = variableIds[tail] == -1 ? tail : variableIds.length;
    		  }
    		
    		  // The linear scan for a -1 slot runs only when size shows that a free slot must
    		  // exist.
    		  if(add >= variableIds.length && size < variableIds.length)
    		  {
    			  for(int i = 0; i < variableIds.length; i++)
    			  {
    				  if(variableIds[i] == -1)
    				  {
    					  add = i;
    					  break;
    				  }
    			  }
    		  }
    		  
    		  // After doubling, tail sits on the last old slot, so the tail++ further down moves
    		  // it onto the new entry's slot.
    		  if(add >= variableIds.length)
    		  {
    			  add = variableIds.length;
    			  capacity *= 2;
    			  full = false;
    			  tail = add - 1;
    			  values = Arrays.copyOf(values, capacity);
    			  variableIds = Arrays.copyOf(variableIds, capacity);
    			  nextIndices = Arrays.copyOf(nextIndices, capacity);
    		  }
    		  
    		  
    		  
    		  variableIds[add] = variable.id;
    		  values[add] = value;
    		  
    		  
    		  if(previous != -1)
    		  {
    			  nextIndices[add] = nextIndices[previous];
    			  nextIndices[previous] = add;
    		  }
    		  else
    		  {
    			  nextIndices[add] = head;
    			  head = add;
    		  }
    		  
    		  // Counterpart of the decrement and removeFromRow in removeVariable; the two must
    		  // stay paired.
    		  variable.usageInRowCount++;
    		  variable.addToRow(owner);
    		  
    		  size++;
    		  if(!full)
    		  {
    			  tail++;
    		  }
    		  
    		  // Once size reaches the array length no free slot remains.
    		  if(size >= variableIds.length)
    		  {
    			  full = true;
    		  }
    		  
    		  if(tail >= variableIds.length)
    		  {
    			  full = true;
    			  tail = variableIds.length-1;
    		  }
    		 
    	  }
    	  else
    	  {
    		  // Empty list: the entry takes slot 0 and is both head and last node.
    		  head = 0;
    		  values[head] = value;
    		  variableIds[head] = variable.id;
    		  nextIndices[head] = -1;

    		  variable.usageInRowCount++;
    		  variable.addToRow(owner);
    		  size++;

    		  if(!full)
    		  {
    			  tail++;
    			  if(tail >= variableIds.length)
    			  {
    				  full = true;
    				  tail = variableIds.length-1;
    			  }
    		  }
    	  }
  }
  
  /**
   * Adds value to the variable's coefficient, inserting the variable if absent; a zero value
   * changes nothing. When the sum cancels to exactly 0 the entry is unlinked, and removeFromCache
   * decides whether the variable also drops its registration with the owner. Example: an existing
   * 1.5 plus -1.5 gives 0.0, so the entry is removed.
   */
  final void addToVariable(SolverVariable variable, float value, boolean removeFromCache)
  {
	  if(value != 0.0f)
	  {
		  
		  if(head != -1)
		  {
			  int current = head;
			  int previous = -1;
			  int counter = 0;
			 
			  while(current != -1 && counter < size)
			  {
				  if(variableIds[current] == variable.id)
				  {
					  values[current] += value;
					  // Exact float comparison, so only an exact cancellation removes the entry.
					  if(values[current] == 0.0f)
					  {
						  if(current == head)
						  {
							  head = nextIndices[current];
						  }
						  else
						  {
							  nextIndices[previous] = nextIndices[current];
						  }
						  
						  if(removeFromCache)
						  {
							  variable.removeFromRow(owner);
						  }
						  // Same as in removeVariable: while full, tail points at the slot just
						  // unlinked.
						  if(full)
						  {
							  tail = current;
						  }
						  variable.usageInRowCount--;
						  size--;
					  }
					  return;
				  }
				  if(variableIds[current] < variable.id)
				  {
					  previous = current;
				  }
				  current = nextIndices[current];
				  counter++;
			  }
			  
			  //Find next add now - reuse removed values
			  int add = tail+1;
    		  if(full)
    		  {
    			  // Slot choice below repeats addVariable: tail+1, then a slot marked -1, then
    			  // growth by doubling.
    			  add = variableIds[tail] == -1 ? tail : variableIds.length;
    		  }
    		
    		  if(add >= variableIds.length && size < variableIds.length)
    		  {
    			  for(int i = 0; i < variableIds.length; i++)
    			  {
    				  if(variableIds[i] == -1)
    				  {
    					  add = i;
    					  break;
    				  }
    			  }
    		  }
    		  
    		  if(add >= variableIds.length)
    		  {
    			  add = variableIds.length;
    			  capacity *= 2;
    			  full = false;
    			  tail = add - 1;
    			  values = Arrays.copyOf(values, capacity);
    			  variableIds = Arrays.copyOf(variableIds, capacity);
    			  nextIndices = Arrays.copyOf(nextIndices, capacity);
    		  }
    		  
    		  
    		  
    		  variableIds[add] = variable.id;
    		  values[add] = value;
    		  
    		  
    		  if(previous != -1)
    		  {
    			  nextIndices[add] = nextIndices[previous];
    			  nextIndices[previous] = add;
    		  }
    		  else
    		  {
    			  nextIndices[add] = head;
    			  head = add;
    		  }

    		  variable.usageInRowCount++;
    		  variable.addToRow(owner);
    		  size++;
    		  
    		  if(!full)
    		  {
    			  tail++;
    		  }
    		  
    		  if(tail >= variableIds.length)
    		  {
    			  full = true;
    			  tail = variableIds.length-1;
    		  }
    		 
		  }
		  else //Start row
		  {
			  head = 0;
			  values[head] = value;
			  variableIds[head] = variable.id;
			  nextIndices[head] = -1;

			  variable.usageInRowCount++;
			  variable.addToRow(owner);
			  size++;

			  if(!full)
			  {
				  tail++;
				  if(tail >= variableIds.length)
				  {
					  full = true;
	    			  tail = variableIds.length-1;
				  }
			  }
		  }
	  }
  }
  
  
  /**
   * Unlinks the variable and returns its former coefficient, or 0 when it is not in the row. The
   * slot is marked -1 for reuse, and removeFromCache decides whether the variable also drops its
   * registration with the owner.
   */
  public final float removeVariable(SolverVariable variable, boolean removeFromCache)
  {
	  if(variable == null)
	  {
		  pivotVariable = null;
	  }
	  if(head != -1)
	  {
		  int current = head;
		  int previous = -1;
		  int counter = 0;
		  while(current != -1 && counter < size)
		  {
		  int next = nextIndices[current];
			  if(variableIds[current] == variable.id)
			  {
				  
				  if(current == head)
				  {
					  
					  head = nextIndices[current];
				  }
				  else
				  {
					  nextIndices[previous] = nextIndices[current];
				  }
				  
				  if(removeFromCache)
				  {
					  variable.removeFromRow(owner);
				  }
				  variable.usageInRowCount--;
				  size--;
				  variableIds[current] = -1;
				  if(full)
				  {
					  // While full, tail becomes the freed slot so the next insert takes it
					  // directly.
					  tail = current;
				  }
				  // The slot's value is untouched by unlinking, so the old coefficient can still
				  // be returned.
				  return values[current];
			  }
			  previous = current;
			  current = next;
			  counter++;
			  
		  }
		 
	  }
	  return 0;
  }
  
  /**
   * This will clear the list and remove all linked variables
   */
  public final void clear()
  {
	  // Unregisters the owner from each listed variable before the list is reset.
	  int current = head;
	  int counter = 0;
	  while(current != -1 && counter < size)
	  {
		  SolverVariable variable = cache.variables[variableIds[current]];
		  if(variable != null)
		  {
			 variable.removeFromRow(owner);
		  }
		  current = nextIndices[current];
		  counter++;
	  }
	  // Only the list bounds are reset; slot contents and capacity stay and are overwritten by
	  // later inserts.
	  head = -1;
	  tail = -1;
	  full = false;
	  size = 0;
  }
  
  
  /**
   * Substitutes row into this one: finds row.subject, removes it, adds each of row's entries
   * scaled by the removed coefficient, and adds the scaled constant to self. Example: subject
   * coefficient 2, row holding y at 0.5 with constant 4, so y's coefficient rises by 1 and
   * self.constant by 8.
   */
  public final void updateFromRow(LinearRow self, LinearRow row)
  {
	  int current = head;
	  int counter = 0;
	  while(current != -1 && counter < size)
	  {
		  if(variableIds[current] == row.subject.id)
		  {
			  float value = values[current]; 
			  removeVariable(row.subject, false);
			  // Requires the row's variables to be an ArrayRow; any other type fails this cast.
			  ArrayRow linkedRow = (ArrayRow)row.variables;
			  current = linkedRow.head;
			  counter = 0;
			  while(current != -1 && counter < linkedRow.size)
			  {
				  SolverVariable variable = cache.variables[linkedRow.variableIds[current]];
				  addToVariable(variable, linkedRow.values[current] * value, false);
				  current = linkedRow.nextIndices[current];
				  counter++;
			  }
			  self.constant += row.constant * value;
			  // The list changed, so the scan restarts from head until no entry for the subject
			  // remains.
			  current = head;
			  counter = 0;
			  
		  }
		  else
		  {
			  current = nextIndices[current];
			  counter++;
		  }
	  }
  }
  
  /**
   * Replaces every variable that has a defining row (definitionId not -1) with that row's entries
   * scaled by its coefficient, restarting from head after each replacement until none is left. A
   * locked row contributes only its scaled constant, and the defining row's subject is then
   * unregistered from self.
   */
  final void updateFromSystem(LinearRow self, LinearRow rows[])
  {
	  int current = head;
	  int counter = 0;
	  while(current != -1 && counter < size)
	  {
		  
		  SolverVariable variable = cache.variables[variableIds[current]];
		  if(variable.definitionId != -1)
		  {
			  float value = values[current]; 
			  removeVariable(variable, true);
			  LinearRow lRow = rows[variable.definitionId];
			  if(!lRow.isLocked)
			  {
				  ArrayRow linkedRow = (ArrayRow)lRow.variables;
				  current = linkedRow.head;
				  counter = 0;
				  while(current != -1 && counter < linkedRow.size)
				  {
					  SolverVariable v = cache.variables[linkedRow.variableIds[current]];
					  addToVariable(v, linkedRow.values[current] * value, true);
					  current = linkedRow.nextIndices[current];
					  counter++;
				  }
			  }
			  self.constant += lRow.constant * value;
			  lRow.subject.removeFromRow(self);
			  current = head;
			  counter = 0;
			  
		  }
		  else
		  {
			  current = nextIndices[current];
			  counter++;
		  }
	  }
  }
  
  
  /**
   * Returns the SLACK or ERROR variable with the most negative coefficient, skipping ids flagged
   * in avoid (null skips none) and orExcluded; null when no coefficient qualifies. The strict
   * comparison keeps the earlier entry on ties. Example: qualifying coefficients -1 and -3 give
   * the -3 variable.
   */
  final SolverVariable pickPivot(boolean avoid[], SolverVariable orExcluded)
  {
	  int current = head;
	  int counter = 0;
	  SolverVariable pivot = null;
	  float pivotValue = 0f;
	  while(current != -1 && counter < size)
	  {
		  if(values[current] < 0)
		  {
			  SolverVariable variable = cache.variables[variableIds[current]];
			  if((avoid == null || !avoid[variable.id]) && (variable != orExcluded)
					  && (variable.mType == SolverVariable.Type.SLACK || variable.mType == SolverVariable.Type.ERROR))
			  {
				  if(values[current] < pivotValue)
				  {
					  pivotValue = values[current];
					  pivot = variable;
				  }
			  }
		  }
		  current = nextIndices[current];
		  counter++;
	  }
	  return pivot;
  }
  
  /**
   * index counts positions along the list, not array slots; null past the end, found in linear
   * time.
   */
  final SolverVariable getVariableAt(int index)
  {
	  int current = head;
	  int counter = 0;
	  while(current != -1 && counter < size)
	  {
		  if(counter == index)
		  {
			  return cache.variables[variableIds[current]];
		  }
		  current = nextIndices[current];
		  counter++;
	  }
	  return null;
  }
  
  /**
   * Same walk as getVariableAt; 0 past the end.
   */
  final float getValueAt(int index)
  {
	  int current = head;
	  int counter = 0;
	  while(current != -1 && counter < size)
	  {
		  if(counter == index)
		  {
			  return values[current];
		  }
		  current = nextIndices[current];
		  counter++;
	  }
	  return 0f;
  }
  
  /**
   * Linear search by id; an absent variable reads as 0, the same as a zero coefficient.
   */
  public final float getValueFor(SolverVariable variable)
  {
	  int current = head;
	  int counter = 0;
	  while(current != -1 && counter < size)
	  {
		  if(variableIds[current] == variable.id) return values[current];
		  current = nextIndices[current];
		  counter++;
	  }
	  return 0f;
  }
  
  /**
   * Allocates no arrays and sets no owner or cache.
   */
  public ArrayRow() {}
  
}
