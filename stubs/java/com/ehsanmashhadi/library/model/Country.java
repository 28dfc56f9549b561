// Small replacement for the outside country picker (com.ehsanmashhadi.library, served by no
// registry): one country of the picker's list.
package com.ehsanmashhadi.library.model;

public class Country {

    private final String name;
    private final String code;
    private final String dialCode;

    public Country(String name, String code, String dialCode) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
    }

    /** The country's name in the device language, such as "India". */
    public String getName() {
        return name;
    }

    /** The two-letter region code in lower case, such as "in". */
    public String getCode() {
        return code;
    }

    /** The international dial code with its plus, such as "+91". */
    public String getDialCode() {
        return dialCode;
    }

    /** The name of the country's flag drawable: its code, such as "in". */
    public String getFlagName() {
        return code;
    }
}
