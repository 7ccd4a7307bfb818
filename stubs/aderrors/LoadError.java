// Stand-in for the ads SDK's rewarded-ad load error.
package aderrors;

import adbase.AdLoadFailure;

public class LoadError extends AdLoadFailure {
    public LoadError(String message) {
        super(message);
    }
}
