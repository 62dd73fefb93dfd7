/*
 * Attaches to a parent and then walks up the ancestor chain, setting its flag if any ancestor
 * reports scoped cancellation. It always reports that it handles exceptions.
 */
package unnamed;

/**
 * Job whose flag is taken from the first ancestor in the parent chain that reports it.
 */
public class SupervisorJobImpl extends CoroutineJob implements CompletableTask {

	public final boolean supervisor;

	public SupervisorJobImpl(CancellableContinuation parent) {
		super(true);
		attachParent(parent);
		boolean isScoped = false;
		ChildJob cont = (ChildJob) PARENT_UPDATER.get(this);
		JobNodeBase parentCoroutine;
		if (cont instanceof ChildJobNode) {
			parentCoroutine = (ChildJobNode) cont;
		} else {
			parentCoroutine = null;
		}
		if (parentCoroutine != null) {
			CoroutineJob jobSupport = parentCoroutine.getJob();
			// The loop stops at the first ancestor that reports scoped cancellation, or at a
			// parent link that is not a ChildJobNode. In the second case the flag stays false.
			while (true) {
				if (jobSupport.isScopedCancellation()) {
					isScoped = true;
					break;
				}
				ChildJob nextCont = (ChildJob) PARENT_UPDATER.get(jobSupport);
				JobNodeBase nextCo;
				if (nextCont instanceof ChildJobNode) {
					nextCo = (ChildJobNode) nextCont;
				} else {
					nextCo = null;
				}
				if (nextCo == null) break;
				jobSupport = nextCo.getJob();
			}
		}
		this.supervisor = isScoped;
	}

	@Override
	public final boolean isScopedCancellation() {
		return this.supervisor;
	}

	@Override
	public final boolean handlesException() {
		return true;
	}
}
