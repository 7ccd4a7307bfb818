/*
 * Function type whose single method merges two objects into one result.
 */
package app.contracts;

import functions.FunctionType;

public interface ValueCombiner extends FunctionType
{
    Object combine(Object first, Object second);
}
