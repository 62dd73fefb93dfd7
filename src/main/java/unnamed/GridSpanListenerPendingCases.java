// Cases of GridSpanListener waiting for their host classes to come into the build (kept out, see
// build/stay-out.list); each goes back into GridSpanListener's switch when its host comes in.
// kind 7: waits on ShareFolderFragment3.
/*
            case 7: {
                ShareFolderAdapter2 adapter = ((ShareFolderFragment3) this.fragment).getShareModel();
                if (adapter.layoutMode == 0) {
                    return this.spanCount;
                }
                // Titles (0) and sections (1) take the whole width.
                return adapter.getItemViewType(position) <= 1 ? this.spanCount : 1;
            }
*/
