// Stand-in for the ads SDK's load error: the reason an ad did not load.
package adbase;

public class AdLoadFailure {
    public final String message;

    public AdLoadFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
