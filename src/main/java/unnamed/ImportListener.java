package unnamed;

/**
 * The listener ShareReceiverActivity gives the share import (FileImportTask.listener). Nothing in
 * the sources calls a member of it, so it has none.
 */
public interface ImportListener {
}
