package callback;

/** Told the item a wheel has stopped on. */
public interface SelectionCallback {
    /**
     * Implementations get the item as Object and cast it themselves.
     */
    void onSelected(Object item);
}
