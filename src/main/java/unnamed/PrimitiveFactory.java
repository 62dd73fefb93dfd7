/*
 * Adapter that turns a Tink PrimitiveSet into a single KeyPrimitive. createPrimitive requires a
 * primary entry, walks every entry list and casts each primitive to KeyPrimitive, so an entry of
 * another type throws ClassCastException. It returns a new KeyPrimitive that holds none of the
 * entries.
 */
package unnamed;

import com.google.crypto.tink.PrimitiveSet;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

public final class PrimitiveFactory implements PrimitiveAdapter {


    /**
     * Shared instance; the class has no fields.
     */
    public static final PrimitiveFactory INSTANCE = new PrimitiveFactory();


    @Override
    public final Class getPrimitiveClass() {
        return KeyPrimitive.class;
    }

    @Override
    public final Class getKeyClass() {
        return KeyPrimitive.class;
    }

    @Override
    public final Object createPrimitive(PrimitiveSet primitiveSet)
            throws GeneralSecurityException {
        // A set without a primary is rejected with GeneralSecurityException before any entry is
        // read.
        if (primitiveSet.getPrimary() == null) {
            throw new GeneralSecurityException("no primary in primitive set");
        }
        Iterator iter = primitiveSet.getAll().iterator();
        while (iter.hasNext()) {
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) iter.next()) {
               KeyPrimitive keyPrimitive = (KeyPrimitive) entry.primitive;
            }
        }
        return new KeyPrimitive();
    }
}
