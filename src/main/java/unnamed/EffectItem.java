/*
 * Holds one drawable resource id, used both as the strip thumbnail and as the image background.
 */
package unnamed;

public class EffectItem {
    public int image;

    public EffectItem(int image) {
        this.image = image;
    }
}
