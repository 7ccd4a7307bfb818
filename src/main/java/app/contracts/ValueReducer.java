/*
 * Function type that folds an element into a state, given an execution context.
 */
package app.contracts;

import execution.ExecutionContext;
import functions.FunctionType;

public interface ValueReducer extends FunctionType
{
    Object transform(ExecutionContext context, Object state, Object element);
}
