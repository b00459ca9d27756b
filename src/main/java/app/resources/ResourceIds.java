/*
 * Holds thirty-two public int arrays of hexadecimal constants and no methods. Each array literal
 * is built once, at class initialisation. Within every array the values run in strictly ascending
 * order, so no array repeats a value, and any constants beginning 0x0101 sit before those
 * beginning 0x7f03. final fixes only each array reference: the elements stay writable, and every
 * reader shares the same array objects. Reordering or inserting a value moves the index of every
 * later value in that array.
 */
package app.resources;

public final class ResourceIds {
    /**
     * Two values that differ by exactly one.
     */
    public static final int[] resourceIdsFirst = {
            0x7f03023c, 0x7f03023d
    };
    /**
     * Eighteen values: two beginning 0x0101, then sixteen beginning 0x7f03, ending with the pair
     * 0x7f030318 and 0x7f03031b that appears in seven arrays.
     */
    public static final int[] resourceIdsSecond = {
            0x0101011f, 0x01010440, 0x7f03004d, 0x7f030058, 0x7f030059, 0x7f03005a,
            0x7f03005b, 0x7f03005c, 0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f0301a0,
            0x7f0302c9, 0x7f0302cb, 0x7f0302cc, 0x7f0302cf, 0x7f030318, 0x7f03031b
    };
    public static final int[] resourceIdsThird = {
            0x0101013f, 0x01010140, 0x7f03008b, 0x7f03008c, 0x7f03008d, 0x7f03008f,
            0x7f030090, 0x7f030091, 0x7f0300ff, 0x7f030100, 0x7f030102, 0x7f030103,
            0x7f030105
    };
    /**
     * Forty-two values, seven beginning 0x0101 and thirty-five beginning 0x7f03; only
     * resourceIdsThirtyFirst is longer.
     */
    public static final int[] resourceIdsFourth = {
            0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f,
            0x010101e5, 0x7f0300a1, 0x7f0300a2, 0x7f0300a5, 0x7f0300a6, 0x7f0300a8,
            0x7f0300a9, 0x7f0300aa, 0x7f0300ac, 0x7f0300ad, 0x7f0300ae, 0x7f0300af,
            0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f0300b7, 0x7f0300b8, 0x7f0300b9,
            0x7f0300bb, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce,
            0x7f0300cf, 0x7f0300d0, 0x7f03015a, 0x7f0301ab, 0x7f0301b7, 0x7f0301bb,
            0x7f030305, 0x7f030318, 0x7f03031b, 0x7f030323, 0x7f03039a, 0x7f0303a3
    };
    public static final int[] resourceIdsFifth = {
            0x7f0300a0, 0x7f0300b3, 0x7f0300b4, 0x7f0300b5, 0x7f030315, 0x7f03032a,
            0x7f03032b
    };
    public static final int[] resourceIdsSixth = {
            0x7f0300c6, 0x7f0300c9
    };
    /**
     * Contains 0x7f03026f, which is also the only element of resourceIdsTwentyFifth.
     */
    public static final int[] resourceIdsSeventh = {
            0x7f0300c7, 0x7f03026f, 0x7f030316
    };
    /**
     * resourceIdsTenth repeats this array's first value, 0x7f030056, as its only element.
     */
    public static final int[] resourceIdsEighth = {
            0x7f030056, 0x7f030057
    };
    public static final int[] resourceIdsNinth = {
            0x0101000e, 0x7f03004d, 0x7f03004e, 0x7f030064, 0x7f03014e, 0x7f03015a,
            0x7f030174, 0x7f030175, 0x7f0301ab, 0x7f0301b5, 0x7f030279, 0x7f0302ed,
            0x7f030305, 0x7f030318, 0x7f03031b, 0x7f030323, 0x7f0303ef
    };
    public static final int[] resourceIdsTenth = {
            0x7f030056
    };
    public static final int[] resourceIdsEleventh = {
            0x7f0301e4, 0x7f030243
    };
    public static final int[] resourceIdsTwelfth = {
            0x01010109, 0x01010200, 0x7f03019d
    };
    public static final int[] resourceIdsThirteenth = {
            0x01010220
    };
    /**
     * Twenty-one values, six beginning 0x0101. It shares 0x7f03004d and 0x7f03004e with
     * resourceIdsNinth and resourceIdsTwentyEighth.
     */
    public static final int[] resourceIdsFourteenth = {
            0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5,
            0x7f03004d, 0x7f03004e, 0x7f03010f, 0x7f03014e, 0x7f0301b6, 0x7f0301b8,
            0x7f0301b9, 0x7f0301ba, 0x7f0301bc, 0x7f0301bd, 0x7f030305, 0x7f030318,
            0x7f03031b, 0x7f03034c, 0x7f03034d
    };
    /**
     * Three values; 0x7f030315 and 0x7f03032b also appear in resourceIdsFifth.
     */
    public static final int[] resourceIdsFifteenth = {
            0x7f03009f, 0x7f030315, 0x7f03032b
    };
    public static final int[] resourceIdsSixteenth = {
            0x0101020d, 0x7f030128, 0x7f030129, 0x7f03012a, 0x7f03012b, 0x7f0302bb,
            0x7f0302f7, 0x7f03040c, 0x7f03040d, 0x7f03040e
    };
    public static final int[] resourceIdsSeventeenth = {
            0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0301d4, 0x7f0301dd,
            0x7f0301de, 0x7f0301e5, 0x7f0301e6, 0x7f0301ea
    };
    public static final int[] resourceIdsEighteenth = {
            0x010101e5, 0x7f03008e, 0x7f0300a1, 0x7f0300a3, 0x7f0300a4, 0x7f0300a5,
            0x7f030305, 0x7f030318, 0x7f03031b, 0x7f030346, 0x7f03034c, 0x7f03034d
    };
    /**
     * resourceIdsNineteenth and resourceIdsTwentieth hold the same two values in the same order.
     * They are still separate array objects, so == between them is false, and writing to one
     * leaves the other unchanged.
     */
    public static final int[] resourceIdsNineteenth = {
            0x7f030082, 0x7f0303f0
    };
    public static final int[] resourceIdsTwentieth = {
            0x7f030082, 0x7f0303f0
    };
    /**
     * Made up solely of the 0x7f030318 and 0x7f03031b pair found in six other arrays.
     */
    public static final int[] resourceIdsTwentyFirst = {
            0x7f030318, 0x7f03031b
    };
    /**
     * resourceIdsTwentySecond and resourceIdsTwentyThird differ only in their first value; both
     * continue with 0x0101057f and 0x7f030242.
     */
    public static final int[] resourceIdsTwentySecond = {
            0x010104b6, 0x0101057f, 0x7f030242
    };
    public static final int[] resourceIdsTwentyThird = {
            0x01010034, 0x0101057f, 0x7f030242
    };
    public static final int[] resourceIdsTwentyFourth = {
            0x7f0302b5, 0x7f030351, 0x7f0303bd
    };
    public static final int[] resourceIdsTwentyFifth = {
            0x7f03026f
    };
    public static final int[] resourceIdsTwentySixth = {
            0x7f03005d
    };
    public static final int[] resourceIdsTwentySeventh = {
            0x7f03010a, 0x7f03010b, 0x7f03010c, 0x7f03010d, 0x7f03010e, 0x7f030110,
            0x7f030111, 0x7f030112, 0x7f030113, 0x7f030114
    };
    public static final int[] resourceIdsTwentyEighth = {
            0x0101011f, 0x7f030024, 0x7f030035, 0x7f03004a, 0x7f03004d, 0x7f03004e,
            0x7f03014e, 0x7f030275
    };
    public static final int[] resourceIdsTwentyNinth = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b,
            0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f030191, 0x7f03019a, 0x7f03037c, 0x7f03039e
    };
    public static final int[] resourceIdsThirtieth = {
            0x7f03039c
    };
    /**
     * Sixty-five values, five of them beginning 0x0101, making this the longest array in the
     * class.
     */
    public static final int[] resourceIdsThirtyFirst = {
            0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x7f03006a,
            0x7f03006b, 0x7f03006c, 0x7f03006d, 0x7f03006e, 0x7f03006f, 0x7f030070,
            0x7f030071, 0x7f030072, 0x7f030073, 0x7f030074, 0x7f030115, 0x7f030116,
            0x7f030117, 0x7f030118, 0x7f030119, 0x7f03011a, 0x7f030152, 0x7f030153,
            0x7f030154, 0x7f030155, 0x7f030156, 0x7f030157, 0x7f03015b, 0x7f03015c,
            0x7f03015d, 0x7f03015e, 0x7f03015f, 0x7f030160, 0x7f030161, 0x7f030164,
            0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301ae, 0x7f0301af,
            0x7f0301b0, 0x7f0301b1, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6,
            0x7f0302d7, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e9, 0x7f0302ea,
            0x7f0302eb, 0x7f030318, 0x7f03031b, 0x7f03033e, 0x7f03033f, 0x7f030340,
            0x7f030341, 0x7f030342, 0x7f030355, 0x7f030356, 0x7f030357
    };
    public static final int[] resourceIdsThirtySecond = {
            0x01010034, 0x7f030158, 0x7f030159
    };
}
