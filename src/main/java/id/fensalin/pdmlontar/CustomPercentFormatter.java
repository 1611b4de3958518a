package id.fensalin.pdmlontar;

import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * Writes a slice's value as a percentage, and nothing for a zero slice, which UnitAdapter also
 * leaves unlabelled.
 */
public class CustomPercentFormatter extends PercentFormatter {

    @Override
    public String getFormattedValue(float value) {
        return value == 0 ? "" : super.getFormattedValue(value);
    }
}
