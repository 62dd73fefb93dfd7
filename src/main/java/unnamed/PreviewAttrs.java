/*
 * Index constants into the PreviewView attribute id array for reading styled attributes.
 */
package unnamed;

public abstract class PreviewAttrs {
    public static final int PreviewView_implementationMode = 0;
    public static final int PreviewView_scaleType = 1;
    public static final int[] PreviewView = {2130969247, 2130969713};
}
