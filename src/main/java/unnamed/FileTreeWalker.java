/*
 * Walks a single directory level. Each next() call returns one child of root, then root itself,
 * then null.
 */
package unnamed;

import java.io.File;

public final class FileTreeWalker extends FileWalkState {
    public boolean rootVisited;
    public File[] children;
    public int index;
    public boolean failed;

    public FileTreeWalker(File file) {
        super(file);
    }

    // Returns the children first and the directory itself last.
    @Override
    public final File next() {
        // listFiles runs only on the first call. A null result means root is not a listable
        // directory; failed is then set, and the walker yields only root and then null.
        if(!this.failed && this.children == null && (this.children = this.root.listFiles()) == null) {
            this.failed = true;
        }
        File[] files = this.children;
        if(files != null && this.index < files.length) {
            Intrinsics.checkNotNull(files);
            return files[this.index++];
        }
        if(!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        return null;
    }
}
