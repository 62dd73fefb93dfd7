/*
 * An abstract base that adds nothing to AbstractFileSource; subclasses inherit its behaviour
 * unchanged.
 */
package unnamed;

public abstract class AbstractStateBase extends AbstractFileSource {
}
