// Stand-in for the engine's font factory: the asset folder fonts are read from.
package font;

public final class FontFactory {
    public static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }
}
