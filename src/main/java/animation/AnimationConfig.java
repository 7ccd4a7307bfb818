package animation;

/**
 * The drawable of each of the four falling particle layers, saved as PARTICLE_MODE in the form
 * of toString ("slot1,slot2,slot3,slot4,extra").
 */
public final class AnimationConfig {
    public int slot1Drawable;
    public int slot2Drawable;
    public int slot3Drawable;
    public int slot4Drawable;
    /** The fifth constructor value; nothing reads it, it is only saved and read back. */
    public final int extra;

    public AnimationConfig(int slot1, int slot2, int slot3, int slot4, int extra) {
        this.slot1Drawable = slot1;
        this.slot2Drawable = slot2;
        this.slot3Drawable = slot3;
        this.slot4Drawable = slot4;
        this.extra = extra;
    }

    /** Reads back a string made by toString. */
    public static AnimationConfig parse(String saved) {
        // Needs at least five comma-separated integers. Fewer throw
        // ArrayIndexOutOfBoundsException, a non-number throws NumberFormatException, and parts
        // past the fifth are ignored.
        String[] parts = saved.split(",");
        return new AnimationConfig(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()), Integer.parseInt(parts[4].trim()));
    }

    @Override
    public String toString() {
        // For example 3,5,7,9,0; parse reads this back, spaces around values included.
        return slot1Drawable + "," + slot2Drawable + "," + slot3Drawable + "," + slot4Drawable + "," + extra;
    }
}
