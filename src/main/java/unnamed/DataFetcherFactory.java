/*
 * Chooses the data class and the rewinder for one kind of data, based on the type fixed at
 * construction. getDataClass and createRewinder switch on that same value, so a new type needs a
 * case in both, and any unlisted type falls into the ParcelFileDescriptor branch.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements DataRewinderFactory {

    public final int type;
    // type
    // 0 : ByteBuffer
    // 1 : Direct
    // 2或其他 : ParcelFileDescriptor


    public DataFetcherFactory(int type) {
        super();
        this.type = type;
    }


    @Override
    public final Class getDataClass() {
        switch (type) {
        case 0:
                return ByteBuffer.class;
        case 1:
                throw new UnsupportedOperationException("Not implemented");
        default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Rewinder createRewinder(Object pointer) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException when the object does not match the type, for
                // example a ParcelFileDescriptor passed to a type-0 factory.
                return new ByteBufferRewinder((ByteBuffer) pointer);
            case 1:
                return new DirectRewinder(pointer);
            default:
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor) pointer);
        }
    }
}
