/*
 * A parse exception whose only constructor passes a null message and error offset zero.
 */
package com.ibm.icu.message2;

import java.text.ParseException;

@Deprecated
public class MFParseException extends ParseException {
    private static final long serialVersionUID = -7634219305388292407L;

    protected MFParseException() {
        super(null, 0);
    }
}
