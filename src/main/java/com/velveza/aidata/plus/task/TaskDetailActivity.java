/*
 * Inflates the task detail layout, confirms that every expected child view exists, and keeps the
 * views it later uses in a binding object. It then shows the fields of the static TaskInfo holder
 * as text and hides rows whose value is empty. The lookups run in a fixed order. Before each one,
 * the code stores the ID about to be checked, so that if any lookup returns null, the fall-through
 * at the end of onCreate can name that ID in a NullPointerException. Once binding succeeds, the
 * content view is set, an insets handler is installed on the root, and the toolbar navigation gets
 * a click listener. All displayed data comes from TaskInfo and is read once, during onCreate.
 */
package com.velveza.aidata.plus.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

import java.util.WeakHashMap;

import unnamed.ActivityClickListener;
import unnamed.ApiServiceFactory;
import unnamed.InsetsHandler;
import unnamed.Intrinsics;
import unnamed.ActivityTaskDetailBinding;
import unnamed.TaskInfo;
import unnamed.ViewCompatTags;

import unnamed.WindowInsetsHelper;

/**
 * The activity's only state is mBinding, and everything happens in onCreate. The screen shows
 * whatever TaskInfo holds when the activity is created.
 */
public final class TaskDetailActivity extends AppCompatActivity {

    /**
     * Stays null until onCreate has found every required view. The binding holds only the views
     * that are read after setup. The title, underline and label views are checked for presence but
     * not kept.
     */
    public ActivityTaskDetailBinding mBinding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so that the AppCompat base class has finished its own
        // setup first.
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        int resourceId = R.layout.activity_task_detail;

        // Inflated with a null parent and attachToRoot false, so the view is not attached anywhere
        // yet. It becomes the window content only at the setContentView call after binding.
        View rootView = layoutInflater.inflate(resourceId, null, false);
        // id16 always holds the ID of the view currently being looked up. Starting it at
        // R.id.account means that if the very first lookup fails, the error message still names
        // the right view.
        int id16 = R.id.account;
        // ViewBindings.findChildViewById searches the children of rootView for this ID and returns
        // null if none matches. That null drops control out of the nested ifs to the throw at the
        // end.
        TextView accountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.account);
        if (accountView != null) {
            id16 = R.id.account_layout;
            // Several views, such as this layout and the title and underline views, are only
            // tested for presence and then discarded. The layout must still contain them, or
            // onCreate throws.
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.account_layout) != null) {
                id16 = R.id.account_title;
                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.account_title) != null) {
                    id16 = R.id.account_underline;
                    // Underline views are checked without a cast because only their existence
                    // matters. They may be any View subclass.
                    if (ViewBindings.findChildViewById(rootView, R.id.account_underline) != null) {
                        id16 = R.id.action;
                        TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.action);
                        if (actionView != null) {
                            id16 = R.id.action_layout;
                            // Unlike the account layout, the action layout is kept in a local
                            // because its visibility is set from TaskInfo.action later on.
                            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.action_layout);
                            if (actionLayout != null) {
                                id16 = R.id.action_title;
                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.action_title) != null) {
                                    id16 = R.id.action_underline;
                                    if (ViewBindings.findChildViewById(rootView, R.id.action_underline) != null) {
                                        id16 = R.id.destination;
                                        TextView destinationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.destination);
                                        if (destinationView != null) {
                                            id16 = R.id.destination_layout;
                                            ConstraintLayout destinationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.destination_layout);
                                            if (destinationLayout != null) {
                                                id16 = R.id.destination_title;
                                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.destination_title) != null) {
                                                    id16 = R.id.destination_underline;
                                                    if (ViewBindings.findChildViewById(rootView, R.id.destination_underline) != null) {
                                                        // The order of these checks decides which ID is
                                                        // reported when several views are missing. Only the
                                                        // first missing one in this sequence reaches the
                                                        // error message. For example, if both
                                                        // file_name_underline and toolbar are absent, the
                                                        // message names file_name_underline.
                                                        id16 = R.id.file_name_underline;
                                                        if (ViewBindings.findChildViewById(rootView, R.id.file_name_underline) != null) {
                                                            id16 = R.id.name;
                                                            TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                                            if (nameView != null) {
                                                                id16 = R.id.name_layout;
                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.name_layout) != null) {
                                                                    id16 = R.id.name_title;
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.name_title) != null) {
                                                                        id16 = R.id.nas_info_group;
                                                                        // A ConstraintLayout Group applies its visibility to
                                                                        // every view it references. Setting this one group
                                                                        // later shows or hides the server name and account
                                                                        // rows together, without touching each row.
                                                                        Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.nas_info_group);
                                                                        if (group != null) {
                                                                            id16 = R.id.server_name;
                                                                            TextView serverNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.server_name);
                                                                            if (serverNameView != null) {
                                                                                id16 = R.id.server_name_layout;
                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.server_name_layout) != null) {
                                                                                    id16 = R.id.server_name_title;
                                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.server_name_title) != null) {
                                                                                        id16 = R.id.server_name_underline;
                                                                                        if (ViewBindings.findChildViewById(rootView, R.id.server_name_underline) != null) {
                                                                                            id16 = R.id.source;
                                                                                            TextView sourceView = (TextView) ViewBindings.findChildViewById(rootView, R.id.source);
                                                                                            if (sourceView != null) {
                                                                                                id16 = R.id.source_layout;
                                                                                                // Kept alongside sourceView because the row's
                                                                                                // visibility depends on TaskInfo.source, just as
                                                                                                // with the action and destination layouts.
                                                                                                ConstraintLayout sourceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.source_layout);
                                                                                                if (sourceLayout != null) {
                                                                                                    id16 = R.id.source_title;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.source_title) != null) {
                                                                                                        id16 = R.id.source_underline;
                                                                                                        if (ViewBindings.findChildViewById(rootView, R.id.source_underline) != null) {
                                                                                                            id16 = R.id.toolbar;
                                                                                                            // The toolbar is the last required view. Only when
                                                                                                            // it is found does control reach the binding code
                                                                                                            // below. Every other path ends at the throw after
                                                                                                            // the nested blocks.
                                                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                            if (toolbar != null) {
                                                                                                                // The cast assumes the layout's root element is a
                                                                                                                // ConstraintLayout. A different root type would
                                                                                                                // throw ClassCastException here, even though every
                                                                                                                // child check has passed.
                                                                                                                ConstraintLayout constraintlayout = (ConstraintLayout) rootView;
                                                                                                                // Filled field by field below with the views found
                                                                                                                // above. The root is stored so the insets handler
                                                                                                                // and setContentView can both reach it through the
                                                                                                                // binding.
                                                                                                                ActivityTaskDetailBinding activitytaskdetailbinding = new ActivityTaskDetailBinding(0);
                                                                                                                activitytaskdetailbinding.root = constraintlayout;
                                                                                                                activitytaskdetailbinding.account = accountView;
                                                                                                                activitytaskdetailbinding.action = actionView;
                                                                                                                activitytaskdetailbinding.actionLayout = actionLayout;
                                                                                                                activitytaskdetailbinding.destination = destinationView;
                                                                                                                activitytaskdetailbinding.destinationLayout = destinationLayout;
                                                                                                                activitytaskdetailbinding.name = nameView;
                                                                                                                activitytaskdetailbinding.nasInfoGroup = group;
                                                                                                                activitytaskdetailbinding.serverName = serverNameView;
                                                                                                                activitytaskdetailbinding.source = sourceView;
                                                                                                                activitytaskdetailbinding.sourceLayout = sourceLayout;
                                                                                                                activitytaskdetailbinding.toolbar = toolbar;
                                                                                                                // Assigned before setContentView and before any of
                                                                                                                // the reads below, which all go through mBinding
                                                                                                                // rather than the locals.
                                                                                                                this.mBinding = activitytaskdetailbinding;
                                                                                                                // Makes the inflated tree the visible content. This
                                                                                                                // happens only after every required view has been
                                                                                                                // confirmed, so a broken layout never gets shown.
                                                                                                                this.setContentView((View) constraintlayout);
                                                                                                                ActivityTaskDetailBinding binding = this.mBinding;
                                                                                                                if (binding == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                ConstraintLayout root = binding.root;
                                                                                                                // Builds an insets handler for the root view,
                                                                                                                // passing the literal "getRoot(...)" and 15 as
                                                                                                                // given. WindowInsetsHelper then installs it on that
                                                                                                                // same root view.
                                                                                                                InsetsHandler inset = ApiServiceFactory.createInsetsHandler(root, "getRoot(...)", 15);
                                                                                                                WeakHashMap flag = ViewCompatTags.tags;
                                                                                                                WindowInsetsHelper.setInsetsHandler(root, inset);
                                                                                                                ActivityTaskDetailBinding binding1 = this.mBinding;
                                                                                                                if (binding1 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                // The toolbar's navigation icon click goes to an
                                                                                                                // ActivityClickListener that is given this activity.
                                                                                                                binding1.toolbar.setNavigationOnClickListener(new ActivityClickListener(23, this));
                                                                                                                ActivityTaskDetailBinding binding2 = this.mBinding;
                                                                                                                if (binding2 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                Group nasGroup = binding2.nasInfoGroup;
                                                                                                                // The NAS group is shown only when both serverName
                                                                                                                // and account are non-empty. For example, serverName
                                                                                                                // "box" with account "" hides both rows. Calling
                                                                                                                // equals on these static fields requires them to be
                                                                                                                // non-null, or this line throws
                                                                                                                // NullPointerException.
                                                                                                                if (!TaskInfo.serverName.equals("") && !TaskInfo.account.equals("")) {
                                                                                                                    nasGroup.setVisibility(View.VISIBLE);
                                                                                                                } else {
                                                                                                                    // GONE rather than INVISIBLE, so the hidden rows
                                                                                                                    // take no space and the rows below move up.
                                                                                                                    nasGroup.setVisibility(View.GONE);
                                                                                                                }
                                                                                                                ActivityTaskDetailBinding binding3 = this.mBinding;
                                                                                                                if (binding3 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                ConstraintLayout actionRow = binding3.actionLayout;
                                                                                                                // The action row appears only when TaskInfo.action
                                                                                                                // is non-empty. The same rule is applied separately
                                                                                                                // to the source and destination rows, so any mix of
                                                                                                                // the three can be visible.
                                                                                                                actionRow.setVisibility(!TaskInfo.action.equals("") ? View.VISIBLE : View.GONE);
                                                                                                                ActivityTaskDetailBinding binding4 = this.mBinding;
                                                                                                                if (binding4 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                ConstraintLayout sourceRow = binding4.sourceLayout;
                                                                                                                sourceRow.setVisibility(!TaskInfo.source.equals("") ? View.VISIBLE : View.GONE);
                                                                                                                ActivityTaskDetailBinding binding5 = this.mBinding;
                                                                                                                if (binding5 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                ConstraintLayout destinationRow = binding5.destinationLayout;
                                                                                                                // The test is written the other way round from the
                                                                                                                // rows above, but the rule is the same: an empty
                                                                                                                // destination gives GONE, any other text gives
                                                                                                                // VISIBLE.
                                                                                                                destinationRow.setVisibility(TaskInfo.destination.equals("") ? View.GONE : View.VISIBLE);
                                                                                                                ActivityTaskDetailBinding binding6 = this.mBinding;
                                                                                                                if (binding6 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                TextView serverNameText = binding6.serverName;
                                                                                                                // Text is set whether or not its row is visible.
                                                                                                                // With serverName "box" and account "", this view
                                                                                                                // holds "box" while its group stays hidden.
                                                                                                                serverNameText.setText(TaskInfo.serverName);
                                                                                                                ActivityTaskDetailBinding binding7 = this.mBinding;
                                                                                                                if (binding7 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                TextView accountText = binding7.account;
                                                                                                                accountText.setText(TaskInfo.account);
                                                                                                                ActivityTaskDetailBinding binding8 = this.mBinding;
                                                                                                                if (binding8 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                TextView actionText = binding8.action;
                                                                                                                actionText.setText(TaskInfo.action);
                                                                                                                ActivityTaskDetailBinding binding9 = this.mBinding;
                                                                                                                if (binding9 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                TextView sourceText = binding9.source;
                                                                                                                // The source text is set unconditionally, like the
                                                                                                                // others. When the source is empty, the view simply
                                                                                                                // holds the empty string inside a hidden row.
                                                                                                                sourceText.setText(TaskInfo.source);
                                                                                                                ActivityTaskDetailBinding binding10 = this.mBinding;
                                                                                                                if (binding10 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                TextView destinationText = binding10.destination;
                                                                                                                destinationText.setText(TaskInfo.destination);
                                                                                                                ActivityTaskDetailBinding binding11 = this.mBinding;
                                                                                                                if (binding11 == null) {
                                                                                                                    Intrinsics.l("mBinding");
                                                                                                                    throw null;
                                                                                                                }

                                                                                                                TextView nameText = binding11.name;
                                                                                                                // The name row has no visibility rule. It is always
                                                                                                                // shown, even when TaskInfo.name is empty.
                                                                                                                nameText.setText(TaskInfo.name);
                                                                                                                // Returns after a successful setup, so the error
                                                                                                                // path below runs only when a lookup failed.
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. At that point id16 holds the
        // ID whose view was missing.
        String str = "Missing required view with ID: ";
        // getResourceName turns the numeric ID into the package:type/entry form. For example, a
        // missing toolbar gives a message ending in ":id/toolbar".
        String resourceName = rootView.getResources().getResourceName(id16);
        String msg = str.concat(resourceName);
        // Thrown out of onCreate, so the activity fails to start instead of showing a screen with
        // missing views.
        throw new NullPointerException(msg);
    }
}
