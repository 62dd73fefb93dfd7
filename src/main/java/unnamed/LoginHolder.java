package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public abstract class LoginHolder {

    public static NasLoginInfoEntity currentLogin = null;

    /**
     * Mutable static request code shared through this holder.
     */
    public static int requestCode = 5620;

    public static NasLoginInfoEntity savedLogin;

    /* Copies each element of the source into a new instance. */
    public static final IndexedList cloneList(IndexedList list) {
        // The copy is sized by newInstance, so only that many elements are copied from the source.
        IndexedList copy = list.newInstance();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            // Note the argument order here: value first, index second.
            copy.set(list.get(i), i);
        }
        return copy;
    }

}
