package util;

/** String joining for links and paths. */
public final class PathUtils {
    public static String concat(String first, String second) {
        // Plain concatenation with no separator added; a null operand becomes the text "null".
        return first + second;
    }
}
