// Cases of GridSpanListener waiting for their host classes to come into the build (kept out, see
// build/stay-out.list); each goes back into GridSpanListener's switch when its host comes in.
// kind 6: waits on ShareFolderListFragment / ShareFolderListModel.
/*
            case 6: {
                ShareFolderListModel adapter = ((ShareFolderListFragment) this.fragment).getListModel();
                if (adapter.itemViewMode == 0) {
                    return this.spanCount;
                }
                return adapter.getItemViewType(position) == 0 ? this.spanCount : 1;
            }
*/
