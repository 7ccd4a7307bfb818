// Stand-in for the ads SDK's full-screen content callback: show, impression, dismissal and show failure.
package adevents;

public abstract class ContentEventCallback {
    public abstract void onShowFailed();

    public abstract void onImpression();

    public abstract void onShown();

    public abstract void onDismissed();
}
