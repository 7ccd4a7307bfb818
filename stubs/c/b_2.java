// Stand-in for the colour picker's on-colour-changed listener (the picker screen keeps the default, which does nothing).
package c;

public interface b_2 {
    default void onColorChanged(int color) {
    }
}
