package unnamed;

import kotlinx.coroutines.Job;

/**
 * Interface implemented by children that can be linked to a parent job.
 */
public interface ChildJob extends Releasable {
	boolean childCancelled(Throwable cause);

	/**
	 * Returns the parent job.
	 */
	Job getParent();
}
