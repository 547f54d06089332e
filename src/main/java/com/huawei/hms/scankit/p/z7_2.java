/*
 * Builds, once at class load, a fixed list of symbol sizes from the int table h and looks one up
 * by width and height. Each row becomes a z7_2 holding an id, a width, a height, two alignment
 * sizes and a c of block groups. The constructor precomputes a total codeword count from those
 * groups. a(int, int) rejects odd sizes, then scans the prebuilt array for an exact match, and
 * otherwise throws the exception from a_2.a().
 */
package com.huawei.hms.scankit.p;

public final class z7_2 {
    /**
     * Rows are read by position: id, width, height, alignment width, alignment height, per-block
     * codewords, then (count, data codewords) pairs; only index 23 has a second pair.
     */
    private static final int[][] h = {new int[]{1, 10, 10, 8, 8, 5, 1, 3}, new int[]{2, 12, 12, 10, 10, 7, 1, 5}, new int[]{3, 14, 14, 12, 12, 10, 1, 8}, new int[]{4, 16, 16, 14, 14, 12, 1, 12}, new int[]{5, 18, 18, 16, 16, 14, 1, 18}, new int[]{6, 20, 20, 18, 18, 18, 1, 22}, new int[]{7, 22, 22, 20, 20, 20, 1, 30}, new int[]{8, 24, 24, 22, 22, 24, 1, 36}, new int[]{9, 26, 26, 24, 24, 28, 1, 44}, new int[]{10, 32, 32, 14, 14, 36, 1, 62}, new int[]{11, 36, 36, 16, 16, 42, 1, 86}, new int[]{12, 40, 40, 18, 18, 48, 1, 114}, new int[]{13, 44, 44, 20, 20, 56, 1, 144}, new int[]{14, 48, 48, 22, 22, 68, 1, 174}, new int[]{15, 52, 52, 24, 24, 42, 2, 102}, new int[]{16, 64, 64, 14, 14, 56, 2, 140}, new int[]{17, 72, 72, 16, 16, 36, 4, 92}, new int[]{18, 80, 80, 18, 18, 48, 4, 114}, new int[]{19, 88, 88, 20, 20, 56, 4, 144}, new int[]{20, 96, 96, 22, 22, 68, 4, 174}, new int[]{21, 104, 104, 24, 24, 56, 6, 136}, new int[]{22, 120, 120, 18, 18, 68, 6, 175}, new int[]{23, 132, 132, 20, 20, 62, 8, 163}, new int[]{24, 144, 144, 22, 22, 62, 8, 156, 2, 155}, new int[]{25, 8, 18, 6, 16, 7, 1, 5}, new int[]{26, 8, 32, 6, 14, 11, 1, 10}, new int[]{27, 12, 26, 10, 24, 14, 1, 16}, new int[]{28, 12, 36, 10, 16, 18, 1, 22}, new int[]{29, 16, 36, 14, 16, 24, 1, 32}, new int[]{30, 16, 48, 14, 22, 28, 1, 49}};
    /**
     * Must stay below h: static fields initialise in text order, so a() would otherwise see a null
     * table.
     */
    private static final z7_2[] i = a();
    private final int e;
    private final int d;
    private final c f;
    private final int c;
    private final int a;
    private final int g;
    private final int b;

    public static final class c {
        private final b[] b;
        private final int a;

        private c(int codewordsPerBlock, b block) {
            this.a = codewordsPerBlock;
            this.b = new b[]{block};
        }

        private c(int codewordsPerBlock, b block, b secondBlock) {
            this.a = codewordsPerBlock;
            this.b = new b[]{block, secondBlock};
        }

        /**
         * Returns the stored array, not a copy.
         */
        public b[] a() {
            return this.b;
        }

        public int b() {
            return this.a;
        }
    }

    public static final class b {
        private final int a;
        private final int b;

        private b(int count, int dataCodewords) {
            this.a = count;
            this.b = dataCodewords;
        }

        public int a() {
            return this.a;
        }

        public int b() {
            return this.b;
        }
    }

    private z7_2(int id, int width, int height, int alignmentWidth, int alignmentHeight, c ecBlocks) {
        this.a = id;
        this.b = width;
        this.c = height;
        this.d = alignmentWidth;
        this.e = alignmentHeight;
        this.f = ecBlocks;
        int codewordsPerBlock = ecBlocks.b();
        int total = 0;
        for (b block : ecBlocks.a()) {
            // Row 0 gives 1 * (3 + 5) = 8; index 23 gives 8 * (156 + 62) + 2 * (155 + 62) = 2178.
            total += block.a() * (block.b() + codewordsPerBlock);
        }
        this.g = total;
    }

    public static z7_2 a(int width, int height) throws a_2 {
        // For example, 9 x 10 throws here, while 10 x 12 is even but absent, so it throws after
        // the loop.
        if ((width & 1) != 0 || (height & 1) != 0) {
            throw a_2.a();
        }
        // Each width and height pair occurs once in the table, so the first match is the only one;
        // for example, 8 x 18 yields id 25.
        for (z7_2 symbol : i) {
            if (symbol.b == width && symbol.c == height) {
                return symbol;
            }
        }
        throw a_2.a();
    }

    /**
     * Getter letters differ from field letters: b() is alignment height, c() alignment width, e()
     * height, f() width and h() id.
     */
    public int b() {
        return this.e;
    }

    public int c() {
        return this.d;
    }

    public c d() {
        return this.f;
    }

    public int e() {
        return this.c;
    }

    public int f() {
        return this.b;
    }

    public int g() {
        return this.g;
    }

    public int h() {
        return this.a;
    }

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }

    private static z7_2[] a() {
        z7_2[] symbols = new z7_2[h.length];
        int index = 0;
        while (true) {
            int[][] table = h;
            if (index >= table.length) {
                return symbols;
            }
            int[] row = table[index];
            // this entry carries two block groups
            if (index == 23) {
                // Hard-coded to the row with ten values; any other row placed here would read past
                // its eight.
                symbols[index] = new z7_2(row[0], row[1], row[2], row[3], row[4], new c(row[5], new b(row[6], row[7]), new b(row[8], row[9])));
            } else {
                symbols[index] = new z7_2(row[0], row[1], row[2], row[3], row[4], new c(row[5], new b(row[6], row[7])));
            }
            index++;
        }
    }
}
