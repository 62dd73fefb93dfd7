/*
 * Final subclass that passes an owner and an element array unchanged to WrapperBase.
 */
package unnamed;

public final class ArrayBackedWrapper extends WrapperBase
{
    public ArrayBackedWrapper(final WrapperOwner owner, final WrappedElement[] array) {
        super(owner, array);
    }
}
