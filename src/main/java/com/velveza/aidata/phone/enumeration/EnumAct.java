/*
 * Maps navigation and cloud action entries to fixed integer codes, with a static table for reverse
 * lookup and a check that marks four cloud sources as internal.
 */
package com.velveza.aidata.phone.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum EnumAct {
    //Navigation Drawer//
    Cloud(1),
    Activities(2),
    Favorite(3),
    Setting(4),
    //Cloud//
    CloudFromVelveza(11),
    CloudFromHostIp(12),
    CloudFromDiscovery(13),
    CloudFromDropbox(14),
    CloudFromBoxNet(15),
    CloudFromGoogleDrive(16),
    CloudFromFTP(17),
    ActionsCreateFolder(22),
    ActionsUpload(23),
    //Actions-Move, Copy//
    ActionsCopyOrMove(26),
    ActionsRename(27),
    LocalFile(28),
    EZSYNC(19),
    ;

    /**
     * Filled once by the static block; getKey returns null for a code with no constant, such as 5.
     */
    private static Map<Integer, EnumAct> mList = new HashMap<Integer, EnumAct>();

    static {
        // Enum static blocks run after every constant is built, so each getValue here already
        // holds its code.
        for (EnumAct act : EnumSet.allOf(EnumAct.class)) {
            mList.put(act.getValue(), act);
        }
    }
    private int mValue = -1;

    private EnumAct(int _value) {
        mValue = _value;
    }

    public static EnumAct getKey(int _value) {
        return mList.get(_value);
    }

    public int getValue() {
        return mValue;
    }

    /**
     * The key must not be null, because switching on a null enum throws NullPointerException; the
     * int overload guards against this.
     */
    public static final boolean isInternal(final EnumAct _key)
	{
		switch (_key)
		{
			case CloudFromVelveza:
			case CloudFromHostIp:
			case CloudFromDiscovery:
			case CloudFromFTP:
			return true;
		}
		return false;
	}

	public static final boolean isInternal(final int _value)
	{
		final EnumAct key = getKey(_value);
		return key != null && isInternal(key);
	}

}
