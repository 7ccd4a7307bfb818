package callbacks;

/** Told when a step (the ads initialisation) has completed. */
public interface CompletionCallback {
    /**
     * RewardedAdInitCallback starts the rewarded ad load here.
     */
    void onComplete();
}
