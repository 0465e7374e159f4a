// Stand-in for the LineColorPicker library's listener (not served by any registry here).
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
