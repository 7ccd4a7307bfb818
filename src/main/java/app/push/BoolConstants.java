/*
 * Shared boxed Boolean constants for true and false.
 */
package app.push;

public abstract class BoolConstants {
   public static final Boolean TRUE_VALUE;
   public static final Boolean FALSE_VALUE;

   static {
      TRUE_VALUE = Boolean.TRUE;
      FALSE_VALUE = Boolean.FALSE;
   }
}
