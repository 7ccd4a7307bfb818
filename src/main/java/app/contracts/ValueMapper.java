/*
 * Function type that maps one object to another through its apply method.
 */
package app.contracts;

import functions.FunctionType;

public interface ValueMapper extends FunctionType
{
    Object apply(Object value);
}
