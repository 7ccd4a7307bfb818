// Stand-in for the engine's particle colour modifier: red from the constructor, green and blue from the fields.
package modifiers;

import color.RgbaColor;
import curves.EaseFunction;
import particles.Particle;

public final class ColorModifier extends SpinModifier {
    public float fromGreen;
    public float greenRange;
    public float fromBlue;
    public float blueRange;

    public ColorModifier(float fromTime, float toTime, float fromRed, float toRed, EaseFunction ease) {
        super(fromTime, toTime, fromRed, toRed, ease);
    }

    @Override
    protected void apply(Particle particle, float share) {
        RgbaColor color = particle.sprite.color;
        color.red = fromValue + valueRange * share;
        color.green = fromGreen + greenRange * share;
        color.blue = fromBlue + blueRange * share;
        particle.sprite.applyColor();
    }
}
