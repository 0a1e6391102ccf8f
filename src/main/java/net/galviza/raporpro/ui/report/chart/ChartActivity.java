/*
 * Hosts one chart fragment chosen by chart type. start packs the title, type, series name and the
 * x and y string lists into intent extras; onCreate sets the layout, builds the matching fragment
 * from those extras, adds it to R.id.detail and, on Lollipop or later, slides the screen in from
 * the left.
 */
package net.galviza.raporpro.ui.report.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;

import java.util.ArrayList;

import net.galviza.raporpro.R;
import net.galviza.raporpro.ui.base.BaseActivity;
import net.galviza.raporpro.ui.base.BaseFragment;
import net.galviza.raporpro.util.SystemUtils;
import net.galviza.support.util.IntentHelper;

public class ChartActivity extends BaseActivity {

	public static void start(
			Context context,
			String title,
			ChartType type,
			String name,
			ArrayList<String> xValues,
			ArrayList<String> yValues
	) {
		// The extra keys here must match those read in loadChartFragment; the chart type travels
		// as a Serializable.
		Intent intent = new Intent(context, ChartActivity.class)
				.putExtra("type", type)
				.putExtra("title", title)
				.putExtra("name", name)
				.putStringArrayListExtra("x_val", xValues)
				.putStringArrayListExtra("y_val", yValues);
		IntentHelper.newBuilder(context)
				.setIntent(intent)
				.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);
		loadChartFragment();
		if (SystemUtils.isLollipopOrLater()) {
			applyEnterTransition(new Slide(Gravity.LEFT));
		}
	}

	private void loadChartFragment() {
		Bundle data = getIntent().getExtras();
		BaseFragment fragment = null;
		if (data != null) {
			// "title" names the activity, while "name" becomes the fragment's data set label.
			setTitle(data.getString("title"));
			ChartType chartType = (ChartType) data.getSerializable("type");
			String name = data.getString("name");
			ArrayList<String> xValues = data.getStringArrayList("x_val");
			ArrayList<String> yValues = data.getStringArrayList("y_val");
			// Switching on a null chartType throws NullPointerException.
			switch (chartType) {
				case BAR:
					fragment = BarChartFragment.newInstance(name, xValues, yValues);
					break;
				case LINE:
					fragment = LineChartFragment.newInstance(name, xValues, yValues);
					break;
				case CUBIC:
					fragment = CubicChartFragment.newInstance(name, xValues, yValues);
					break;
				case PIE:
					fragment = PieCharFragment.newInstance(name, xValues, yValues);
					break;
			}
			// The fragment is added without a back stack entry, so Back leaves the activity
			// directly.
			getSupportFragmentManager().beginTransaction()
					.add(R.id.detail, fragment)
					.commit();
		}
	}

}
