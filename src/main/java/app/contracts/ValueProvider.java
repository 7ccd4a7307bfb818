/*
 * Function type that supplies an object on request and takes no arguments.
 */
package app.contracts;

import functions.FunctionType;

public interface ValueProvider extends FunctionType
{
    Object provide();
}
