/*
 * RecyclerView adapter for share folder entries that shows title rows and folder rows, with folder
 * rows in a list or grid layout chosen by viewMode. onCreateViewHolder picks the layout from the
 * view type and viewMode, and onBindViewHolder fills in text and icons and tags each row with its
 * holder. onClick and onLongClick read that tag back to find the item and pass it to a fragment's
 * listeners. Four fragment fields are read separately: fileFragment for row clicks, selectFragment
 * for select-area clicks, longClickFragment for long presses, and fragment for setViewMode, which
 * swaps decoration and padding and re-attaches the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import kotlin.Lazy;

public final class ShareFolderAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
   public static final DiffItemCallback VIEW_POOL = new DiffItemCallback(10);
   public ShareFolderFragment fileFragment;
   public ShareFolderFragment fragment;
   public ShareFolderFragment longClickFragment;
   public ShareFolderFragment selectFragment;
   /**
    * Set by onClick just before the select listener runs, so it holds the last file whose select
    * area was tapped.
    */
   public ShareFolderFile selectedFile;
   /**
    * Read by onCreateViewHolder when a folder row is created. Change it through setViewMode so
    * that rows get rebuilt.
    */
   public int viewMode;

   public ShareFolderAdapter(DiffItemCallback callback) {
      super(callback);
   }

   // view type 0 is a title row, 1 a folder row
   @Override
   public final int getItemViewType(int position) {
      int viewType = 1;
      // Positions outside 0..itemCount-1 and null items map to 0. For example, position 5 in a
      // 3-item list gives the title type.
      if (position >= 0 && position < this.getItemCount()) {
         ShareFolderFile file = (ShareFolderFile)this.getItem(position);
         if (file == null) {
            return 0;
         }

         // Only a share folder type of exactly "title" makes a title row; every other value,
         // including unknown ones, makes a folder row.
         if (Intrinsics.areEqual(file.getShareFolderType(), "title")) {
            viewType = 0;
         }
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      View itemView = holder.itemView;
      ShareFolderFile file = (ShareFolderFile)this.getItem(position);
      // A null item leaves the holder untouched.
      if (file != null) {
         if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder)holder).binding.titleText.setText(file.getFilename());
         } else {
            String folderType;
            boolean showPath;
            int iconRes;
            // FileListViewHolder comes from onCreateViewHolder for viewMode 0 and
            // GridFolderViewHolder for any other mode. Any other holder type binds nothing.
            if (holder instanceof FileListViewHolder) {
               FileListViewHolder listHolder = (FileListViewHolder)holder;
               ShareFolderRowBinding binding = listHolder.binding;
               // Recycle bin entries get a fixed label and icon and skip the type-based icon
               // choice, but they still go through the path and favorite checks below.
               if (file.isRecycleBin()) {
                  binding.nameText.setText(listHolder.itemView.getContext().getString(R.string.label_recycle_bin));
                  binding.iconImage.setImageResource(R.drawable.ic_file_thumbnail_recycle_bin);
               } else {
                  binding.nameText.setText(file.getFilename());
                  // Icon precedence is CIFS root first, then WORM root, then the share folder
                  // type.
                  if (file.isCifsRoot()) {
                     iconRes = R.drawable.ic_file_thumbnail_cifs;
                  } else if (file.isWormRoot()) {
                     iconRes = R.drawable.ic_file_thumbnail_worm_folder;
                  } else {
                     folderType = file.getShareFolderType();
                     // Types are matched by hash code and then equals, so a different string that
                     // shares a hash still falls to the generic folder icon. getShareFolderType
                     // must not return null here. For example, "cdrom_audio" gives the mount icon
                     // and an unlisted type such as "foo" gives the plain folder icon.
                     switch(folderType.hashCode()) {
                     case -1954929713:
                        if (folderType.equals("cdrom_data")) {
                           iconRes = R.drawable.ic_file_thumbnail_mount_default;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case -1788472301:
                        if (folderType.equals("share_cifs")) {
                           iconRes = R.drawable.ic_file_thumbnail_share_cifs;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case -1001090501:
                        if (folderType.equals("cdrom_audio")) {
                           iconRes = R.drawable.ic_file_thumbnail_mount_default;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case -666023986:
                        if (folderType.equals("external_share")) {
                           iconRes = R.drawable.ic_file_thumbnail_external_device;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case 580719186:
                        if (folderType.equals("personal_cifs")) {
                           iconRes = R.drawable.ic_file_thumbnail_cifs;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case 1050790300:
                        if (folderType.equals("favorite")) {
                           iconRes = R.drawable.ic_file_thumbnail_folder_favorite;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case 1543495804:
                        if (folderType.equals("ezsync")) {
                           iconRes = R.drawable.ic_file_thumbnail_folder_ezsync;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case 1732050246:
                        if (folderType.equals("virtual_share")) {
                           iconRes = R.drawable.ic_file_thumbnail_mount_default;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     case 1878581958:
                        if (folderType.equals("share")) {
                           iconRes = R.drawable.ic_file_thumbnail_share_folder;
                        } else {
                           iconRes = R.drawable.ic_file_thumbnail_folder;
                        }
                        break;
                     default:
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                  }

                  binding.iconImage.setImageResource(iconRes);
               }

               // The path line is shown only for share_cifs, personal_cifs and favorite. Every
               // other type hides it, including recycle bin entries that have another type.
               folderType = file.getShareFolderType();
               switch(folderType.hashCode()) {
               case -1788472301:
                  if (folderType.equals("share_cifs")) {
                     showPath = true;
                  } else {
                     showPath = false;
                  }
                  break;
               case 580719186:
                  if (folderType.equals("personal_cifs")) {
                     showPath = true;
                  } else {
                     showPath = false;
                  }
                  break;
               case 1050790300:
                  if (folderType.equals("favorite")) {
                     showPath = true;
                  } else {
                     showPath = false;
                  }
                  break;
               default:
                  showPath = false;
               }

               if (showPath) {
                  binding.pathText.setText(file.getFilePath());
                  // 0 is View.VISIBLE and 8 is View.GONE. Visibility is set on both branches
                  // because the holder may be recycled from a row of a different type.
                  binding.pathText.setVisibility(0);
               } else {
                  binding.pathText.setVisibility(8);
               }

               // Favorites show the select area with its more icon and no checkbox; all other rows
               // hide the whole select area.
               if (Intrinsics.areEqual(file.getShareFolderType(), "favorite")) {
                  binding.selectLayout.setVisibility(0);
                  binding.checkBox.setVisibility(8);
                  binding.moreImage.setVisibility(0);
               } else {
                  binding.selectLayout.setVisibility(8);
               }

               // The holder is stored as a tag so that onClick and onLongClick can read its
               // current position instead of a position captured at bind time.
               itemView.setTag(R.id.holder, holder);
               itemView.setOnClickListener(this);
               itemView.setOnLongClickListener(this);
               // The select area gets its own tag and listener, and onClick tells it apart from
               // the row by its id, select_layout.
               binding.selectLayout.setTag(R.id.holder, holder);
               binding.selectLayout.setOnClickListener(this);
            } else if (holder instanceof GridFolderViewHolder) {
               GridFolderBinding gridBinding = ((GridFolderViewHolder)holder).binding;
               gridBinding.nameText.setText(file.getFilename());
               if (file.isCifsRoot()) {
                  iconRes = R.drawable.ic_file_thumbnail_cifs;
               } else if (file.isWormRoot()) {
                  iconRes = R.drawable.ic_file_thumbnail_worm_folder;
               } else {
                  // This is the same mapping as in the list branch, so a change to one table needs
                  // the same change here.
                  folderType = file.getShareFolderType();
                  switch(folderType.hashCode()) {
                  case -1954929713:
                     if (folderType.equals("cdrom_data")) {
                        iconRes = R.drawable.ic_file_thumbnail_mount_default;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case -1788472301:
                     if (folderType.equals("share_cifs")) {
                        iconRes = R.drawable.ic_file_thumbnail_share_cifs;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case -1001090501:
                     if (folderType.equals("cdrom_audio")) {
                        iconRes = R.drawable.ic_file_thumbnail_mount_default;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case -666023986:
                     if (folderType.equals("external_share")) {
                        iconRes = R.drawable.ic_file_thumbnail_external_device;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case 580719186:
                     if (folderType.equals("personal_cifs")) {
                        iconRes = R.drawable.ic_file_thumbnail_cifs;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case 1050790300:
                     if (folderType.equals("favorite")) {
                        iconRes = R.drawable.ic_file_thumbnail_folder_favorite;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case 1543495804:
                     if (folderType.equals("ezsync")) {
                        iconRes = R.drawable.ic_file_thumbnail_folder_ezsync;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case 1732050246:
                     if (folderType.equals("virtual_share")) {
                        iconRes = R.drawable.ic_file_thumbnail_mount_default;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  case 1878581958:
                     if (folderType.equals("share")) {
                        iconRes = R.drawable.ic_file_thumbnail_share_folder;
                     } else {
                        iconRes = R.drawable.ic_file_thumbnail_folder;
                     }
                     break;
                  default:
                     iconRes = R.drawable.ic_file_thumbnail_folder;
                  }
               }

               gridBinding.icon.setImageResource(iconRes);
               // Only a click listener is attached, so onLongClick never sees grid rows.
               itemView.setTag(R.id.holder, holder);
               itemView.setOnClickListener(this);
            }
         }
      }

   }

   @Override
   public final void onClick(View view) {
      if (view != null) {
         // Views without a tag, or with a tag that is not a ViewHolder, are ignored.
         Object tag = view.getTag(R.id.holder);
         RecyclerView.ViewHolder holder;
         if (tag instanceof RecyclerView.ViewHolder) {
            holder = (RecyclerView.ViewHolder)tag;
         } else {
            holder = null;
         }

         if (holder != null) {
            // getLayoutPosition is negative when the holder has no position, such as while it is
            // being removed, and clicks in that state are dropped.
            int position = holder.getLayoutPosition();
            if (position >= 0) {
               ShareFolderFile file = (ShareFolderFile)this.getItem(position);
               if (file != null) {
                  // A tap on the select area stores the file in selectedFile and passes it to the
                  // item menu listener. Any other tap goes to the item click listener with the
                  // position and the file.
                  if (view.getId() == R.id.select_layout) {
                     this.selectedFile = file;
                     ShareFolderFragment select = this.selectFragment;
                     // Clicks are ignored while the fragment reports isRefreshing, and also when
                     // the needed fragment or listener is null.
                     if (select != null && !select.isRefreshing()) {
                        FileMenuClickListener selectListener = select.itemMenuClickListener;
                        if (selectListener != null) {
                           selectListener.onMenuActionClick(view, file);
                           return;
                        }
                     }
                  } else {
                     ShareFolderFragment target = this.fileFragment;
                     if (target != null && !target.isRefreshing()) {
                        ItemClickListener clickListener = target.clickListener;
                        if (clickListener != null) {
                           clickListener.onItemClick(position, file);
                        }
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public final boolean onLongClick(View view) {
      if (view != null) {
         Object tag = view.getTag(R.id.holder);
         RecyclerView.ViewHolder holder;
         if (tag instanceof RecyclerView.ViewHolder) {
            holder = (RecyclerView.ViewHolder)tag;
         } else {
            holder = null;
         }

         if (holder != null) {
            int position = holder.getLayoutPosition();
            if (position >= 0) {
               ShareFolderFile file = (ShareFolderFile)this.getItem(position);
               if (file != null) {
                  // Long presses go to longClickFragment and return its listener's answer, so that
                  // listener decides whether the event is consumed.
                  ShareFolderFragment target = this.longClickFragment;
                  if (target != null && !target.isRefreshing()) {
                     IndexedPredicate longClickListener = target.longClickListener;
                     if (longClickListener != null) {
                        return longClickListener.accept(position, file);
                     }
                  }
               }
            }
         }
      }

      // Every other path, including a refreshing fragment, reports the long press as not handled.
      return false;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Title rows ignore viewMode. Folder rows use the list layout for viewMode 0 and the grid
      // layout for any other value.
      if (viewType == 0) {
         View titleView = ApiServiceFactory.inflate(parent, R.layout.item_list_title, parent, false);
         Intrinsics.c(titleView);
         return new TitleViewHolder(titleView);
      } else if (this.viewMode == 0) {
         View listView = ApiServiceFactory.inflate(parent, R.layout.item_list_share_folder, parent, false);
         Intrinsics.c(listView);
         return new FileListViewHolder(listView);
      } else {
         View gridView = ApiServiceFactory.inflate(parent, R.layout.item_grid_folder, parent, false);
         Intrinsics.c(gridView);
         return new GridFolderViewHolder(gridView);
      }
   }

   // mode 0 is the list layout, any other value the grid layout
   public final void setViewMode(int mode) {
      // The mode is stored first so that holders created after the adapter is re-attached use it.
      this.viewMode = mode;
      ShareFolderFragment fragment = this.fragment;
      // Without a fragment, only viewMode and notifyDataSetChanged take effect, and the
      // RecyclerView itself is left as it was.
      if (fragment != null) {
         Lazy decoration = fragment.itemDecoration;
         Context context = fragment.getContext();
         int position = 0;
         // A null context skips the decoration and padding changes, but the adapter is still
         // re-attached below.
         if (context != null) {
            // List mode adds the divider decoration and a bottom padding of toPixels(context, 1,
            // 8). Grid mode removes the decoration and also pads left and right with
            // toPixels(context, 1, 4).
            if (mode == 0) {
               ShareFolderFileListBinding listBinding = fragment.binding;
               // A null fragment.binding always ends the call with an exception, here and at each
               // later read.
               if (listBinding == null) {
                  Intrinsics.l("mBinding");
                  throw null;
               }

               listBinding.recyclerView.addItemDecoration((DividerDecoration)decoration.getValue());
               listBinding = fragment.binding;
               if (listBinding == null) {
                  Intrinsics.l("mBinding");
                  throw null;
               }

               listBinding.recyclerView.setPadding(0, 0, 0, (int)ApiServiceFactory.toPixels(context, 1, 8.0F));
            } else {
               ShareFolderFileListBinding gridBinding = fragment.binding;
               if (gridBinding == null) {
                  Intrinsics.l("mBinding");
                  throw null;
               }

               gridBinding.recyclerView.removeItemDecoration((DividerDecoration)decoration.getValue());
               gridBinding = fragment.binding;
               if (gridBinding == null) {
                  Intrinsics.l("mBinding");
                  throw null;
               }

               gridBinding.recyclerView.setPadding((int)ApiServiceFactory.toPixels(context, 1, 4.0F), 0, (int)ApiServiceFactory.toPixels(context, 1, 4.0F), (int)ApiServiceFactory.toPixels(context, 1, 8.0F));
            }
         }

         // The first visible position is read before the adapter is re-attached and then restored
         // with scrollToPosition; with no layout manager it stays 0.
         LinearLayoutManager layoutManager = fragment.gridLayoutManager;
         if (layoutManager != null) {
            position = layoutManager.findFirstVisibleItemPosition();
         }

         ShareFolderFileListBinding binding = fragment.binding;
         if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
         }

         // Setting the fragment's adapter again makes the RecyclerView discard its current item
         // views, so rows are recreated for the new mode.
         binding.recyclerView.setAdapter(fragment.getAdapter());
         fragment.scrollToPosition(position);
         ItemCountChangedListener modeListener = fragment.itemCountChangedListener;
         if (modeListener != null) {
            // The fragment's listener receives the new mode value.
            modeListener.onSelectionChanged(mode);
         }
      }

      // This runs even without a fragment, so existing rows are always rebound.
      this.notifyDataSetChanged();
   }
}
