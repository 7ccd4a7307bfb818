// Stand-in for the ads SDK's type of a loaded interstitial, as the load callback receives it.
package interstitial;

public interface LoadedInterstitial {
}
