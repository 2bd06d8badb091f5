/*
 * Shows one tutorial image whose source string arrives through the fragment arguments set by
 * newInstance. onCreate reads that string, and onViewCreated calls loadImage. loadImage first
 * tries to decode a bundled asset named by ImageFinder, shrinking it by powers of two to fit the
 * image view's width. If that returns null, loadImage hands the job to Glide. Glide loads either a
 * matching resource id or the trimmed source string, with center crop and a white placeholder.
 */
package com.zenvevia.amp.lib.tutorial

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.databinding.FragmentImageBinding
import com.zenvevia.amp.lib.image.ImageFinder
import com.zenvevia.amp.lib.util.android.viewbinding.viewBindingWithBinder
import com.bumptech.glide.Glide

internal class ImageFragment : Fragment() {
    /**
     * Stays null when the fragment was created without arguments; both loaders still pass it to
     * ImageFinder.
     */
    private var url: String? = null
    private val binding by viewBindingWithBinder(FragmentImageBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            url = bundle.getString(URL_EXTRA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_image, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is usually not laid out yet at this point, so ivImage.width is often 0. In that
        // case the subsampling loop is skipped and the asset decodes at full size.
        loadImage()
    }

    /**
     * Opens the asset twice, because the bounds-only decode uses up its own stream. The real
     * decode then reads from the first stream.
     */
    private fun loadBitmapFromCache(): Bitmap? {
        val imageName = ImageFinder.getImageName(url)
        val md5FileName = ImageFinder.getMd5FileName(url, imageName)

        return try {
            LibraryApplication.context.assets.open(md5FileName)
                .use { inputStream ->
                    //subsampling for better resize
                    val options = BitmapFactory.Options()
                    var scaleDownBy = 1
                    // Fills outWidth and outHeight without allocating pixels.
                    options.inJustDecodeBounds = true
                    LibraryApplication.context.assets.open(md5FileName).use { boundsStream ->
                        BitmapFactory.decodeStream(boundsStream, null, options)
                    }
                    // Doubles the factor while half the scaled width still reaches the view width.
                    // Example: a 2000px image and a 400px view give 1000≥400 → 2, 500≥400 → 4,
                    // 250<400 → stop. Sampling by 4 then yields 500px, still at least the view
                    // width.
                    while (binding.ivImage.width != 0 && options.outWidth / scaleDownBy / 2 >= binding.ivImage.width) scaleDownBy *= 2
                    //if the image is several times bigger, e. g. 5 times, the size that will be after scale (two times in this case)
                    //and the required size is 2 times be more than view, then we need to calculate half of the required
                    //resize
                    val optionsBitmapFactory = BitmapFactory.Options()
                    // Turns off density scaling, so only inSampleSize changes the decoded size.
                    optionsBitmapFactory.inScaled = false
                    // scaleDownBy is always a power of two, which is the only kind of factor the
                    // decoder applies exactly.
                    optionsBitmapFactory.inSampleSize = scaleDownBy
                    //convert stream to bitmap
                    BitmapFactory.decodeStream(inputStream, null, optionsBitmapFactory)
                }
        } catch (e: Exception) {
            // Any failure, including a missing asset, becomes null, and loadImage then falls back
            // to loadBitmap.
            null
        }
    }

    private fun loadBitmap(imageView: ImageView) {
        val imageName = ImageFinder.getImageName(url)
        // Trims spaces and control characters (every char ≤ ' '). The asset lookup above uses the
        // untrimmed values, so padded input can match here but not there.
        val imageNameToFound = imageName.trim { it <= ' ' }
        val urlToFound = url?.trim { it <= ' ' }
        val resourceId = ImageFinder.getResourceId(ImageFinder.getMd5FileName(urlToFound, imageNameToFound), imageNameToFound)

        // The cast throws ClassCastException unless LibraryApplication.context is a
        // LibraryApplication.
        val utilRequestPropertyClass = (LibraryApplication.context as LibraryApplication).utilRequestPropertyClass
        // The two branches differ only in the non-resource source: the plain trimmed url, or
        // whatever setRequestProperty returns for it. A nonzero resourceId wins in both.
        if (!utilRequestPropertyClass.callSubClass()) {
            // Uses Glide with the application context, so the request is not tied to this
            // fragment's lifecycle.
            Glide.with(LibraryApplication.context)
                .load(if (resourceId != 0) resourceId else urlToFound)
                .centerCrop()
                .placeholder(android.R.color.white)
                .into(imageView)
        } else {
            Glide.with(LibraryApplication.context)
                .load(if (resourceId != 0) resourceId else utilRequestPropertyClass.setRequestProperty(urlToFound))
                .centerCrop()
                .placeholder(android.R.color.white)
                .into(imageView)
        }
    }

    private fun loadImage() {
        val bitmap = loadBitmapFromCache()

        if (bitmap != null) {
            binding.ivImage.setImageBitmap(bitmap)
        } else {
            loadBitmap(binding.ivImage)
        }
    }

    companion object {
        private const val URL_EXTRA = "URL_EXTRA"

        /**
         * Stores the string under URL_EXTRA; the fragment keeps its arguments when it is
         * recreated, so onCreate can read it again.
         */
        @JvmStatic fun newInstance(url: String): ImageFragment =
            ImageFragment().apply {
                val bundle = Bundle()
                bundle.putString(URL_EXTRA, url)

                arguments = bundle
            }
    }
}
