/*
 * Shows a horizontal strip of filter-preview thumbnails and passes the tapped filter on to a
 * listener. newInstance stores the source bitmap in the companion and reuses one fragment
 * instance. onCreateView then builds the list, adapter and RecyclerView, and starts a background
 * thread running loadThumbnails. That method shrinks the bitmap, or loads a bundled asset when
 * none was given, and registers an unfiltered entry plus sixteen preset ThumbnailItems with
 * ThumbnailManager. It then hands the processed result back to the UI thread. The thumbnails list
 * is shared state that the adapter reads and the loader clears and refills, so onCreateView must
 * create it before the thread starts.
 */
package app.brush

import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.font.ui.ThumbnailAdapter
import base.BaseFragment
import curves.ToneCurveApplier
import filters.ThumbnailItem
import geometry.CurvePoint
import pice.dit.pro.R
import thumbs.ThumbnailEntry
import thumbs.ThumbnailManager

/**
 * Acts as the adapter's selection callback, since onCreateView passes this to the adapter, and
 * relays each pick to whatever listener was set from outside.
 */
class FilterListFragment : BaseFragment(), ip4tools.ThumbnailSelectionListener {
    companion object {
        /**
         * The single fragment returned by newInstance; it is kept across calls and no code here
         * sets it back to null.
         */
        @JvmStatic
        var instance: FilterListFragment? = null
        /**
         * The bitmap to preview, set by newInstance and read once per onCreateView. It stays null
         * when newInstance was given null, which makes the loader fall back to the bundled asset.
         */
        @JvmStatic
        var sourceBitmap: Bitmap? = null
        /**
         * Records the bitmap first, so even when an existing instance is returned, its next
         * onCreateView picks up the new image; the fragment object itself is only built on the
         * first call.
         */
        @JvmStatic
        fun newInstance(bitmap: Bitmap?): FilterListFragment? {
            sourceBitmap = bitmap
            if (instance == null) {
                instance = FilterListFragment()
            }
            return instance
        }

        // Builds the preset filters and their thumbnails; runs off the UI thread.
        @JvmStatic fun loadThumbnails(bitmap: Bitmap?, fragment: FilterListFragment) {
            var image: Bitmap? = null
            if (bitmap != null) {
                // Scales to exactly 100 by 100 pixels with filtering off, so the aspect ratio is
                // not kept: a 400 by 200 source maps 4 source columns and 2 source rows onto each
                // thumbnail pixel.
                image = Bitmap.createScaledBitmap(bitmap,100,100,false)
            }

            // Only reached when no bitmap was passed, so the two checks act as an if/else; the
            // asset is requested at the same 100 by 100 size.
            if (bitmap == null) {
                image = ImageStorage.AssetBitmapLoader.load(fragment.requireActivity(),"logo.jpg", 100,100)
            }

            // If neither path produced an image, the method returns without touching
            // ThumbnailManager or the list, and the strip stays empty.
            if (image != null) {
                ThumbnailManager.clear()
                val items: MutableList<ThumbnailEntry> = fragment.thumbnails
                // Empties the list the adapter displays before anything is added, so a second run
                // starts from an empty list rather than appending to the first run's entries.
                items.clear()
                // This first entry gets a bitmap and a name but no item, unlike every preset entry
                // added in the loop below.
                val normal = ThumbnailEntry()
                normal.bitmap = image
                normal.name = "Normal"
                ThumbnailManager.add(normal)
                // Stops here if the fragment is detached before this background work reaches here.
                val context = fragment.activity ?: return

                // Every curve array below is sized to its exact point count, so no slot of
                // arrayOfNulls stays null. Each array begins at (0,0), ends at (255,255) and lists
                // x values in rising order.
                val struckRgb = arrayOfNulls<CurvePoint>(5)
                struckRgb[0] = CurvePoint(0.0f, 0.0f)
                struckRgb[1] = CurvePoint(80.0f, 43.0f)
                struckRgb[2] = CurvePoint(149.0f, 102.0f)
                struckRgb[3] = CurvePoint(201.0f, 173.0f)
                struckRgb[4] = CurvePoint(255.0f, 255.0f)

                val struckRed = arrayOfNulls<CurvePoint>(5)
                struckRed[0] = CurvePoint(0.0f, 0.0f)
                struckRed[1] = CurvePoint(125.0f, 147.0f)
                struckRed[2] = CurvePoint(177.0f, 199.0f)
                struckRed[3] = CurvePoint(213.0f, 228.0f)
                struckRed[4] = CurvePoint(255.0f, 255.0f)

                val struckGreen = arrayOfNulls<CurvePoint>(6)
                struckGreen[0] = CurvePoint(0.0f, 0.0f)
                struckGreen[1] = CurvePoint(57.0f, 76.0f)
                struckGreen[2] = CurvePoint(103.0f, 130.0f)
                struckGreen[3] = CurvePoint(167.0f, 192.0f)
                struckGreen[4] = CurvePoint(211.0f, 229.0f)
                struckGreen[5] = CurvePoint(255.0f, 255.0f)

                val struckBlue = arrayOfNulls<CurvePoint>(7)
                struckBlue[0] = CurvePoint(0.0f, 0.0f)
                struckBlue[1] = CurvePoint(38.0f, 62.0f)
                struckBlue[2] = CurvePoint(75.0f, 112.0f)
                struckBlue[3] = CurvePoint(116.0f, 158.0f)
                struckBlue[4] = CurvePoint(171.0f, 204.0f)
                struckBlue[5] = CurvePoint(212.0f, 233.0f)
                struckBlue[6] = CurvePoint(255.0f, 255.0f)
                val struck = ThumbnailItem()
                struck.name = context.getString(R.string.struck)
                // Arguments go in the order the variable names use: rgb, red, green, blue, then
                // the item that receives them. This preset and whisper are the only two given an
                // array in all four slots.
                ToneCurveApplier.setCurves(struckRgb,struckRed,struckGreen,struckBlue,struck)

                // Presets are collected here and turned into thumbnail entries only after all are
                // built, so this list's order is the order they are registered with
                // ThumbnailManager after Normal.
                val filters = mutableListOf<ThumbnailItem>()
                filters.add(struck)

                val clarendonRed = arrayOfNulls<CurvePoint>(4)
                clarendonRed[0] = CurvePoint(0.0f, 0.0f)
                clarendonRed[1] = CurvePoint(56.0f, 68.0f)
                clarendonRed[2] = CurvePoint(196.0f, 206.0f)
                clarendonRed[3] = CurvePoint(255.0f, 255.0f)

                val clarendonGreen = arrayOfNulls<CurvePoint>(4)
                clarendonGreen[0] = CurvePoint(0.0f, 0.0f)
                clarendonGreen[1] = CurvePoint(46.0f, 77.0f)
                clarendonGreen[2] = CurvePoint(160.0f, 200.0f)
                clarendonGreen[3] = CurvePoint(255.0f, 255.0f)

                val clarendonBlue = arrayOfNulls<CurvePoint>(4)
                clarendonBlue[0] = CurvePoint(0.0f, 0.0f)
                clarendonBlue[1] = CurvePoint(33.0f, 86.0f)
                clarendonBlue[2] = CurvePoint(126.0f, 220.0f)
                clarendonBlue[3] = CurvePoint(255.0f, 255.0f)
                // Effects are added before the curves are set; a null in a setCurves slot means no
                // array is passed for that position.
                val clarendon = ThumbnailItem(context.getString(R.string.clarendon))
                clarendon.addEffect(ImageEffects.ExposureEffect(1.5f))
                clarendon.addEffect(ImageEffects.HueEffect(-10))
                ToneCurveApplier.setCurves(null,clarendonRed,clarendonGreen,clarendonBlue,clarendon)
                filters.add(clarendon)

                val oldMan = ThumbnailItem(context.getString(R.string.oldman))
                oldMan.addEffect(ImageEffects.HueEffect(30))
                oldMan.addEffect(ImageEffects.SaturationEffect(0.8f))
                oldMan.addEffect(ImageEffects.ExposureEffect(1.3f))
                // BlurEffect and the getString name lookups both use the context taken after the
                // detach check, so no preset is built if the activity was already gone at that
                // check.
                oldMan.addEffect(ImageEffects.BlurEffect(context,100))
                oldMan.addEffect(ImageEffects.VignetteEffect(100,0.2f,0.2f,0.1f))
                filters.add(oldMan)

                val mars = ThumbnailItem(context.getString(R.string.mars))
                mars.addEffect(ImageEffects.ExposureEffect(1.5f))
                mars.addEffect(ImageEffects.HueEffect(10))
                filters.add(mars)

                val riseBlue = arrayOfNulls<CurvePoint>(4)
                riseBlue[0] = CurvePoint(0.0f, 0.0f)
                riseBlue[1] = CurvePoint(39.0f, 70.0f)
                riseBlue[2] = CurvePoint(150.0f, 200.0f)
                riseBlue[3] = CurvePoint(255.0f, 255.0f)

                val riseRed = arrayOfNulls<CurvePoint>(4)
                riseRed[0] = CurvePoint(0.0f, 0.0f)
                riseRed[1] = CurvePoint(45.0f, 64.0f)
                riseRed[2] = CurvePoint(170.0f, 190.0f)
                riseRed[3] = CurvePoint(255.0f, 255.0f)

                val rise = ThumbnailItem(context.getString(R.string.rise))
                rise.addEffect(ImageEffects.ExposureEffect(1.9f))
                rise.addEffect(ImageEffects.HueEffect(60))
                rise.addEffect(ImageEffects.BlurEffect(context,200))
                // Arrays are passed only in the red and blue slots. The april preset below reuses
                // the same point values but differs in exposure, hue and blur strength.
                ToneCurveApplier.setCurves(null,riseRed,null,riseBlue,rise)
                filters.add(rise)

                val aprilBlue = arrayOfNulls<CurvePoint>(4)
                aprilBlue[0] = CurvePoint(0.0f, 0.0f)
                aprilBlue[1] = CurvePoint(39.0f, 70.0f)
                aprilBlue[2] = CurvePoint(150.0f, 200.0f)
                aprilBlue[3] = CurvePoint(255.0f, 255.0f)

                val aprilRed = arrayOfNulls<CurvePoint>(4)
                aprilRed[0] = CurvePoint(0.0f, 0.0f)
                aprilRed[1] = CurvePoint(45.0f, 64.0f)
                aprilRed[2] = CurvePoint(170.0f, 190.0f)
                aprilRed[3] = CurvePoint(255.0f, 255.0f)

                val april = ThumbnailItem(context.getString(R.string.april))
                april.addEffect(ImageEffects.ExposureEffect(1.5f))
                april.addEffect(ImageEffects.HueEffect(5))
                april.addEffect(ImageEffects.BlurEffect(context,150))
                ToneCurveApplier.setCurves(null,aprilRed,null,aprilBlue,april)
                filters.add(april)

                val amazonBlue = arrayOfNulls<CurvePoint>(6)
                amazonBlue[0] = CurvePoint(0.0f, 0.0f)
                amazonBlue[1] = CurvePoint(11.0f, 40.0f)
                amazonBlue[2] = CurvePoint(36.0f, 99.0f)
                amazonBlue[3] = CurvePoint(86.0f, 151.0f)
                amazonBlue[4] = CurvePoint(167.0f, 209.0f)
                amazonBlue[5] = CurvePoint(255.0f, 255.0f)

                val amazon = ThumbnailItem(context.getString(R.string.amazon))
                amazon.addEffect(ImageEffects.ExposureEffect(1.2f))
                // Only the blue slot gets an array; the other three are null.
                ToneCurveApplier.setCurves(null,null,null,amazonBlue,amazon)
                filters.add(amazon)

                val starlitRgb = arrayOfNulls<CurvePoint>(8)
                starlitRgb[0] = CurvePoint(0.0f, 0.0f)
                starlitRgb[1] = CurvePoint(34.0f, 6.0f)
                starlitRgb[2] = CurvePoint(69.0f, 23.0f)
                starlitRgb[3] = CurvePoint(100.0f, 58.0f)
                starlitRgb[4] = CurvePoint(150.0f, 154.0f)
                starlitRgb[5] = CurvePoint(176.0f, 196.0f)
                starlitRgb[6] = CurvePoint(207.0f, 233.0f)
                starlitRgb[7] = CurvePoint(255.0f, 255.0f)

                val starlit = ThumbnailItem()
                starlit.name = context.getString(R.string.starlit)
                ToneCurveApplier.setCurves(starlitRgb,null,null,null,starlit)
                filters.add(starlit)

                val whisperRgb = arrayOfNulls<CurvePoint>(3)
                whisperRgb[0] = CurvePoint(0.0f, 0.0f)
                whisperRgb[1] = CurvePoint(174.0f, 109.0f)
                whisperRgb[2] = CurvePoint(255.0f, 255.0f)

                val whisperRed = arrayOfNulls<CurvePoint>(4)
                whisperRed[0] = CurvePoint(0.0f, 0.0f)
                whisperRed[1] = CurvePoint(70.0f, 114.0f)
                whisperRed[2] = CurvePoint(157.0f, 145.0f)
                whisperRed[3] = CurvePoint(255.0f, 255.0f)


                val whisperGreen = arrayOfNulls<CurvePoint>(3)
                whisperGreen[0] = CurvePoint(0.0f, 0.0f)
                whisperGreen[1] = CurvePoint(109.0f, 138.0f)
                whisperGreen[2] = CurvePoint(255.0f, 255.0f)


                val whisperBlue = arrayOfNulls<CurvePoint>(3)
                whisperBlue[0] = CurvePoint(0.0f, 0.0f)
                whisperBlue[1] = CurvePoint(113.0f, 152.0f)
                whisperBlue[2] = CurvePoint(255.0f, 255.0f)
                val whisper = ThumbnailItem()
                whisper.name = context.getString(R.string.whisper)
                whisper.addEffect(ImageEffects.ExposureEffect(1.5f))
                ToneCurveApplier.setCurves(whisperRgb,whisperRed,whisperGreen,whisperBlue,whisper)
                filters.add(whisper)

                val limeBlue = arrayOfNulls<CurvePoint>(3)
                limeBlue[0] = CurvePoint(0.0f, 0.0f)
                limeBlue[1] = CurvePoint(165.0f, 114.0f)
                limeBlue[2] = CurvePoint(255.0f, 255.0f)


                val lime = ThumbnailItem()
                lime.name = context.getString(R.string.lime)
                ToneCurveApplier.setCurves(null,null,null,limeBlue,lime)
                filters.add(lime)


                val haanGreen = arrayOfNulls<CurvePoint>(3)
                haanGreen[0] = CurvePoint(0.0f, 0.0f)
                haanGreen[1] = CurvePoint(113.0f, 142.0f)
                haanGreen[2] = CurvePoint(255.0f, 255.0f)
                val haan = ThumbnailItem(context.getString(R.string.haan))
                haan.addEffect(ImageEffects.ExposureEffect(1.3f))
                haan.addEffect(ImageEffects.HueEffect(60))
                haan.addEffect(ImageEffects.BlurEffect(context,200))
                ToneCurveApplier.setCurves(null,null,haanGreen,null,haan)
                filters.add(haan)


                val blueMessRed = arrayOfNulls<CurvePoint>(8)
                blueMessRed[0] = CurvePoint(0.0f, 0.0f)
                blueMessRed[1] = CurvePoint(86.0f, 34.0f)
                blueMessRed[2] = CurvePoint(117.0f, 41.0f)
                blueMessRed[3] = CurvePoint(146.0f, 80.0f)
                blueMessRed[4] = CurvePoint(170.0f, 151.0f)
                blueMessRed[5] = CurvePoint(200.0f, 214.0f)
                blueMessRed[6] = CurvePoint(225.0f, 242.0f)
                blueMessRed[7] = CurvePoint(255.0f, 255.0f)

                val blueMess = ThumbnailItem()
                blueMess.name = context.getString(R.string.bluemess)
                // Unlike the other curve presets, this one adds its curve as a CurvesEffect in the
                // effect list, before hue and exposure, rather than through ToneCurveApplier.
                blueMess.addEffect(ImageEffects.CurvesEffect(null,blueMessRed,null,null))
                blueMess.addEffect(ImageEffects.HueEffect(30))
                blueMess.addEffect(ImageEffects.ExposureEffect(1.0f))
                filters.add(blueMess)

                val adele = ThumbnailItem(context.getString(R.string.adele))
                // Three presets pass -100 to SaturationEffect and one passes -1.0; the range the
                // effect accepts is decided inside ImageEffects.
                adele.addEffect(ImageEffects.SaturationEffect(-100.0f))
                filters.add(adele)


                val cruz = ThumbnailItem(context.getString(R.string.cruz))
                cruz.addEffect(ImageEffects.SaturationEffect(-100.0f))
                cruz.addEffect(ImageEffects.ExposureEffect(1.3f))
                cruz.addEffect(ImageEffects.HueEffect(20))
                filters.add(cruz)


                val metropolis = ThumbnailItem(context.getString(R.string.metropolis))
                metropolis.addEffect(ImageEffects.SaturationEffect(-1.0f))
                metropolis.addEffect(ImageEffects.ExposureEffect(1.7f))
                metropolis.addEffect(ImageEffects.HueEffect(70))
                filters.add(metropolis)


                val audrey = ThumbnailItem(context.getString(R.string.audrey))
                val audreyRed = arrayOfNulls<CurvePoint>(3)
                audreyRed[0] = CurvePoint(0.0f, 0.0f)
                audreyRed[1] = CurvePoint(124.0f, 138.0f)
                audreyRed[2] = CurvePoint(255.0f, 255.0f)
                audrey.addEffect(ImageEffects.SaturationEffect(-100.0f))
                audrey.addEffect(ImageEffects.ExposureEffect(1.3f))
                audrey.addEffect(ImageEffects.HueEffect(20))
                ToneCurveApplier.setCurves(null,audreyRed,null,null,audrey)
                filters.add(audrey)



                // Each entry reuses the same 100 by 100 image object with a different item
                // attached. With the Normal entry, that makes seventeen entries added: one per
                // preset plus one.
                for (filter in filters) {

                    val entry = ThumbnailEntry()
                    entry.bitmap = image
                    entry.item = filter
                    entry.name = filter.name
                    ThumbnailManager.add(entry)

                }

                // This is the same list object as items above, read again here for the UI-thread
                // post.
                val target = fragment.thumbnails
                // processThumbs runs on this background thread, and its result is ready before
                // anything is posted.
                val processed = ThumbnailManager.processThumbs(fragment.activity)
                // Fills the list shared with the adapter after Normal and the presets have gone
                // through ThumbnailManager, on the UI thread, where the adapter is told to redraw.
                // Nothing is filled if the fragment has been detached by then.
                fragment.activity?.runOnUiThread {
                    target.addAll(processed)
                    fragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Created in onCreateView and shared by reference with the adapter and the background loader.
     * It must be assigned before loadThumbnails reads it, which is why onCreateView starts the
     * thread only after creating it.
     */
    private lateinit var thumbnails: MutableList<ThumbnailEntry>
    /**
     * Refreshed from the UI thread by loadThumbnails once the list has been filled.
     */
    private lateinit var adapter: ThumbnailAdapter
    /**
     * Stays null until setListener is called; selections made before then go nowhere.
     */
    private var listener: ip4tools.ThumbnailSelectionListener? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_filter_list, container, false)

        thumbnails = mutableListOf()
        // Passing this makes the fragment the adapter's selection callback. The adapter receives
        // the same list instance, so the later addAll shows up once notifyDataSetChanged runs.
        adapter = ThumbnailAdapter(thumbnails as ArrayList<ThumbnailEntry>, this, requireActivity())

        recyclerView = rootView.findViewById(R.id.recyclerView)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()

            // Converts 8 dp to pixels using the display density, then truncates: at density 2.75,
            // 8 dp gives 22.0 and so 22 px, and at 1.5 it gives 12 px.
            val spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                this@FilterListFragment.resources.displayMetrics
            ).toInt()
            addItemDecoration(ImageStorage.SpacingItemDecoration(spacing))

            // The label is needed because inside apply the bare name adapter resolves to the
            // RecyclerView's own property, not the fragment's field.
            adapter = this@FilterListFragment.adapter
        }

        // Copies the companion value now, so a later newInstance call cannot change which bitmap
        // this thread renders.
        val bitmap = sourceBitmap
        // The presets and thumbnails are built on a plain background thread. Only the list fill and
        // adapter refresh at the end are posted back to the UI thread.
        Thread { loadThumbnails(bitmap, this) }.start()

        return rootView
    }


    /**
     * Called by the adapter; forwards the pick unchanged, or does nothing when no listener is set.
     */
    override fun onThumbnailSelected(item: ThumbnailItem) {
        listener?.onThumbnailSelected(item)
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    fun setListener(listener: ip4tools.ThumbnailSelectionListener?) {
        this.listener = listener
    }
}
