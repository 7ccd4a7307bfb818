/*
 * Marker interface that extends FunctionType with no methods of its own.
 */
package app.contracts;

import functions.FunctionType;

public interface ValueCallback extends FunctionType
{
}
