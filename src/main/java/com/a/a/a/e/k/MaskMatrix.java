/*
 * Builds a grid of modules in three calls that share fields and must run in order.
 * buildMaskPattern fills maskBits, buildUnmaskedMatrix fills unmaskedMatrix from codeGrid and
 * rowBits, and applyMask combines both into finalMatrix. codeGrid, rowBits, size and maskPattern
 * must be set before the first call. Fixed modules pass through unchanged, and only data cells can
 * be flipped.
 */
package com.a.a.a.e.k;

class MaskMatrix {
    /**
     * Selects one of the eight mask formulas, 0-7. The default -1 matches none, so
     * buildMaskPattern leaves every cell false and applyMask flips nothing.
     */
    public int maskPattern = -1;
    public int size = 0;
    /**
     * A codeGrid value v of 10 or more reads bit (v % 10) - 1 of rowBits[v / 10 - 1]; for example,
     * 23 reads bit 2 of rowBits[1].
     */
    public int[] rowBits = null;

    public boolean[][] maskBits = null;
    /**
     * Cell roles, indexed [x][y]. Below 2 is a fixed module value; 2-9 is a cell written as 0 and
     * never flipped; 10 or more is a data-bit address.
     */
    public int[][] codeGrid = null;

    public int[][] unmaskedMatrix = null;
    public int[][] finalMatrix = null;

    public MaskMatrix() {}

    public final void buildMaskPattern() {
        int stop = GameAchievementViewModel.stop;

        // The array is new on each call, so any cell left unassigned stays false. Fixed modules
        // (codeGrid below 2) are set false, so they are never masked.
        this.maskBits = new boolean[this.size][this.size];
        int x = 0;
        while (x < this.size) {
            int y = 0;
            while (y < this.size) {
                cell: {
                    if (this.codeGrid[x][y] < 2) {
                        this.maskBits[x][y] = false;
                        if (stop == 0) break cell;
                    }
                    // x is the first index and y the second. With pattern 0, cell (1,2) gives
                    // (1+2) % 2 = 1, so it is not flipped, while cell (1,1) is flipped. With
                    // pattern 4, cell (3,4) gives 3/2 + 4/3 = 1 + 1 = 2, which is even, so that
                    // cell is flipped.
                    int pattern = this.maskPattern;
                    if (pattern == 0) {
                        this.maskBits[x][y] = ((x + y) % 2 == 0);
                        if (stop == 0) break cell;
                    }
                    if (pattern == 1) {
                        this.maskBits[x][y] = (x % 2 == 0);
                        if (stop == 0) break cell;
                    }
                    if (pattern == 2) {
                        this.maskBits[x][y] = (y % 3 == 0);
                        if (stop == 0) break cell;
                    }
                    if (pattern == 3) {
                        this.maskBits[x][y] = ((x + y) % 3 == 0);
                        if (stop == 0) break cell;
                    }
                    if (pattern == 4) {
                        this.maskBits[x][y] = ((x / 2 + y / 3) % 2 == 0);
                        if (stop == 0) break cell;
                    }
                    if (pattern == 5) {
                        this.maskBits[x][y] = (x * y % 2 + x * y % 3 == 0);
                        if (stop == 0) break cell;
                    }
                    if (pattern == 6) {
                        this.maskBits[x][y] = ((x * y % 2 + x * y % 3) % 2 == 0);
                        if (stop == 0) break cell;
                    }
                    if (pattern == 7) {
                        this.maskBits[x][y] = ((x * y % 3 + (x + y) % 2) % 2 == 0);
                    }
                }
                y++;
                if (stop != 0) break;
            }
            x++;
            if (stop != 0)
                return;
        }
    }

    public final void buildUnmaskedMatrix() {
        int stop = GameAchievementViewModel.stop;

        this.unmaskedMatrix = new int[this.size][this.size];
        int x = 0;
        while (x < this.size) {
            int y = 0;
            while (y < this.size) {
                int[] row = this.codeGrid[x];
                int module = row[y];
                cell: {
                    if (module < 2) {
                        // Fixed modules keep their 0 or 1 value.
                        this.unmaskedMatrix[x][y] = module % 10;
                        if (stop == 0) break cell;
                    }
                    int value = row[y];
                    if (value >= 10) {
                        int r = value / 10 - 1;
                        int c = value % 10;

                        // Shifting right by c - 1 selects bit c - 1, counted from the least
                        // significant end. The row is one less than the tens part, so values 10-19
                        // address rowBits[0].
                        int bit = this.rowBits[r] >> c - 1 & 0x1;
                        this.unmaskedMatrix[x][y] = (bit == 1) ? 1 : 0;
                        if (stop != 0)
                            this.unmaskedMatrix[x][y] = 0;
                    } else {
                        this.unmaskedMatrix[x][y] = 0;
                    }
                }
                y++;
                if (stop != 0)
                    break;
            }
            x++;
            if (stop != 0)
                return;
        }
    }

    public final void applyMask() {
        int stop = GameAchievementViewModel.stop;

        this.finalMatrix = new int[this.size][this.size];
        int x = 0;
        while (x < this.size) {
            int y = 0;
            while (y < this.size) {
                int[] row = this.codeGrid[x];
                cell: {
                    if (row[y] < 2) {
                        this.finalMatrix[x][y] = this.unmaskedMatrix[x][y];
                        if (stop == 0) break cell;
                    }
                    if (row[y] >= 10) {
                        if (this.maskBits[x][y]) {
                            // A set mask bit inverts the data cell: 1 becomes 0, and any other
                            // value becomes 1.
                            this.finalMatrix[x][y] = (this.unmaskedMatrix[x][y] == 1) ? 0 : 1;
                            if (stop == 0) break cell;
                        }
                        this.finalMatrix[x][y] = this.unmaskedMatrix[x][y];
                        if (stop != 0)
                            this.finalMatrix[x][y] = this.unmaskedMatrix[x][y];
                    } else {
                        this.finalMatrix[x][y] = this.unmaskedMatrix[x][y];
                    }
                }
                y++;
                if (stop != 0)
                    break;
            }
            x++;
            if (stop != 0)
                return;
        }
    }
}
