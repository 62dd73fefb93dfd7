/*
 * Shows SortOptionsSheet in a bare FragmentActivity and idles the main looper so the sheet's views
 * are built. It then checks which marks are shown and taps two rows, and picked records each order
 * the listener reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The local files' sort sheet: the stored order is checked, and a tapped row reports its order
 * (name 0/4, size 2/6, date 3/7).
 */
@RunWith(RobolectricTestRunner.class)
public class SortOptionsSheetTest {
    @Test
    public void checksTheStoredOrderAndReportsTheTappedOne() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so that the activity and the sheet inflate their views
        // with the app theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        List<Integer> picked = new ArrayList<>();
        // With 3 stored, only the date-ascending check shows and name-ascending stays gone; the
        // extra size-descending row is visible in this setup.
        SortOptionsSheet sheet = new SortOptionsSheet(3, true);
        sheet.setListener(picked::add);
        sheet.show(activity.getSupportFragmentManager(), "sort");
        shadowOf(Looper.getMainLooper()).idle();

        SortOptionsBinding binding = sheet.binding;
        assertEquals(View.VISIBLE, binding.dateAscCheck.getVisibility());
        assertEquals(View.GONE, binding.nameAscCheck.getVisibility());
        assertEquals(View.VISIBLE, binding.extraSizeDescLayout.getVisibility());
        // Tapping size-descending reports 6 and then name-descending reports 4, in tap order.
        binding.extraSizeDescLayout.performClick();
        binding.nameDescLayout.performClick();
        assertEquals(List.of(6, 4), picked);
    }
}
