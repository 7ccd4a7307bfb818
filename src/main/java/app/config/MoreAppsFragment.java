/*
 * Shows a list of other apps parsed from the AppConfig.promoList string. onViewCreated splits the
 * string into AppInfo entries and hands them to a PromoAdapter. Entries with fewer than three
 * fields, or with this app's own package, are skipped. On API 24 and up the entries matching
 * AppSettings' pinnedApps are moved to the front before the adapter is set on appListView.
 */
package app.config;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.emoji2.text.AppSettings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanedor.jesus.application.QUANEDORApplication;
import com.quanedor.wintersnow.R;

import model.AppInfo;
import app.push.AppConfig;
import app.wallpaper.ui.NameMatchPredicate;
import app.wallpaper.ui.PromoAdapter;
import app.wallpaper.ui.StreamHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/**
 * Builds the promo list from AppConfig.promoList and moves shared-list entries to the front.
 */
public class MoreAppsFragment extends BaseFragment {

    /**
     * A raw list of AppInfo objects that becomes the adapter's items. The reordering below
     * therefore changes what the adapter shows.
     */
    public ArrayList apps;

    public ListView appListView;

    public MoreAppsFragment() {
        super();
        // The list is filled in onViewCreated without clearing it, so running that twice on one
        // instance adds the entries again.
        apps = new ArrayList();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_more_apps,container,false);

        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList appList = apps;
        appListView = rootView.findViewById(R.id.listView1);
        try
        {
            // Entries are separated by "<>", their fields by "-"
            for (String entry : AppConfig.promoList.split("<>"))
            {
                // Example: "Snow Game-Fun-com.example.snow" gives name, description and package. A
                // dash inside the description shifts the later fields, so the third field is then
                // taken as the package, and fields after the third are ignored.
                String[] parts = entry.split("-");
                if (parts.length >= 3)
                {
                    final String name = parts[0].trim();
                    final String description = parts[1].trim();
                    final String packageName = parts[2].trim();
                    if (!packageName.equals("com.quanedor.wintersnow")) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.description = description;
                        appInfo.name = name;
                        appInfo.packageName = packageName;
                        appList.add(appInfo);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // A parse failure, such as a null promoList, is printed and the entries added so far
            // are kept. The adapter is still set up below.
            ex.printStackTrace();
        }
        final Context context = this.context;
        final PromoAdapter appsAdapter = new PromoAdapter();
        appsAdapter.inflater = LayoutInflater.from(context);
        appsAdapter.analytics = FirebaseAnalytics.getInstance(QUANEDORApplication.instance);
        appsAdapter.context = context;
        appsAdapter.items = appList;
        final int sdkInt = Build.VERSION.SDK_INT;
        // Stream and Optional need API 24, so on older devices the list keeps the promoList order.
        if (sdkInt >= 24)
        {
            // Moves the apps found in the shared list to the front, keeping that list's order
            final Iterator iterator = AppSettings.getInstance().pinnedApps.iterator();
            int position = 0;
            while (iterator.hasNext())
            {
                final AppInfo pinnedApp = (AppInfo)iterator.next();
                final List items = appsAdapter.items;
                final Optional<AppInfo> match = items.stream().filter(new NameMatchPredicate(pinnedApp, 0)).findAny();
                if (match.isPresent())
                {
                    StreamHelpers.removeMatching(items, new NameMatchPredicate(pinnedApp, 1));
                    // Example: items [A, B, C] with pinned [C, X, A]. C goes to index 0; X is
                    // absent and does not advance position; then A goes to index 1, giving [C, A,
                    // B].
                    items.add(position, match.get());
                    ++position;
                }

            }
        }
        appListView.setAdapter(appsAdapter);

    }

    /**
     * Delegates to the no-argument constructor so apps is created.
     */
    public MoreAppsFragment(Context context) { this(); }
}
