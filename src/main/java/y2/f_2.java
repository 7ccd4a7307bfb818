/*
 * Builds an i_2 from the a and t fields of params.
 */
package y2;

public abstract class f_2 {

    public static final i_2 a(p_2 params) {
        sc.k_2.h(params, "<this>");
        return new i_2(params.a, params.t);
    }
}
