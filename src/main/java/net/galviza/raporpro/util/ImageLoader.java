package net.galviza.raporpro.util;

import a.aj;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.c.a.ab;

import java.io.File;

import net.galviza.raporpro.App;

/**
 * Lazy singleton built on the first getInstance call.
 */
public class ImageLoader {

    private ab loader;
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null)
            instance = new ImageLoader();

        return instance;
    }

    private ImageLoader() {
        Context context = App.getAppContext();
        File cacheDir = new File(context.getCacheDir(), "thumbnails");

        // Thumbnails go in the cache dir with a limit of 10 * 1024 * 1024 = 10,485,760 bytes.
        a.d cache = new a.d(cacheDir, 10 * 1024 * 1024);

        aj httpClient = new aj.a_2().a(cache).a();

        loader = new ab.a_2(context).a(new com.b.a.a_2(httpClient)).a();
    }

    public void load(ImageView imageView, String url) {
        // A null or empty url returns without touching the ImageView.
        if (!TextUtils.isEmpty(url))
            loader.a(url).b().a(imageView);
    }
}
