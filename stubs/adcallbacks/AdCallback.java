// Stand-in for the ads SDK's base type of ad load callbacks.
package adcallbacks;

public abstract class AdCallback {
}
