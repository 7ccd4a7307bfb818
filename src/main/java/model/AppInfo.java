package model;

/** An app of the more-apps list. */
public final class AppInfo {
    public String name;
    public String description;
    /**
     * The package name that identifies the listed app.
     */
    public String packageName;
}
