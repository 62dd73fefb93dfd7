/*
 * Inflates the app's layout into a bare Activity, takes its BreadCrumbsView and builds a
 * three-crumb trail: a home root, then two folders. After a fixed measure, a layout and idling the
 * main looper, it reads each crumb's label as the first child of that crumb's view group. It then
 * clicks the second crumb, whose listener records the node and trims the trail after it. The
 * checks cover the reported node, the shortened trail, the new last node's path, and
 * removeLastNode stopping at the root.
 */
package com.velveza.libraryasustorbreadcrumbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBinding;
import unnamed.BreadCrumbNode;

/**
 * The breadcrumb trail of the local file picker's layout: crumbs show their names, a tap on a
 * crumb reports its node, and trimming after it makes that crumb the current folder.
 */
@RunWith(RobolectricTestRunner.class)
public class BreadCrumbsViewTest {

    /**
     * The path identifies the folder, and the name is set separately because the crumbs show the
     * name, not the path.
     */
    private static LocalFile folder(String path, String name) {
        LocalFile file = new LocalFile(path);
        file.setName(name);
        return file;
    }

    @Test
    public void tappingACrumbReportsItsNodeAndTrimsTheTrail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before inflation so that the layout's themed attributes resolve.
        activity.setTheme(R.style.AppTheme);
        ActivityBinding binding = ActivityBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        BreadCrumbsView crumbs = binding.breadCrumbs;

        LocalFile root = folder("root", "root");
        root.setType("home");
        crumbs.setRoot(root);
        crumbs.addNode(folder("/storage/emulated/0/Download", "Download"));
        crumbs.addNode(folder("/storage/emulated/0/Download/Photos", "Photos"));
        List<BreadCrumbNode> clicked = new ArrayList<>();
        // The listener trims the trail itself, so the counts checked after the click reflect
        // removeNodesAfter being called from inside the click callback.
        crumbs.setNodeClickListener(node -> {
            clicked.add(node);
            crumbs.removeNodesAfter(node);
        });
        // An exact 1080×120 measure and layout give the crumbs real bounds, and idling the main
        // looper runs anything the view posted, before the labels are read.
        crumbs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        crumbs.layout(0, 0, 1080, 120);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, crumbs.getNodeCount());
        // The root shows its icon only (no name); later crumbs show the node's name.
        TextView rootLabel = (TextView) ((ViewGroup) crumbs.getChildAt(0)).getChildAt(0);
        assertEquals("", rootLabel.getText().toString());
        TextView downloadLabel = (TextView) ((ViewGroup) crumbs.getChildAt(1)).getChildAt(0);
        assertEquals("Download", downloadLabel.getText().toString());

        // The click goes to the label view inside the crumb, not to the crumb's group, and it must
        // still reach the listener.
        downloadLabel.performClick();

        assertEquals(1, clicked.size());
        assertSame(crumbs.getNodeList().get(1), clicked.get(0));
        // Trimming a three-crumb trail after its second crumb leaves two crumbs: the root and
        // Download.
        assertEquals(2, crumbs.getNodeCount());
        assertEquals("/storage/emulated/0/Download", ((LocalFile) crumbs.getLastNode().item).getPath());
        // The root is never removed from the trail.
        assertTrue(crumbs.removeLastNode());
        assertFalse(crumbs.removeLastNode());
    }
}
