// Stand-in for iText (not used here for licence reasons): hands the work on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.properties;

/** A width; only percentages (relative column widths) are used. */
public class UnitValue {
    private final float value;

    private UnitValue(float value) {
        this.value = value;
    }

    public static UnitValue[] createPercentArray(float[] values) {
        UnitValue[] result = new UnitValue[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = new UnitValue(values[i]);
        }
        return result;
    }

    public float getValue() {
        return value;
    }
}
