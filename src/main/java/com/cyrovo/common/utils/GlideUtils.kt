/*
 * Wraps Glide so the app's image views load pictures with shared defaults: each request shows a
 * placeholder while loading, an error image on failure, and keeps only the fetched source data in
 * the disk cache. The public loaders differ in source type (URL, resource id, Uri, Bitmap), crop
 * or corner shape, and where the result is delivered. Each call builds fresh RequestOptions and
 * ties the request to the ImageView's context. Placeholders are either raw AppConfig resource ids
 * or drawables from the private createPlaceHolder chain, which passes the resource, the
 * place_holder_color colour and a corner radius to CorpDrawableBuilder.
 */
package com.cyrovo.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.cyrovo.common.R
import com.cyrovo.common.config.AppConfig
import com.cyrovo.common.view.placeholder.CorpDrawableBuilder

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GlideUtils {
    companion object {

        /**
         * Gives callers outside this class the same default placeholder the loaders show, built
         * with a radius of 0.
         */
        fun createPlaceHolder(context: Context): Drawable? {
            return createPlaceHolder(context, AppConfig.placeholder)
        }

        private fun createPlaceHolder(context: Context, placeholder: Int): Drawable? {
            return createPlaceHolder(context, placeholder, 0)
        }

        /**
         * All drawable placeholders end here. The radius is 0 unless loadCustomRoundImage passes
         * its own.
         */
        private fun createPlaceHolder(
            context: Context, placeholder: Int, radius: Int
        ): Drawable? {
            return CorpDrawableBuilder.build(
                ActivityCompat.getDrawable(context, placeholder),
                ColorUtils.getColor(R.color.place_holder_color),
                radius
            )
        }

        fun loadImage(imageView: ImageView, url: String?) {
            // DATA stores only the original downloaded bytes on disk. The same URL shown at
            // another size or crop is then decoded again from the cache rather than fetched again.
            // The loaders below rebuild the same options.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(createPlaceHolder(imageView.context, AppConfig.placeholder))
                .error(createPlaceHolder(imageView.context, AppConfig.errorImage))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadImage(
            imageView: ImageView,
            url: String?,
            listener: CustomTarget<Drawable>
        ) {
            // The ImageView only supplies the context and the placeholder drawables here. The
            // result goes to the listener, so the view changes only if that target updates it.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(createPlaceHolder(imageView.context, AppConfig.placeholder))
                .error(createPlaceHolder(imageView.context, AppConfig.errorImage))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(listener)
        }

        fun loadImage(
            imageView: ImageView,
            res: Int
        ) {
            // Loads a drawable resource by id with the same crop, placeholders and cache rule as
            // the URL loader.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(createPlaceHolder(imageView.context, AppConfig.placeholder))
                .error(createPlaceHolder(imageView.context, AppConfig.errorImage))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(res)
                .apply(options)
                .into(imageView)
        }

        fun loadImage(imageView: ImageView, uri: Uri) {
            val options = RequestOptions()
                .centerCrop()
                .placeholder(createPlaceHolder(imageView.context, AppConfig.placeholder))
                .error(createPlaceHolder(imageView.context, AppConfig.errorImage))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(uri)
                .apply(options)
                .into(imageView)
        }

        fun loadImage(imageView: ImageView, bitmap: Bitmap) {
            val options = RequestOptions()
                .centerCrop()
                .placeholder(createPlaceHolder(imageView.context, AppConfig.placeholder))
                .error(createPlaceHolder(imageView.context, AppConfig.errorImage))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(bitmap)
                .apply(options)
                .into(imageView)
        }

        fun loadImage(imageView: ImageView, url: String, width: Int, height: Int) {
            // override makes Glide decode and crop to the given pixel size instead of the view's
            // measured size, for example 200 by 100. The placeholders here are plain resource ids,
            // without the colour wrapping from createPlaceHolder.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(AppConfig.placeholder)
                .error(AppConfig.errorImage)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadCircleImage(imageView: ImageView, url: String?) {
            // Glide transformations apply only to the loaded image, so the placeholder and error
            // resources are shown uncropped.
            val options = RequestOptions()
                .circleCrop()
                .placeholder(AppConfig.placeholder)
                .error(AppConfig.errorImage)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadAvatar(imageView: ImageView, url: String?) {
            // The avatar icon stands in both while loading and on failure, and a null URL ends in
            // the error drawable, so that case shows the avatar too.
            val options = RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_avatar)
                .error(R.mipmap.icon_avatar)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadRoundImage(imageView: ImageView, url: String?) {
            // 15 is a radius in pixels with no margin, applied to all four corners whatever the
            // screen density.
            val mCornersTransformation = RoundedCornersTransformation(
                15, 0, RoundedCornersTransformation.CornerType.ALL
            )
            val options = RequestOptions()
                .circleCrop()
                .placeholder(AppConfig.placeholder)
                .error(AppConfig.errorImage)
                .transform(mCornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadRoundImage(imageView: ImageView, url: String, radius: Int) {
            val mCornersTransformation = RoundedCornersTransformation(
                radius, 0, RoundedCornersTransformation.CornerType.ALL
            )
            // No crop is set, so the corners are rounded on the image as decoded.
            val options = RequestOptions()
                .placeholder(R.mipmap.icon_avatar)
                .error(R.mipmap.icon_avatar)
                .transform(mCornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }

        fun loadCustomRoundImage(
            imageView: ImageView, url: String, type: RoundedCornersTransformation.CornerType, radius: Int
        ) {
            // type chooses which corners are rounded, for example CornerType.TOP for only the
            // upper two.
            val mCornersTransformation = RoundedCornersTransformation(
                radius, 0, type
            )
            // The placeholder and error drawables get the same radius, so their corners match the
            // loaded image.
            val options = RequestOptions()
                .circleCrop()
                .placeholder(createPlaceHolder(imageView.context, AppConfig.placeholder, radius))
                .error(createPlaceHolder(imageView.context, AppConfig.errorImage, radius))
                .transform(mCornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(imageView.context)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }
}
