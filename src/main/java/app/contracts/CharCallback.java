/*
 * Marker subtype of FunctionType that declares no methods of its own.
 */
package app.contracts;

import functions.FunctionType;

public interface CharCallback extends FunctionType
{
}
