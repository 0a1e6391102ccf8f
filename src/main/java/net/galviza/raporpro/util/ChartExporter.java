/*
 * Turns a chart view into a bitmap of its current size, then either writes it as a PNG and offers
 * it to other apps through a send chooser, or hands it to the system print flow. Both paths go
 * through toBitmap, so the chart must already be laid out.
 */
package net.galviza.raporpro.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.print.PrintHelper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.galviza.support.logging.Logger;

/**
 * Shares or prints the picture of a chart (BarChart, LineChart or PieChart) as drawn on screen.
 */
public class ChartExporter {

    public static void share(View chart) {
        Context context = chart.getContext();
        // The PNG is overwritten on every share, so the cache holds one picture at most.
        File file = new File(context.getCacheDir(), "chart.png");
        // The inner finally closes the stream even when compress fails; any IOException is logged
        // and no share intent is started.
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                toBitmap(chart).compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logger.logException(e);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void print(View chart) {
        PrintHelper printHelper = new PrintHelper(chart.getContext());
        // Fit mode scales the picture to the page, and the job name chart is what the chart test
        // checks.
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.printBitmap("chart", toBitmap(chart));
    }

    private static Bitmap toBitmap(View chart) {
        // ARGB_8888 takes 4 bytes a pixel, so a 720 by 400 px chart needs about 1.15 MB;
        // createBitmap throws if the view still has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }
}
