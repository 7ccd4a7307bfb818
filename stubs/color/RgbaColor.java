// Stand-in for the engine's colour: red, green, blue and alpha from 0 to 1.
package color;

public final class RgbaColor {
    // The scene background.
    public static final RgbaColor DEFAULT = new RgbaColor(0, 0, 0, 1);
    // An untinted sprite.
    public static final RgbaColor DEFAULT_COLOR = new RgbaColor(1, 1, 1, 1);
    public static final RgbaColor CLEAR_COLOR = new RgbaColor(0, 0, 0, 0);

    public float red;
    public float green;
    public float blue;
    public float alpha;

    public RgbaColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void set(RgbaColor color) {
        red = color.red;
        green = color.green;
        blue = color.blue;
        alpha = color.alpha;
    }
}
