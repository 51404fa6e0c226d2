/*
 * Static helpers that start Glide image loads, either straight into an ImageView or into a target
 * that hands the decoded resource to an ImageCallBack. Each call builds one request from
 * Glide.with(...) on the given Activity, Fragment or Context, so the request follows that owner's
 * lifecycle. The URL or resource id is then added, along with optional placeholder, error or
 * transform options and, in some overloads, an OnImageRequestImpl listener. Every load except
 * getWechatBitmap is asynchronous and returns at once; getWechatBitmap waits for its result on the
 * calling thread.
 */
package com.melvabex.common.factory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadFactory {
    private ImageLoadFactory() {
        //no instance
    }

    public static void display(Activity context, String url, ImageView imgView) {
        Glide.with(context)
                .load(url)
                .listener(new OnImageRequestImpl<>())
                .into(imgView);
    }

    public static void display(Context context, String url, ImageView imgView) {
        Glide.with(context)
                .load(url)
                .listener(new OnImageRequestImpl<>())
                .into(imgView);
    }

    /**
     * Unlike the Activity and Context versions, no listener is attached, so results go only to
     * Glide's default handling.
     */
    public static void display(Fragment context, String url, ImageView imgView) {
        Glide.with(context)
                .load(url)
                .into(imgView);
    }

    public static void display(Context context, String url, ImageView imgView, @DrawableRes int errId) {
        // errId serves both as the drawable shown while loading and as the one shown when the load
        // fails.
        final RequestOptions options = RequestOptions.placeholderOf(errId)
                .placeholder(errId)
                .error(errId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imgView);
    }

    /**
     * Same as the String version, but url is a resource id, so Glide loads a local resource.
     */
    public static void display(Context context, int url, ImageView imgView, @DrawableRes int errId) {
        final RequestOptions options = RequestOptions.placeholderOf(errId)
                .placeholder(errId)
                .error(errId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imgView);
    }

    public static void displayWithRound(final Context context, String url, int round, ImageView imgView) {
        // CenterCrop runs before RoundedCorners, so the image is first cropped to the view and
        // then its corners are rounded by round pixels; in the reverse order the crop would cut
        // the rounded corners away.
        final RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(round))
                .transform(new CenterCrop(), new RoundedCorners(round));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imgView);
    }

    /**
     * Differs from the four-argument overload above only in argument order, with errId before the
     * view, which is how Java tells the two apart.
     */
    public static void display(Context context, String url, @DrawableRes int errId, ImageView img) {
        final RequestOptions options = RequestOptions.placeholderOf(errId).error(errId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(img);
    }

    /**
     * Only a successful load reaches callBack; if the load fails, or the owner's lifecycle clears
     * the request first, submit is never called.
     */
    public static void getDrawable(Activity activity, String url, final ImageCallBack<Drawable> callBack) {
        Glide.with(activity).asDrawable()
                .load(url)
                .listener(new OnImageRequestImpl<>())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        callBack.submit(resource);
                    }
                });
    }

    public static void getDrawable(Fragment fragment, String url, final ImageCallBack<Drawable> callBack) {
        Glide.with(fragment).asDrawable()
                .load(url)
                .listener(new OnImageRequestImpl<>())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        callBack.submit(resource);
                    }
                });
    }

    public static void getDrawable(Context context, String url, final ImageCallBack<Drawable> callBack) {
        Glide.with(context).asDrawable()
                .load(url)
                .listener(new OnImageRequestImpl<>())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        callBack.submit(resource);
                    }
                });
    }

    /**
     * res is a resource id decoded to a Bitmap; as with getDrawable, callBack sees only success.
     */
    public static void getBitmap(Activity activity, int res, final ImageCallBack<Bitmap> callBack) {
        Glide.with(activity).asBitmap().load(res)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callBack.submit(resource);
                    }

                });
    }

    public static Bitmap getWechatBitmap(Context context, String url) {
        try {
            // submit(200, 200) asks for a bitmap sized for a 200 by 200 target, and get() blocks
            // until it is ready.
            return Glide.with(context).asBitmap().load(url).submit(200, 200).get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any failure, including interruption, is printed and turned into this null, so callers
        // must check for null.
        return null;
    }

    @SuppressLint("CheckResult")
    public static void display(Activity context, String url, ImageView imgView, int err, int loadDef) {
        // loadDef shows while loading and err after a failure; the Fragment overload below uses
        // loadDef for both.
        Glide.with(context).load(url)
                .placeholder(loadDef)
                .error(err)
                .into(imgView);
    }

    @SuppressLint("CheckResult")
    public static void display(Fragment context, String url, int loadDef, ImageView imgView) {
        Glide.with(context).load(url)
                .placeholder(loadDef)
                .error(loadDef)
                .into(imgView);
    }

    /**
     * Receives the loaded resource once, on the main thread.
     */
    public interface ImageCallBack<T> {
        void submit(T t);
    }
}
