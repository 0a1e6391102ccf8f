/*
 * Lazily created singleton that wraps a Picasso instance whose downloads go through an OkHttp
 * client with a disk cache in the app cache's "thumbnails" folder. The first getInstance call
 * builds the client from App.getAppContext(), and later load calls reuse that one Picasso
 * instance.
 */
package net.galviza.raporpro.util;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import net.galviza.raporpro.App;

public class ImageLoader {

    private Picasso loader;
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null)
            instance = new ImageLoader();

        return instance;
    }

    private ImageLoader() {
        Context context = App.getAppContext();
        File cacheDir = new File(context.getCacheDir(), "thumbnails");

        // 10 * 1024 * 1024 = 10,485,760 bytes caps the HTTP response cache.
        okhttp3.Cache cache = new okhttp3.Cache(cacheDir, 10 * 1024 * 1024);

        OkHttpClient httpClient = new OkHttpClient.Builder().cache(cache).build();

        loader = new Picasso.Builder(context).downloader(new com.jakewharton.picasso.OkHttp3Downloader(httpClient)).build();
    }

    public void load(ImageView imageView, String url) {
        // A null or empty url leaves the ImageView untouched, so it keeps any image it already
        // shows.
        if (!TextUtils.isEmpty(url))
            loader.load(url).noFade().into(imageView);
    }
}
