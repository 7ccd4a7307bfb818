/*
 * Builds the main settings menu: the layout is inflated, nine buttons share one click handler, and
 * a resource loader starts in the background when the view is created while
 * AppConfig.wallpaperList is empty. A click either swaps a settings screen into R.id.flContent
 * with slide animations and a back-stack entry, starts an activity (the image chooser or the
 * system live wallpaper picker), or opens a share dialog. Three branches also call host to show an
 * interstitial, so host must be set before those buttons are pressed.
 */
package app.config

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.quanedor.jesus.Activity.Imagerchooser
import com.quanedor.jesus.WallpaperService
import com.quanedor.wintersnow.R

import app.ads.TaggedHolder
import app.callback.LoadCallback
import app.push.AppConfig
import app.task.ResourceLoadTask

class MenuFragment() : BaseFragment(), View.OnClickListener, LoadCallback {
    /**
     * Assigned in onCreateView and read in onViewCreated, so reading it before the view is
     * inflated throws UninitializedPropertyAccessException.
     */
    lateinit var rootView2 : View
    /**
     * Set from outside this class; the image chooser, effect and sensor branches dereference it
     * with !!, so a null here throws a NullPointerException on those clicks.
     */
    @JvmField
    var host: TaggedHolder? = null

    /** The argument is ignored, as in the other settings screens. */
    constructor(i: Int) : this()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the attached context in the inherited context property, which the click handler
        // passes to each settings screen it builds.
        this.context = context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView2 = inflater.inflate(R.layout.fragment_master, container, false)
        return rootView2
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // A transaction is begun on every click, but only the branches that swap fragments commit
        // it.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop-enter and pop-exit, so pressing back plays
        // slide_out_right and slide_in_right.
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left,
                R.anim.slide_out_right, R.anim.slide_in_right)
        when (v.id) {
            R.id.btAuto -> {
                // Replacing the content fragment and pushing an entry named after its class lets
                // back return to this menu; commitAllowingStateLoss still commits after state is
                // saved, but then the change can be lost on restore.
                transaction.replace(R.id.flContent,
                        AutoChangeBgFragment(context),
                        null)
                transaction.addToBackStack(AutoChangeBgFragment::class.java.name)
                transaction.commitAllowingStateLoss()
            }
            R.id.bt_choose_lwp -> {
                val activity = getContext();
                val i = Intent(activity, Imagerchooser::class.java);

                i.putExtra("from", 0);
                startActivity(i);
                // The interstitial is requested after the chooser activity has been started.
                host!!.showInterstitial()
            }
            R.id.btApply -> {
                // Opens the system live wallpaper preview with this app's WallpaperService
                // preselected as the component.
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(context, WallpaperService::class.java))
                // An exception from startActivity, such as no activity handling the action, is
                // caught and printed instead of crashing the menu.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.btLockscreen -> {
                // Share the store link through the Facebook share dialog
                val shareDialog = ShareDialog(this);
                val shareContent = ShareLinkContent.Builder()
                        .setContentUrl(Uri
                                .parse("https://play.google.com/store/apps/details?id=com.quanedor.wintersnow"))
                        .setQuote(""+getString(R.string.app_name)+"\n" +
                                "https://play.google.com/store/apps/details?id=com.quanedor.wintersnow")
                        .build();
                // When the dialog cannot show link content, the click does nothing and the dialog
                // built above is dropped.
                if(!ShareDialog.canShow(shareContent.javaClass)){
                    return;
                }

                shareDialog.show(shareContent);
            }
            R.id.btTouch -> {
                transaction.replace(R.id.flContent,
                        TouchConfigFragment(context),
                        null)
                transaction.addToBackStack(TouchConfigFragment::class.java.name)
                transaction.commitAllowingStateLoss()
            }

            R.id.btEffect -> {
                transaction.replace(R.id.flContent,
                        EffectConfigFragment(context),
                        null)
                transaction.addToBackStack(EffectConfigFragment::class.java.name)
                transaction.commitAllowingStateLoss()
                // This branch commits first and then requests the interstitial; the sensor branch
                // below does the same.
                host!!.showInterstitial()

            }

            R.id.btParticle -> {
                transaction.replace(R.id.flContent,
                        ParticleConfigFragment(context),
                        null)
                transaction.addToBackStack(ParticleConfigFragment::class.java.name)
                transaction.commitAllowingStateLoss()
            }

            R.id.btSensor -> {
                transaction.replace(R.id.flContent,
                        SensorConfigFragment(context),
                        null)
                transaction.addToBackStack(SensorConfigFragment::class.java.name)

                transaction.commitAllowingStateLoss()
                host!!.showInterstitial()

            }

            R.id.btMore -> {
                transaction.replace(R.id.flContent,
                        MoreAppsFragment(context),
                        null)
                transaction.addToBackStack(MoreAppsFragment::class.java.name)
                transaction.commitAllowingStateLoss()
            }
        }
    }



    /**
     * Empty hook: the loader's start needs no UI change here.
     */
    override fun onLoadStarted() {
    }

    /**
     * Empty hook: the loader's result is ignored by this screen.
     */
    override fun onResultChanged(aBoolean: Boolean?) {
    }



    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached through rootView2, the view that onCreateView returned and the
        // same view passed in here, so every button routes to onClick above.
        rootView2.findViewById<Button>(R.id.btApply).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.btParticle).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.btEffect).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.btSensor).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.btAuto).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.btMore).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.bt_choose_lwp).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.btTouch).setOnClickListener(this)
        rootView2.findViewById<Button>(R.id.btLockscreen).setOnClickListener(this)

        // Choose resource
        if (AppConfig.wallpaperList.size == 0) {
            // The loader starts only while AppConfig.wallpaperList is empty, so returning to this
            // screen with a filled list skips a reload; this fragment is passed as the
            // LoadCallback, whose two hooks do nothing here.
            ResourceLoadTask(context,this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

    }
}
