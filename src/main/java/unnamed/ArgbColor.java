/*
 * Wraps one packed ARGB int for Android drawing. The static block fills BLACK, WHITE and RED from
 * ready-made ints and builds further colours from red, green and blue parts through Color.rgb.
 * applyTo hands the int to a Paint, and toString splits it back into its four channels for
 * logging.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class ArgbColor
{
    public static ArgbColor BLACK;
    public static ArgbColor RED;
    public static ArgbColor WHITE;
    public int argb;
    
    static {
        // Alpha sits in the top byte of these ints, so any alpha of 128 or more makes the int
        // negative, which is why these opaque colours are written as negative numbers; -1 has
        // every bit set.
        ArgbColor.BLACK = new ArgbColor(-16777216);
        ArgbColor.WHITE = new ArgbColor(-1);
        new ArgbColor(255, 175, 175);
        ArgbColor.RED = new ArgbColor(-65536);
        new ArgbColor(255, 200, 0);
        new ArgbColor(128, 0, 0);
        new ArgbColor(192, 0, 0);
        new ArgbColor(255, 64, 64);
        new ArgbColor(255, 128, 128);
        new ArgbColor(128, 128, 0);
        new ArgbColor(192, 192, 0);
        new ArgbColor(255, 255, 64);
        new ArgbColor(255, 255, 128);
        new ArgbColor(0, 128, 0);
        new ArgbColor(0, 192, 0);
        new ArgbColor(64, 255, 64);
        new ArgbColor(128, 255, 128);
        new ArgbColor(0, 128, 128);
        new ArgbColor(0, 192, 192);
        new ArgbColor(64, 255, 255);
        new ArgbColor(128, 255, 255);
        new ArgbColor(0, 0, 128);
        new ArgbColor(0, 0, 192);
        new ArgbColor(64, 64, 255);
        new ArgbColor(128, 128, 255);
        new ArgbColor(128, 0, 128);
        new ArgbColor(192, 0, 192);
        new ArgbColor(255, 64, 255);
        new ArgbColor(255, 128, 255);
    }
    
    public ArgbColor(final int argb) {
        this.argb = argb;
    }
    
    /**
     * Color.rgb fixes alpha at 255, so colours built here are always fully opaque; each part is
     * expected in 0 to 255.
     */
    public ArgbColor(final int n, final int n2, final int n3) {
        this.argb = Color.rgb(n, n2, n3);
    }
    
    /**
     * Clears any shader first, because a Paint with a shader draws the shader's pixels instead of
     * its plain colour.
     */
    public final void applyTo(final Paint paint) {
        paint.setShader(null);
        paint.setColor(this.argb);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AndroidColor color: r: ");
        sb.append(Color.red(this.argb));
        sb.append(", g: ");
        sb.append(Color.green(this.argb));
        sb.append(", b:");
        sb.append(Color.blue(this.argb));
        sb.append(", alpha:");
        sb.append(Color.alpha(this.argb));
        return sb.toString();
    }
}
