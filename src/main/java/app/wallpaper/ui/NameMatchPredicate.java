/*
 * Matches AppInfo entries whose package name equals the target's, ignoring case, and both modes
 * run the same comparison. StreamHelpers.removeMatching uses it to drop such entries from a list.
 */
package app.wallpaper.ui;

import model.AppInfo;

import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {
    public final int mode;
    public final AppInfo target;

    public NameMatchPredicate(AppInfo target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean test(Object rawCandidate) {
        AppInfo candidate = (AppInfo) rawCandidate;
        switch (mode){
            case 0:
                return candidate.packageName.equalsIgnoreCase(target.packageName);
            default:
                return candidate.packageName.equalsIgnoreCase(target.packageName);
        }
    }
}
