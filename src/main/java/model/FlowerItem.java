package model;

/** An image a wheel offers: its drawable id (also the value saved for the choice) and title. */
public final class FlowerItem {
    /**
     * Passed to setImageResource, so it must be a drawable resource id.
     */
    public int id;
    public String title;
}
